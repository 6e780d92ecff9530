package unnamed;

public interface MusicBoxRates {

    /**
     * Exchange rates with MusicBox: goldRate for gold, appleRate for apples.
     */
    ProtectedInteger goldRate = new ProtectedInteger(1);
    /**
     * Interface fields are implicitly public, static and final.
     */
    ProtectedInteger appleRate = new ProtectedInteger(100);

}
