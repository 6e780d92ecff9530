package unnamed;

public interface GameLimits {
    /**
     * Shared constants; every user sees the same instances: the food cost and exp, the feeding
     * cool-down in seconds, and the seconds per game tick with the water each tick adds.
     */
    RandomInteger foodCost = new RandomInteger(300);
    RandomInteger foodExp = new RandomInteger(700);
    RandomInteger fightWaitSeconds = new RandomInteger(28800);

    RandomInteger tickSeconds = new RandomInteger(1);
    RandomInteger defaultLimit = new RandomInteger(1);
}
