// Stand-in for the engine's multi-touch check.

package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

/**
 * Stand-in for the engine's multi-touch check.
 */
public final class MultiTouch {

	private MultiTouch() {
	}

	public static boolean isSupported(final Context pContext) throws MultiTouchException {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
