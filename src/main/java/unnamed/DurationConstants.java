package unnamed;

/**
 * Paired bounds of 0 and 60, wrapped as ProtectedInteger values.
 */
public interface DurationConstants
{
	public static final ProtectedInteger min = new ProtectedInteger(0);
    public static final ProtectedInteger max = new ProtectedInteger(60);
}
