package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.hodo.HodoADView;
import com.welmelor.goldTree.GoldTreeActivity;
import com.welmelor.lib.YoActivity;
import com.welmelor.stubs.AppDriverStubServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The ad banner, the install tracking and the analytics, on their stand-ins.
 */
public class AdsTest extends GameTest {

	/** GoldTreeActivity on another ad network: adType is set after onLoadEngine, before the banner is built. */
	public static class OtherAdActivity extends GoldTreeActivity {
		/**
		 * Static, because Robolectric builds the activity from its class alone and the override
		 * must read the chosen type.
		 */
		static int type;

		@Override
		protected ViewGroup.LayoutParams createSurfaceViewLayoutParams() {
			adType = type;
			return super.createSurfaceViewLayoutParams();
		}
	}

	@Test
	public void bannerOfTheAdTypeStartsHiddenShowsInGameSceneAndHidesAgain() {
		newProcess();
		controller = Robolectric.buildActivity(GoldTreeActivity.class).create();
		activity = controller.get();
		View banner = get(activity, "kuBanner");
		// play(0) runs what is already due on the main looper without moving the clock.
		play(0);
		assertEquals(View.GONE, banner.getVisibility());
		// The banner is added to the same layout as the render view.
		assertSame(surface().getParent(), banner.getParent());
		controller.start().postCreate(null).resume().visible();
		waitFor(() -> banner.getVisibility() == View.VISIBLE);
		assertTrue(activity.currentScene instanceof GameScene);
		activity.toggleAds(false);
		play(0);
		assertEquals(View.GONE, banner.getVisibility());
		// The other networks' banners, each built alone on its adType.
		int[] types = { 97, 104 };
		String[] fields = { "adBannerView", "hodoAdView" };
		Class<?>[] views = { RotatedAdView.class, HodoADView.class };
		// A new process per type, so adType and the singletons of the previous build do not carry
		// over.
		for (int i = 0; i < 2; i++) {
			OtherAdActivity.type = types[i];
			newProcess();
			YoActivity other = Robolectric.buildActivity(OtherAdActivity.class).create().get();
			View view = get(other, fields[i]);
			play(0);
			assertTrue(views[i].isInstance(view));
			// Only the banner of the chosen type is built; kuBanner stays null for the others.
			assertNull(get(other, "kuBanner"));
			assertEquals(View.GONE, view.getVisibility());
			other.toggleAds(true);
			play(0);
			assertEquals(View.VISIBLE, view.getVisibility());
		}
	}

	/** Starts the game from a link with click_id abc, its tracking server answering the status, and waits for the tracking thread's check. */
	private static AppDriverStubServer startTracked(int status) throws IOException {
		AppDriverStubServer server = new AppDriverStubServer(status);
		server.start();
		System.setProperty("appdriver.base", server.getBaseUrl());
		newProcess();
		// A new process has not asked the server yet.
		AppDriverConfig.serverAllowed = null;
		Robolectric.buildActivity(GoldTreeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("goldtree://open?click_id=abc"))).setup();
		waitFor(() -> AppDriverConfig.serverAllowed != null);
		// Stopped only after serverAllowed is set, so every request of this start has been
		// received.
		server.stop();
		return server;
	}

	@Test
	public void installTrackingKeepsTheClickIdAndA401StopsLaterStarts() throws IOException {
		// The files dir survives newProcess, so the stop file written on the 401 run governs the
		// next start.
		File files = context().getFilesDir(), stop = new File(files, "appdriver_stop_sdk");
		try {
			List<String> pings = startTracked(200).getRequests();
			assertEquals(1, pings.size());
			assertTrue(pings.get(0), pings.get(0).startsWith("/3.0.60z?app="));
			assertEquals("abc", Files.readString(new File(files, "appdriver_click_id").toPath()));
			assertFalse(stop.exists());
			assertEquals(1, startTracked(401).getRequests().size());
			assertTrue(stop.isFile());
			// The stop file makes the third start send nothing and leaves serverAllowed false.
			assertEquals(0, startTracked(200).getRequests().size());
			assertFalse(AppDriverConfig.serverAllowed);
		} finally {
			System.clearProperty("appdriver.base");
		}
	}

	@Test
	public void analyticsGetsTheStartTheSaveErrorReportAndTheStop() {
		List<String> events = EasyTracker.getInstance().events;
		// An activity destroyed before its load completed sends no stop.
		newProcess();
		Robolectric.buildActivity(GoldTreeActivity.class).create().destroy();
		assertTrue(events.isEmpty());
		start();
		assertEquals(Arrays.asList("start:GoldTreeActivity"), events);
		// A fresh install has save error code 1, reported by a timed task.
		assertEquals(1, game.saveData.errorCode);
		List<?> transactions = EasyTracker.getTracker().transactions;
		waitFor(() -> !transactions.isEmpty());
		Item item = EasyTracker.getTracker().transactions.get(0).getItems().get(0);
		// Category and sku are joined; code 1 gives "Error Code EX" and "erX1".
		assertEquals("Error Code EX:erX1", item.getCategory() + ":" + item.getSku());
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("start:GoldTreeActivity", "stop:GoldTreeActivity"), events);
	}
}
