/*
 * Keeps an int out of plain view in memory as the gap between two Integers with a random base.
 * Every change reads the gap, works on it, and calls reset, which picks a fresh base. For example,
 * value 5 with base -300 stores -300 and -295, and adding 3 later might store 1200 and 1208.
 */
package unnamed;

public final class ProtectedInteger {
	
	public ProtectedInteger() {
		reset(0);
	}

	public ProtectedInteger(int value) {
		reset(value);
	}

	public ProtectedInteger(ProtectedInteger other) {
		reset(other.difference());
	}

	public final int addOther(ProtectedInteger other) {
		int total = difference();
		total += other.difference();
		reset(total);
		return total;
	}
	
	private Integer low;
	private Integer high;

	public synchronized Integer
	difference() {
		return new Integer(high.intValue() - low.intValue());
	}

	// Stores the value as the gap between a random base and base + value
	public synchronized void reset(int value) {
		low = new Integer(RandomUtil.nextInRange(-100000, 100000));
		high = new Integer(low.intValue() + value);
	}

	public final int addAmount(int amount) {
		int total = difference();
		total += amount;
		reset(total);
		return total;
	}

	public final void resetFrom(ProtectedInteger other) {
		reset(other.difference());
	}

	@Override
	public final String toString() {
		Integer diff = difference();
		return ""+diff.intValue();
	}

}
