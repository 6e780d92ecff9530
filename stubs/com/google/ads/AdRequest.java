// Stand-in for the AdMob SDK's ad request; it carries nothing, since no ad is fetched.

package com.google.ads;

public final class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Ignores the id here, unlike the SDK, which keeps it as a test device.
	 */
	public void addTestDevice(String deviceId) {
	}
}
