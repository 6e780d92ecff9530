package unnamed;

/**
 * Most items on the tree, hidden ones included: base at the start, raised by step with each yield
 * upgrade.
 */
public interface ItemLimit
{
	/**
	 * Two upgrades give a limit of 10 + 2 × 3 = 16.
	 */
	public static final ProtectedInteger step = new ProtectedInteger(3);
    public static final ProtectedInteger base = new ProtectedInteger(10);
}
