package unnamed;

public interface AttackTitan2Rates {
    /**
     * Exchange rates with AttackTitan2: goldRate for gold, appleRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(10);
    /**
     * Interface fields are public static final, so every user shares these two objects.
     */
    ProtectedInteger appleRate = new ProtectedInteger(1000);
}
