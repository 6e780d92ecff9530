package unnamed;

import com.welmelor.lib.YoActivity;

public final class SoundPlayThread
        extends Thread {

    private final Sound sound;

    /**
     * The activity argument is unused; the thread only plays the given sound.
     */
    public SoundPlayThread(final YoActivity act, final Sound sound) {
        this.sound = sound;
    }

    @Override
    public final void run() {
        // This plays on the new thread only when started with start(); calling run() directly
        // plays on the caller's thread.
        this.sound.play();
    }

}
