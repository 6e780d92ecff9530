package unnamed;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.hodo.HodoADView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Collects device and app details, posts them on a background thread to fetch the config, and then
 * runs the returned commands on the handler's thread.
 */
public final class AdSession implements Runnable {
    /**
     * These statics are shared with buildQuery and ClickStayUploader. Each new AdSession
     * overwrites them.
     */
    public static String uid;
    private static String countryCode;
    private static String carrierName;
    public static String macAddress = "";
    // 廣告影片ID
    public static String vid = "";
    // APP ID
    public static String appId = "";
    // OS版本
    private static String osVersion = Build.VERSION.RELEASE;
    // 手機種類
    private static String mobileType = Build.MODEL;
    // 緯度
    private static String latitude = "";
    // 經度
    private static String longitude = "";
    // 網路狀態
    private static String networkState = "";
    AdConfigLoader config;
    private Context context;
    /**
     * The handler binds to the looper of the thread that builds this session, so that thread needs
     * a Looper. Message 0 is handled there.
     */
    private Handler handler = new InitHandler(this);
    private LocationFinder locationFinder;
    private ControlCallback listener;
    private List params = null;
    WebCommandHandler commandHandler;

    public AdSession(Context context, String appId, HodoADView view) {
        this.context = context;
        AdSession.appId = appId;

        this.commandHandler = new WebCommandHandler(context);
        this.commandHandler.bannerView = view;
        AdLog.debug("init", "init");

        // A failure here is only logged. params keeps whatever pairs were added before it, and
        // stays null if none were.
        try {

            // 取得 UID
            uid = AdLog.getUid(context);

            // uid is sent as a form value, so null becomes "".
            if (uid == null) {
                AdLog.info("init", "uid get null");
                uid = "";
            }

            macAddress = AdLog.getMacAddress(context);
            AdSession.vid = AdConfig.videoId;
            // 取得地區編號
            countryCode = AdLog.getCountryCode(context);
            // 取得電信商
            carrierName = AdLog.getCarrierName(context);
            // 取得經緯度

            LocationFinder finder = new LocationFinder(context);
            Location location = finder.getLastKnownLocation();
            // With no known location, both coordinates are sent as empty strings.
            if (location == null) {

                latitude = "";
                longitude = "";

            } else {

                // The double is turned into text, e.g. 25.03 becomes "25.03".
                latitude = location.getLatitude() + "";

                longitude = location.getLongitude() + "";
            }
            // 取得網路狀態
            networkState = AdLog.getNetworkState(context);

            AdLog.debug("init", "uid=" + uid);
            AdLog.verbose("init", "macaddress=" + macAddress);
            AdLog.debug("init", "vid=" + vid);
            AdLog.verbose("init", "appid=" + appId);
            AdLog.debug("init", "sdkversion=1.3.6");
            AdLog.verbose("init", "osversion=" + osVersion);
            AdLog.debug("init", "carriername=" + carrierName);
            AdLog.verbose("init", "mobileType=" + mobileType);
            AdLog.debug("init", "latitude=" + latitude);
            AdLog.verbose("init", "longitude=" + longitude);
            AdLog.verbose("init", "networkstate" + networkState);

            addParam("uid", uid);
            addParam("macaddress", macAddress);
            addParam("vid", vid);
            addParam("appid", appId);
            addParam("sdkversion", "1.3.6");
            addParam("os", "android");
            addParam("osversion", osVersion);
            addParam("countrycode", countryCode);
            addParam("carriername", carrierName);
            addParam("mobileType", mobileType);
            addParam("latitude", latitude);
            addParam("longitude", longitude);
            addParam("networkstate", networkState);

        } catch (Exception e) {
            AdLog.error("init", "init e" + e);
        }
    }

    /**
     * Keeps one pair per key. A replaced key moves to the end of the list. The i-- recheck covers
     * the element that shifts into the removed slot.
     */
    private void addParam(String key, String value) {
        if (params == null) {
            params = new ArrayList();
        }
        BasicNameValuePair pair = new BasicNameValuePair(key, value);

        for (int i = 0; i < params.size(); i++) {
            BasicNameValuePair existing = (BasicNameValuePair) params.get(i);
            if (existing.getName().equals(key)) {
                params.remove(existing);
                i--;
            }
        }
        params.add(pair);
    }

