package unnamed;

public interface WaterLimits {

    /**
     * Exchange rates with MusicBox: goldRate for gold, coinRate for apples.
     */
    RandomInteger goldRate = new RandomInteger(1);
    RandomInteger coinRate = new RandomInteger(100);

}
