package unnamed;

public interface GameLimits {
    /**
     * Shared IntHolder constants; every user sees the same instances.
     */
    IntHolder startValue = new IntHolder(300);
    IntHolder midValue = new IntHolder(700);
    IntHolder maxValue = new IntHolder(28800);

    IntHolder minStep = new IntHolder(1);
    IntHolder maxStep = new IntHolder(1);
}
