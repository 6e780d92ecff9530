package unnamed;

public final class RandomFloat {

	private Float low;
	private Float high;

	public RandomFloat() {
		reset(0.0f);
	}

	public RandomFloat(float amount) {
		reset(amount);
	}

	private synchronized Float difference() {
		return new Float(high.floatValue() - low.floatValue());
	}

	// Stores the value as the gap between a random base and base + value
	private synchronized void reset(float dx) {
		low = new Float(RandomUtil.nextInRange(-100000, 100000));
		high = new Float(low.floatValue() + dx);
	}

	@Override
	public final String toString() {
		return ""+difference();
	}

}
