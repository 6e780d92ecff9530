package unnamed;

public interface HideLimits {
    /**
     * Exchange rates with Soybean: goldRate for gold, coinRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(50);
    ProtectedInteger coinRate = new ProtectedInteger(5000);
}
