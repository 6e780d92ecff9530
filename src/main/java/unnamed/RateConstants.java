package unnamed;

/**
 * Paired bounds of 3 and 10, wrapped as ProtectedInteger values.
 */
public interface RateConstants
{
	public static final ProtectedInteger min = new ProtectedInteger(3);
    public static final ProtectedInteger max = new ProtectedInteger(10);
}
