package unnamed;

/**
 * Most water the can holds: base at the start, raised by step with each capacity upgrade.
 */
public interface WaterLimit
{
	public static final ProtectedInteger step = new ProtectedInteger(10);
    /**
     * With base 100 and step 10, three upgrades give 130.
     */
    public static final ProtectedInteger base = new ProtectedInteger(100);
}
