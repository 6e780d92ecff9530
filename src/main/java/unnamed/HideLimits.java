package unnamed;

public interface HideLimits {
    /**
     * Low and high values for hide.
     */
    IntHolder low = new IntHolder(50);
    IntHolder high = new IntHolder(5000);
}
