package unnamed;

public interface WaterLimits {

    /**
     * Low and high values for water.
     */
    IntHolder low = new IntHolder(1);
    IntHolder high = new IntHolder(100);

}
