package unnamed;

/**
 * Ease-out: starts fast and slows down towards the end.
 */
public final class EaseFunction {

	private static final EaseFunction INSTANCE = new EaseFunction();

	private EaseFunction() {
	}

	public static EaseFunction getInstance() {
		return INSTANCE;
	}

	public final float apply(final float pProgress) {
		// This maps 0 to 0 and 1 to 1; 0.5 gives 0.75.
		return pProgress * (2 - pProgress);
	}
}
