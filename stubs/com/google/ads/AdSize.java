// Stand-in for the AdMob SDK's banner size; only the BANNER size the game asks for.

package com.google.ads;

public final class AdSize {
	/**
	 * BANNER has no width or height here; the SDK's is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
