package unnamed;

public interface HideLimits {
    /**
     * Exchange rates with Soybean: goldRate for gold, coinRate for apples.
     */
    RandomInteger goldRate = new RandomInteger(50);
    RandomInteger coinRate = new RandomInteger(5000);
}
