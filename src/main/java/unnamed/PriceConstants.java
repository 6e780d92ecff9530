package unnamed;

/**
 * Paired bounds of 10 and 100, wrapped as RandomInteger values.
 */
public interface PriceConstants
{
	public static final RandomInteger min = new RandomInteger(10);
    public static final RandomInteger max = new RandomInteger(100);
}
