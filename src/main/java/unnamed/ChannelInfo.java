package unnamed;

/**
 * One MMC channel: its banner, the landing page it opens and how many seconds before it opens.
 */
public final class ChannelInfo {
	public String bannerUrl;
	public String landingPageUrl;
	/**
	 * This is in whole seconds and stays 0 until set.
	 */
	public int openSec;
}
