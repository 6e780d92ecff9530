/*
 * Static settings shared by the ad code: server URLs, display values and flags that other classes
 * read and write directly. The static block sets the starting flags: production server on, debug
 * server off, ads shown. On every call, getSendUrl and getRegisterUrl pick the production or test
 * host from useProductionServer and store it in a cache field before returning it. The channel URL
 * is fixed.
 */
package unnamed;

import android.util.DisplayMetrics;

import java.util.Vector;

public final class KuadConfig
{
	public static boolean useDebugServer;
	/**
	 * This is private and set only in the static block, so every URL getter here returns the
	 * production address.
	 */
	private static boolean useProductionServer;
	public static String adId = "";
	public static String bannerUrl = "";
	public static String crazyMode = "";
	public static long lastUpdateTime = 0;
	public static String targetUrl = "";
	public static String deviceLabel;
	public static String deviceModel;
	public static boolean isEnabled = false;
	public static boolean isReady;
	public static String imageBaseUrl;
	/**
	 * getSendUrl overwrites this before it returns it, so a value from an earlier call is never
	 * reused.
	 */
	private static String sendUrlCache;
	private static String registerUrlCache;
	public static Vector pendingCommands;
	public static boolean showAds;
	/** Sent as the banner request's mmc flag (1 or 0). */
	public static boolean mmcEnabled;
	public static DisplayMetrics displayMetrics;
	
	static
	{
		KuadConfig.useDebugServer = false;
		KuadConfig.useProductionServer = true;
		KuadConfig.imageBaseUrl = "http://media.example/share/demo/image/";
		KuadConfig.showAds = true;
	}
	
	public static String getSendUrl() {
        if (KuadConfig.useProductionServer) {
            KuadConfig.sendUrlCache = "http://adserver.example/mmc/send.php";
        }
        else {
            KuadConfig.sendUrlCache = "http://203.0.113.10:83/mmc/send.php";
        }
        return KuadConfig.sendUrlCache;
    }
    
    public static String getRegisterUrl() {
        if (KuadConfig.useProductionServer) {
            KuadConfig.registerUrlCache = "http://adserver.example/Register/register.php";
        }
        else {
            KuadConfig.registerUrlCache = "http://203.0.113.10:83/Register/register.php";
        }
        return KuadConfig.registerUrlCache;
    }

    /**
     * Where the MMC channel list (channel tags with bannerUrl, landingpageUrl, openSec) is read.
     */
    public static String getChannelConfigUrl() {
        return "http://adserver.example/mmc/channel.php";
    }
}
