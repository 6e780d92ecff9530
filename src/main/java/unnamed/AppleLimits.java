package unnamed;

public interface AppleLimits {

    /**
     * Y-coin exchange rates: 100 gold or 1 apple for each Y-coin.
     */
    RandomInteger goldRate = new RandomInteger(100);
    RandomInteger appleRate = new RandomInteger(1);
}
