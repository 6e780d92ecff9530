package unnamed;

import java.util.Random;

/**
 * Random numbers within bounds.
 */
public final class RandomUtil {

	private static final Random RANDOM = new Random();

	private RandomUtil() {
	}

	/** An int from pMin to pMax, both included. */
	public static int nextInRange(final int pMin, final int pMax) {
		// pMax - pMin + 1 must be positive or nextInt throws. For 1 to 6 it is 6, giving 1 to 6.
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** A float from pMin up to pMax. */
	public static float randomFloat(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
