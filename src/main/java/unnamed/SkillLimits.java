package unnamed;

public interface SkillLimits {
    /**
     * Low and high values for skills.
     */
    IntHolder low = new IntHolder(10);
    IntHolder high = new IntHolder(1000);
}
