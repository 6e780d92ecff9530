// Stand-in for the Hodo SDK's listener told when a banner video is ready.

package com.hodo;

public interface VideoReadyListener {
	void onVideoReady(String videoUrl);
}
