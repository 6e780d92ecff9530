/*
 * Receives the one timeout-or-continue verdict that PlaybackTimer makes during playback.
 */
package unnamed;

public interface PlaybackCallback {

    void onTimeout();

    void onContinue();
}
