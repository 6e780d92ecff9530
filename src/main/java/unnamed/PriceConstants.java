package unnamed;

/**
 * Paired bounds of 10 and 100, wrapped as ProtectedInteger values.
 */
public interface PriceConstants
{
	public static final ProtectedInteger min = new ProtectedInteger(10);
    public static final ProtectedInteger max = new ProtectedInteger(100);
}
