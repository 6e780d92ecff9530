package unnamed;

public interface AppleLimits {

    /**
     * Here low is larger than high.
     */
    IntHolder low = new IntHolder(100);
    IntHolder high = new IntHolder(1);
}
