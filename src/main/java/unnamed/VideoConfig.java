package unnamed;

/**
 * Where and how a Hodo video ad plays: the video path, its box on screen, the action levels and the
 * play mode ("auto" or manual).
 */
public final class VideoConfig {
	public String path;
	/**
	 * The position is kept as strings, while the size is kept as ints.
	 */
	public String x;
	public String y;
	public int width;
	public int height;
	public int nowLevel;
	public int nextLevel;
	public String videoType;
	public String actionType;
}
