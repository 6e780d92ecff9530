package unnamed;

public final class RandomLong {

	private Long low;
	private Long high;

	public RandomLong() {
		reset(0);
	}

	public synchronized Long difference() {
		return new Long(high.longValue() - low.longValue());
	}

	// Stores the value as the gap between a random base and base + value
	public synchronized void reset(long dx) {
		low = new Long(RandomUtil.nextInRange(-10000000, 10000000));
		high = new Long(low.longValue() + dx);
	}

	@Override
	public final String toString() {
		return "" + difference();
	}

}
