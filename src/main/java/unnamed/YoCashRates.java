package unnamed;

public interface YoCashRates {

    /**
     * Y-coin exchange rates: 100 gold or 1 apple for each Y-coin.
     */
    ProtectedInteger goldRate = new ProtectedInteger(100);
    /**
     * Example: 3 Y-coins exchange for 300 gold, or for 3 apples.
     */
    ProtectedInteger appleRate = new ProtectedInteger(1);
}
