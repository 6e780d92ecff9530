package unnamed;

/**
 * Paired bounds of 0 and 60, wrapped as RandomInteger values.
 */
public interface DurationConstants
{
	public static final RandomInteger min = new RandomInteger(0);
    public static final RandomInteger max = new RandomInteger(60);
}
