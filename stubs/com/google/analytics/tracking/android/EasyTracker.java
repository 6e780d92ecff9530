// Stand-in for the Google Analytics SDK's EasyTracker; sends nothing and keeps the calls it gets.

package com.google.analytics.tracking.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();
	private static final Tracker tracker = new Tracker();

	/** One entry per call, e.g. "start:GoldTreeActivity". */
	public final List<String> events = new ArrayList<String>();

	private EasyTracker() {
	}

	public static EasyTracker getInstance() {
		return instance;
	}

	public static Tracker getTracker() {
		return tracker;
	}

	/**
	 * Records the call instead of sending a hit as the SDK does.
	 */
	public void activityStart(Activity activity) {
		events.add("start:" + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		events.add("stop:" + activity.getClass().getSimpleName());
	}
}
