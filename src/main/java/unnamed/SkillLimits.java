package unnamed;

public interface SkillLimits {
    /**
     * Exchange rates with AttackTitan2: goldRate for gold, coinRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(10);
    ProtectedInteger coinRate = new ProtectedInteger(1000);
}
