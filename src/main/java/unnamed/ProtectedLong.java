package unnamed;

public final class ProtectedLong {

	private Long low;
	private Long high;

	public ProtectedLong() {
		reset(0);
	}

	public synchronized Long difference() {
		return new Long(high.longValue() - low.longValue());
	}

	// Stores the value as the gap between a random base and base + value
	public synchronized void reset(long value) {
		// The base fits in an int, from -10000000 to 10000000, and the sum is done in long.
		low = new Long(RandomUtil.nextInRange(-10000000, 10000000));
		high = new Long(low.longValue() + value);
	}

	@Override
	public final String toString() {
		return "" + difference();
	}

}
