package unnamed;

public final class Pair {
	public Object first;
	public Object second;

	public Pair(Object f, Object s) {
		first = f;
		second = s;
	}
}
