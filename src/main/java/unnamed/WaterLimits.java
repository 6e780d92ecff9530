package unnamed;

public interface WaterLimits {

    /**
     * Exchange rates with MusicBox: goldRate for gold, coinRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(1);
    ProtectedInteger coinRate = new ProtectedInteger(100);

}
