package unnamed;

public interface BigRpgRates {
    /**
     * Exchange rates with BigRpg: goldRate for gold, appleRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(1000);
    /**
     * Interface fields are public static final, so every user shares these two objects.
     */
    ProtectedInteger appleRate = new ProtectedInteger(100000);
}
