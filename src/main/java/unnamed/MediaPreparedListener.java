package unnamed;

import android.media.MediaPlayer;
import android.os.Message;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private MediaPlayerInitThread thread;

    MediaPreparedListener(MediaPlayerInitThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setVolume(0, 0);
        Message msg = new Message();
        msg.what = 2;
        thread.activity.handler.sendMessage(msg);
    }

}
