// Stand-in for the Kuad SDK's video ad frame, under the SDK's short names: a = video view, b = host
// activity, c = poster, d = mute button, e = media controller. It starts muted.

package com.kuad;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoFrame {
	public VideoView a;
	public Activity b;
	public View c;
	public ImageView d;
	public MediaController e;

	private MediaPlayer player;
	private boolean controllerAttached;
	private boolean muted = true;

	/** Sets the prepared player. */
	public static void a(VideoFrame f, MediaPlayer player) { f.player = player; }
	/** Whether the media controller is attached. */
	public static boolean a(VideoFrame f) { return f.controllerAttached; }
	public static void a(VideoFrame f, boolean attached) { f.controllerAttached = attached; }
	public static MediaPlayer b(VideoFrame f) { return f.player; }
	/** Sets the muted flag. */
	public static void b(VideoFrame f, boolean muted) { f.muted = muted; }
	/** Volume while muted. */
	public static float c(VideoFrame f) { return 0f; }
	/** Whether the host activity is still showing, so the poster may be hidden. */
	public static boolean d(VideoFrame f) { return f.b != null && !f.b.isFinishing(); }
	public static boolean e(VideoFrame f) { return f.muted; }
	/** Volume while sound is on. */
	public static float f(VideoFrame f) { return 1f; }

	/** Completion and replay: the stand-in plays nothing, so there is nothing to replay. */
	public void a() {
	}
}
