package unnamed;

public final class ProtectedFloat {

	private Float low;
	private Float high;

	public ProtectedFloat() {
		reset(0.0f);
	}

	public ProtectedFloat(float amount) {
		reset(amount);
	}

	/**
	 * The amount is never kept directly; it is recomputed as high minus low on each read.
	 */
	private synchronized Float difference() {
		return new Float(high.floatValue() - low.floatValue());
	}

	// Stores the value as the gap between a random base and base + value
	private synchronized void reset(float value) {
		low = new Float(RandomUtil.nextInRange(-100000, 100000));
		high = new Float(low.floatValue() + value);
	}

	@Override
	public final String toString() {
		return ""+difference();
	}

}
