/*
 * Playback control contract with start, pause, resume and stop operations.
 */
package unnamed;

public interface ControlCallback {
	void start();

	void pause();

	void resume();

	void stop();
}
