package unnamed;

public interface SoybeanRates {
    /**
     * Exchange rates with Soybean: goldRate for gold, appleRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(50);
    /**
     * Interface fields are static, so every user shares both values.
     */
    ProtectedInteger appleRate = new ProtectedInteger(5000);
}