    /**
     * Built from the static fields. Only mobileType and carrierName are URI-encoded, and vid comes
     * from AdConfig.videoId.
     */
    public static String buildQuery() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("uid=").append(uid);
        buffer.append("&macaddress=").append(macAddress);
        buffer.append("&vid=").append(AdConfig.videoId);
        buffer.append("&os=android");
        buffer.append("&appid=").append(appId);
        buffer.append("&sdkversion=").append("1.3.6");
        buffer.append("&os=android");
        buffer.append("&osversion=").append(osVersion);
        buffer.append("&mobileType=").append(Uri.encode(mobileType));
        buffer.append("&countrycode=").append(countryCode);
        buffer.append("&carriername=").append(Uri.encode(carrierName));
        buffer.append("&latitude=").append(latitude);
        buffer.append("&longitude=").append(longitude);
        buffer.append("&networkstate=").append(networkState);

        return buffer.toString();

    }

    private void notifyFailure() {
        if (listener != null) {
            listener.pause();
        }
    }

    /**
     * Reuses one LocationFinder across calls. The new values replace the latitude and longitude
     * pairs in params.
     */
    public final void updateLocation() {
        AdLog.debug("init", "updateLocation");
        if (locationFinder == null) {
            locationFinder = new LocationFinder(context);
        }
        Location location = locationFinder.getLastKnownLocation();
        if (location == null) {

            latitude = "";
            longitude = "";

        } else {

            latitude = location.getLatitude() + "";

            longitude = location.getLongitude() + "";
        }
        addParam("latitude", latitude);
        addParam("longitude", longitude);
        AdLog.debug("init", "latitude=" + latitude);
        AdLog.debug("init", "longitude=" + longitude);
    }

    public final void setListener(ControlCallback listener) {
        this.listener = listener;
    }

    public final List getParams() {

        AdLog.debug("params", "init get params=" + params);
        return params;
    }

    /**
     * Each call starts a new thread and a new fetch.
     */
    public final void start() {
        new Thread(this).start();
    }

    @Override
    public final void run() {

        try {
            AdLog.debug("init", "InitProcess run");
            AdLog.debug("init", "params=" + params);
            // fetch blocks on the network, so it must stay off the main thread.
            config = new AdConfigLoader(params);
            if (config.fetch()) {
                AdLog.info("init", "run exe");
                // Message 0 makes InitHandler run config.exeList on the handler's thread.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
                AdLog.info("init", "run done");
                if (listener != null) {
                    listener.start();
                }
                // Settings are saved only after a successful fetch.
                AdConfig.saveSettings(context);

                // bannerUrl must contain "sendad.php". Otherwise substring throws, and the catch
                // calls notifyFailure after listener.start has already run. Example:
                // "x/ads/sendad.php" gives "x/ads/", so the click URL becomes
                // "x/ads/send_click.php".
                String domainName = AdConfig.bannerUrl.substring(0, AdConfig.bannerUrl.indexOf("sendad.php"));
                AdConfig.sendClickUrl = domainName + "send_click.php";
                AdConfig.videoClickUrl = domainName + "video_click.php";
                AdConfig.clickRecvUrl = domainName + "click_recv.php";
                AdConfig.clickStayUrl = domainName + "click_stay.php";

                AdLog.info("init", "domainName=" + domainName);
                AdLog.info("init", "Parameter.actionClick=" + AdConfig.videoClickUrl);
                AdLog.info("init", "Parameter.recvLog=" + AdConfig.clickRecvUrl);
                AdLog.info("init", "Parameter.click_stay=" + AdConfig.clickStayUrl);
            } else {
                notifyFailure();
            }
        } catch (Exception e) {
            AdLog.error("init", "run Exception:" + e);
            notifyFailure();
        }
    }
}
