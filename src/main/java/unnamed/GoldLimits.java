package unnamed;

public interface GoldLimits {
    /**
     * Exchange rates with BigRpg: goldRate for gold, coinRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(1000);
    ProtectedInteger coinRate = new ProtectedInteger(100000);
}
