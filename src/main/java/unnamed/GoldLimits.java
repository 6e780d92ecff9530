package unnamed;

public interface GoldLimits {
    /**
     * Exchange rates with BigRpg: goldRate for gold, coinRate for apples.
     */
    RandomInteger goldRate = new RandomInteger(1000);
    RandomInteger coinRate = new RandomInteger(100000);
}
