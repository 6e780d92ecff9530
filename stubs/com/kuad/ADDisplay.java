// Stand-in for the Kuad SDK's full-screen ad activity: a plain Activity that shows no ad. Its views
// stay null until something sets them; the static accessors keep plain fields.

package com.kuad;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AdSensorListener;
import unnamed.CommandHandler;

public class ADDisplay extends Activity {
	public ProgressBar progressBar;
	public TextView progressText;
	public View controlBar;
	public WebView webView;

	private float[] sensorValues;
	private boolean touched;
	private boolean sensorRegistered;
	private SensorEventListener sensorListener;
	private CommandHandler commandHandler;

	public static void setSensorValues(ADDisplay d, float[] values) { d.sensorValues = values; }
	public static float[] getSensorValues(ADDisplay d) { return d.sensorValues; }

	/** A touch keeps the display open past its timeout. */
	public static void setTouched(ADDisplay d, boolean touched) { d.touched = touched; }
	public static boolean isKeptOpen(ADDisplay d) { return d.touched; }

	public static void onPageLoaded(ADDisplay d) { }
	public static boolean isSensorRegistered(ADDisplay d) { return d.sensorRegistered; }
	public static void setSensorRegistered(ADDisplay d, boolean registered) { d.sensorRegistered = registered; }

	public static SensorManager getSensorManager(ADDisplay d) {
		return (SensorManager) d.getSystemService(Context.SENSOR_SERVICE);
	}

	public static SensorEventListener getSensorListener(ADDisplay d) {
		if (d.sensorListener == null) {
			d.sensorListener = new AdSensorListener(d);
		}
		return d.sensorListener;
	}

	public static CommandHandler getCommandHandler(ADDisplay d) {
		if (d.commandHandler == null) {
			d.commandHandler = new CommandHandler(d);
		}
		return d.commandHandler;
	}
}
