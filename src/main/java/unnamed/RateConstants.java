package unnamed;

/**
 * Paired bounds of 3 and 10, wrapped as RandomInteger values.
 */
public interface RateConstants
{
	public static final RandomInteger min = new RandomInteger(3);
    public static final RandomInteger max = new RandomInteger(10);
}
