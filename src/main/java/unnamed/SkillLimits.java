package unnamed;

public interface SkillLimits {
    /**
     * Exchange rates with AttackTitan2: goldRate for gold, coinRate for apples.
     */
    RandomInteger goldRate = new RandomInteger(10);
    RandomInteger coinRate = new RandomInteger(1000);
}
