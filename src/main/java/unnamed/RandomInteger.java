package unnamed;

public final class RandomInteger {
	
	public RandomInteger() {
		reset(0);
	}

	public RandomInteger(int a) {
		reset(a);
	}

	public RandomInteger(RandomInteger r) {
		reset(r.difference());
	}

	public final int addOther(RandomInteger r) {
		int total = difference();
		total += r.difference();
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
	public synchronized void reset(int dx) {
		low = new Integer(RandomUtil.nextInRange(-100000, 100000));
		high = new Integer(low.intValue() + dx);
	}

	public final int addAmount(int amount) {
		int total = difference();
		total += amount;
		reset(total);
		return total;
	}

	public final void resetFrom(RandomInteger rand) {
		reset(rand.difference());
	}

	@Override
	public final String toString() {
		Integer diff = difference();
		return ""+diff.intValue();
	}

}
