/*
 * Sets up a 480x800 portrait game activity with banner ads, then loads fonts and starts with a
 * loading scene. The base class reads the fields set in onLoadEngine, and the engine calls
 * onLoadResources before onLoadScene.
 */
package com.welmelor.goldTree;

import android.view.Gravity;

import com.welmelor.lib.YoActivity;

import unnamed.LoadingScene;
import unnamed.ScreenOrientation;
import unnamed.Engine;
import unnamed.Scene;

public class GoldTreeActivity extends YoActivity {
	@Override
	public final Engine onLoadEngine() {

		width = 480;
		height = 800;
		screenOrientation = ScreenOrientation.PORTRAIT;
		engineCallbackEnabled = true;

		// Ad configure
		adsEnabled = true;
		adId = "YOUR_ADMOB_ID";
		gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		testAds = true;
		debugMode = true;
		// 107 makes the base onSetContentView build a KuBanner using kuApid.
		adType = 107;
		kuApid = "YOUR_KU_APID";

		// The super call reads every field assigned above, so those assignments must come first.
		return super.onLoadEngine();
	}

	@Override
	public final void onLoadResources() {
		createFont("White40", 40, 0xFFFFFFFF, 1024);
		createFont("White30", 30, 0xFFFFFFFF, 1024);
		createFont("White20", 20, 0xFFFFFFFF, 1024);

		createTexture("Rock30", "spopa.ttf", 30, 0xFFFFFFFF, 1, 0xFF000000, 1024);
		createTexture("Rock20", "spopa.ttf", 20, 0xFFFFFFFF, 1, 0xFF000000, 1024);

		LoadingScene loadingScene = new LoadingScene(this, this, 1.0f, "GameScene");
		loadingScene.minDuration = 2.0f; // minimum Duration
		// Passing false defers onCreateScene until onLoadScene runs it.
		registerScene("LogoScene", loadingScene, false);
	}

	@Override
	public final Scene onLoadScene() {
		// This relies on onLoadResources having registered "LogoScene"; otherwise get returns null
		// and this line throws.
		scenes.get("LogoScene").onCreateScene();

		return scenes.get("LogoScene").scene;
	}
}
