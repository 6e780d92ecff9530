package unnamed;

/**
 * Seconds per item grown while away: base at the start, raised by step with each speed upgrade.
 */
public interface SpawnSecondsLimit
{
	/**
	 * Starts at 0. Like base, it is a single value shared by all users.
	 */
	public static final ProtectedInteger step = new ProtectedInteger(0);
    public static final ProtectedInteger base = new ProtectedInteger(60);
}
