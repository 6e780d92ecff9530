package unnamed;

public interface GoldLimits {
    /**
     * Low and high values for gold.
     */
    IntHolder low = new IntHolder(1000);
    IntHolder high = new IntHolder(100000);
}
