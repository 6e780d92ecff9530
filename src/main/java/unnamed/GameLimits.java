package unnamed;

public interface GameLimits {
    /**
     * Shared constants; every user sees the same instances: the food cost and exp, the feeding
     * cool-down in seconds, and the seconds per game tick with the water each tick adds.
     */
    ProtectedInteger foodCost = new ProtectedInteger(300);
    ProtectedInteger foodExp = new ProtectedInteger(700);
    ProtectedInteger feedWaitSeconds = new ProtectedInteger(28800);

    ProtectedInteger tickSeconds = new ProtectedInteger(1);
    ProtectedInteger waterPerTick = new ProtectedInteger(1);
}
