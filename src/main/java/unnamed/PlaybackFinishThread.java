/*
 * Sends a PlaybackTimer's play log on a separate thread, which keeps the post off the caller's
 * thread.
 */
package unnamed;

final class PlaybackFinishThread extends Thread {
    private PlaybackTimer owner;
    
    PlaybackFinishThread(PlaybackTimer timer) {
        super();
        this.owner = timer;
    }

    @Override
    public final void run() {
        owner.sendPlayLog();
    }
}
