/*
 * Dispatches pipe-separated commands sent by the ad page's JavaScript: the first field names the
 * command and the remaining fields are its arguments, read by position. Depending on the command,
 * a branch writes a reply back into the web view by loading a javascript: URL, starts an activity
 * or system intent, changes shared static state in AdConfig, BannerPlayer or AdHolder, or starts a
 * background download. Download status comes back through handler, which ImageDownloader posts to
 * and DownloadMessageHandler displays using fileName. The public view and activity fields are set
 * by the owner; a command that reaches a null one throws, and the catch only logs it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;

import com.hodo.ADActivity;
import com.hodo.BaseWebView;
import com.hodo.HodoADView;
import com.hodo.SVideoActivity;
import com.hodo.SplashaActivity;

import java.net.URLDecoder;
import java.util.List;
import java.util.Vector;

public final class WebCommandHandler {
    /**
     * Receives replies, size, audio, navigation and banner-type changes. The enable, disable,
     * exeXml and openXmlVideoBanner branches check it for null; the others rely on the outer
     * catch.
     */
    public BaseWebView webView;
    /**
     * Host activity, if any. closeAdView finishes it outright, and the ad-view commands finish it
     * only when its class is the splash activity.
     */
    public Activity activity;
    /**
     * Its visibility gates the video and splash commands. disable also sets its initIsDisable
     * flag, and it is recorded in AdConfig.adView when a splash or double banner opens.
     */
    public HodoADView bannerView;
    /**
     * When non-null, it is copied into AdHolder.instance before each XML video command launches
     * its activity.
     */
    public ActionLevels xmlAction;
    /**
     * Handed to the action XML parser on exeXml; starts as null.
     */
    public List xmlParams;
    /**
     * Only written to the log by exeXml.
     */
    public String bannerName;
    /**
     * Used for starting activities, building dialogs and toasts, reading display metrics, system
     * services and saving settings.
     */
    Context context;
    Handler handler;  // 宣告handler處理如何顯示下載結果
    /**
     * Name of the file from the most recent savePhoto command, read by the success toast.
     */
    String fileName;

    public WebCommandHandler(Context context) {
        this.xmlParams = null;
        this.bannerName = "";
        // Handler's no-argument constructor binds to the current thread's Looper, so this
        // constructor must run on a thread that has one. That is also the thread where the
        // download toasts appear.
        this.handler = new DownloadMessageHandler(this);
        this.context = context;
    }

    //處剌從hodoJS執行過來的指令
    public final boolean handleCommand(String cmd) {
        String parserCmd;
        // For example, "setBannerSize|320|50" splits into [setBannerSize, 320, 50]. Field 0
        // selects the branch below, and each branch reads its arguments by index.
        Vector cmdVector = StringUtil.split(cmd, "|");
        parserCmd = (String) cmdVector.elementAt(0);
        AdLog.debug("cmd", "parserCmd  =" + parserCmd);
        String reply;

        // All branches share this one try. A missing field, a non-numeric size or level, or a null
        // view ends the command with a log line, and the method still returns true.
        try {
            if (parserCmd.equals("setBannerSize")) {
                // Both values are parsed as decimal ints. Text such as "320px" throws before
                // setSize runs, so the size is left unchanged.
                int width = Integer.parseInt((String) cmdVector.elementAt(1));
                int height = Integer.parseInt((String) cmdVector.elementAt(2));
                webView.setSize(width, height);
            } else if (parserCmd.equals("getDeviceUDID")) {
                // Each reply calls the page's callback by loading a javascript: URL, with the
                // value wrapped in single quotes as a string argument.
                reply = "javascript:hodo.getDeviceUDIDCallBackHandler('"
                        + AdLog.getDeviceUdid(context) + "');";
                webView.loadJavascript(reply);
            } else if (parserCmd.equals("getDeviceSize")) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The size is sent as "width,height" in pixels, for example '1080,1920'.
                reply = "javascript:hodo.getDeviceSizeCallBackHandler('" + metrics.widthPixels + ","
                        + metrics.heightPixels + "');";
                webView.loadJavascript(reply);
            } else if (parserCmd.equals("getDeviceMacAddress")) {
                reply = "javascript:hodo.getDeviceMacAddressCallBackHandler('"
                        + AdLog.getMacAddress(context) + "');";
                webView.loadJavascript(reply);
            } else if (parserCmd.equals("openURL")) {
                // Field 1 is opened by whichever app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse((String) cmdVector.elementAt(1));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else if (parserCmd.equals("BannerChange")) {
                // Only a banner that is currently visible is changed; an invisible or gone banner
                // ignores the request.
                if (bannerView.getVisibility() == View.VISIBLE) {
                    bannerView.changeBanner();
                }
            } else if (parserCmd.equals("enable")) {
                if (webView == null) {
                    AdLog.debug("cmd", "enable bannerView=null");
                } else {
                    webView.enableAd();
                }
            } else if (parserCmd.equals("disable")) {
                if (webView == null) {
                    AdLog.debug("cmd", "disable bannerView=null");
                } else {
                    webView.disableAd();
                }
                // This runs even when webView is null, but it needs bannerView to be set.
                bannerView.initIsDisable = true;
                AdLog.debug("cmd", "reactview.initIsDisable=" + bannerView.initIsDisable);
            } else if (parserCmd.equals("openAdView")) {
                // Field 1 is opened in ADActivity as a landing page. The splash check compares the
                // host activity's class name as a string, so only a splash host is closed once the
                // new activity has been started.
                Intent intent = new Intent(context, ADActivity.class);
                intent.putExtra("path", (String) cmdVector.elementAt(1));
                intent.putExtra("type", "landingpage");
                context.startActivity(intent);
                if (activity != null) {
                    AdLog.debug("cmd", "ClassName=" + activity.getComponentName().getClassName());
                    if (activity.getComponentName().getClassName().equals("com.hodo.SplashaActivity")) {
                        activity.finish();
                    }
                }
            } else if (parserCmd.equals("vibrate")) {
                //震動
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 1000 ms. Without the vibrate permission the call throws, and the
                // catch logs it.
                vibrator.vibrate(1000);
            } else if (parserCmd.equals("phone")) {
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Uri uri = Uri.parse("tel:" + cmdVector.elementAt(1));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(intent);
            } else if (parserCmd.equals("sms")) {
                // The smsto: URI addresses the message. An optional field 2 is URL-decoded into
                // the body, so "Hi%20there" or "Hi+there" becomes "Hi there".
                Uri uri = Uri.parse("smsto:" + cmdVector.elementAt(1));
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                if (cmdVector.size() > 2) {
                    intent.putExtra("sms_body", URLDecoder.decode(cmdVector.elementAt(2) + ""));
                }
                context.startActivity(intent);
            } else if (parserCmd.equals("alert")) {
                //顯示AlertDialog
                String title = (String) cmdVector.elementAt(1);
                String message = (String) cmdVector.elementAt(2);
                // Builds a dialog with the title from field 1, the message from field 2 and a
                // single OK button that dismisses it. Both fields are required.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogDismissListener(this));
                builder.show();
            } else if (parserCmd.equals("savePhoto")) {
                AdLog.debug("cmd", "savePhoto");
                String imageUrl = (String) cmdVector.elementAt(1);
                String imageName = (String) cmdVector.elementAt(2);
                AdLog.debug("cmd", "imageUrl=" + imageUrl);
                AdLog.debug("cmd", "imageName=" + imageName);
                // The name is stored before the thread starts so that the success toast can show
                // it. A second savePhoto issued before the first download finishes replaces it.
                fileName = imageName;
                // The download runs on its own thread so this call returns at once; its status
                // arrives later through handler.
                new Thread(new ImageDownloader(this, imageUrl, imageName)).start();
            } else if (parserCmd.equals("email")) {
                //email
                Intent intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects an array of addresses; here it holds only field 1. The
                // subject (field 2) and body (field 3) are optional and are URL-decoded.
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{(String) cmdVector.elementAt(1)});
                intent.setType("message/rfc822");
                if (cmdVector.size() > 2) {
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + URLDecoder.decode(cmdVector.elementAt(2) + ""));
                }
                if (cmdVector.size() > 3) {
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "" + URLDecoder.decode(cmdVector.elementAt(3) + ""));
                }
                // A chooser is shown instead of a fixed app, so the user picks a mail program that
                // can send the message.
                context.startActivity(Intent.createChooser(intent, "選擇mail程式:"));
            } else if (parserCmd.equals("closeAdView")) {
                if (activity != null) {
                    activity.finish();
                }
            } else if (parserCmd.equals("goForward")) {
                webView.navigateForward();
            } else if (parserCmd.equals("goBack")) {
                webView.navigateBack();
            } else if (parserCmd.equals("openSplashAdView")) {
                AdLog.info("cmd", "openSplashAdView=" + 0);
                // Three gates are checked in order: the banner must be visible, no ad activity may
                // be open, and no splash may already be open. The first gate that fails only logs.
                if (bannerView.getVisibility() != View.VISIBLE) {
                    AdLog.info("cmd", "View!=VISIBLE dont openSplashAdView");
                } else if (AdConfig.isAdActivityOpen) {
                    AdLog.debug("cmd", "isAdActivity=true dont openVideoDoubleBanner");
                } else {
                    AdLog.info("cmd", "openSplashAdView");
                    if (!AdConfig.isSplashOpen) {
                        // Claiming isSplashOpen here keeps a later openSplashAdView or
                        // openVideoDoubleBanner from opening a second splash while it stays set.
                        AdConfig.isSplashOpen = true;
                        String path = (String) cmdVector.elementAt(1);
                        String x = (String) cmdVector.elementAt(2);
                        String y = (String) cmdVector.elementAt(3);
                        int width = Integer.parseInt((String) cmdVector.elementAt(4));
                        int height = Integer.parseInt((String) cmdVector.elementAt(5));
                        String isBackgroundClear = (String) cmdVector.elementAt(6);
                        AdLog.debug("cmd", "url=" + path);
                        AdLog.debug("cmd", "x=" + x);
                        AdLog.debug("cmd", "y=" + y);
                        AdLog.debug("cmd", "width=" + width);
                        AdLog.debug("cmd", "height=" + height);
                        AdLog.debug("cmd", "isBackgroundClear=" + isBackgroundClear);
                        Intent intent = new Intent(context, SplashaActivity.class);
                        intent.putExtra("path", path);
                        // x and y go in as strings and width and height as ints. These are the
                        // same extra types the double-banner video path sends to this activity.
                        intent.putExtra("x", x);
                        intent.putExtra("y", y);
                        intent.putExtra("width", width);
                        intent.putExtra("height", height);
                        intent.putExtra("isBackgroundClear", isBackgroundClear);
                        intent.putExtra("type", "banner");
                        // Records which banner opened the splash.
                        AdConfig.adView = bannerView;
                        context.startActivity(intent);
                    } else {
                        AdLog.debug("cmd", "isSplasha=true");
                    }
                }
            } else if (parserCmd.equals("closeSplashAdView")) {
                // If no splash instance is recorded, the command does nothing.
                if (SplashaActivity.instance != null) {
                    SplashaActivity.instance.finish();
                }
            } else if (parserCmd.equals("playAudio")) {
                String audioUrl = (String) cmdVector.elementAt(1);
                webView.playAudio(audioUrl);
            } else if (parserCmd.equals("pauseAudio")) {
                webView.pauseAudio();
            } else if (parserCmd.equals("resumeAudio")) {
                webView.resumeAudio();
            } else if (parserCmd.equals("setVid")) {
                String videoId = (String) cmdVector.elementAt(1);
                AdLog.debug("cmd", "cmdVector.elementAt(0); =" + cmdVector.elementAt(0));
                AdLog.debug("cmd", "cmdVector.elementAt(1); =" + cmdVector.elementAt(1));
                // The id is kept in AdConfig and persisted through saveSettings, so a later getVid
                // returns it.
                AdConfig.videoId = videoId;
                AdConfig.saveSettings(context);
                AdLog.debug("cmd", "setVid =" + videoId);
            } else if (parserCmd.equals("getVid")) {
                reply = "javascript:hodo.getVidCallBackHandler('" + AdConfig.videoId + "');";
                AdLog.debug("cmd", "url =" + reply);
                webView.loadJavascript(reply);
            } else if (parserCmd.equals("isHasApp")) {
                reply = "";
                // Checks each package name from field 1 onward and builds a comma-separated Y/N
                // list in the same order. For example, "isHasApp|a.b|c.d" with only a.b installed
                // gives "Y,N". With no names, the reply is an empty string.
                for (int i = 1; i < cmdVector.size(); i++) {
                    if (AdLog.isAppInstalled(context, (String) cmdVector.elementAt(i))) {
                        reply += "Y";
                    } else {
                        reply += "N";
                    }
                    if (i != cmdVector.size() - 1) {
                        reply += ",";
                    }
                }
                AdLog.debug("cmd", "result=" + reply);
                String url = "javascript:hodo.isHasAppCallBackHandler('" + reply + "');";
                webView.loadJavascript(url);
                // Returns early, with the same true as every other path.
                return true;
            } else if (parserCmd.equals("changeUrl")) {
                // Replaces the XML source URL kept in AdConfig and persists it.
                AdConfig.xmlUrl = (String) cmdVector.elementAt(1);
                AdLog.debug("cmd", "xmlUrl=" + AdConfig.xmlUrl);
                AdConfig.saveSettings(context);
            } else if (parserCmd.equals("setBannerType")) {
                String bannerType = (String) cmdVector.elementAt(1);
                String bannerStyle = (String) cmdVector.elementAt(2);
                webView.setBannerType(bannerType, bannerStyle);
                // Only the type is kept in AdConfig; the style goes to the web view alone.
                AdConfig.bannerType = (String) cmdVector.elementAt(1);
            } else if (parserCmd.equals("openVideoDoubleBanner")) {
                AdLog.debug("cmd1", "openVideoDoubleBanner");
                // Uses the same visibility, ad-activity and splash gates as openSplashAdView,
                // except that an already open splash is skipped without a log line.
                if (bannerView.getVisibility() != View.VISIBLE) {
                    AdLog.info("cmd", "View=VISIBLE dont openVideoDoubleBanner");
                } else if (AdConfig.isAdActivityOpen) {
                    AdLog.info("cmd", "isAdActivity=true dont openVideoDoubleBanner");
                } else if (!AdConfig.isSplashOpen) {
                    AdConfig.isSplashOpen = true;
                    // Arguments go into BannerPlayer's static fields, which
                    // DoubleVideoPreparedListener reads later. Field 1 is the video URL, fields 2
                    // and 3 are the x/y strings, fields 4 and 5 are the int size, and field 6 is
                    // the landing page.
                    BannerPlayer.videoUrl = (String) cmdVector.elementAt(1);
                    BannerPlayer.positionX = (String) cmdVector.elementAt(2);
                    BannerPlayer.positionY = (String) cmdVector.elementAt(3);
                    BannerPlayer.width = Integer.parseInt((String) cmdVector.elementAt(4));
                    BannerPlayer.height = Integer.parseInt((String) cmdVector.elementAt(5));
                    BannerPlayer.landingPage = (String) cmdVector.elementAt(6);
                    BannerPlayer.showDoubleBannerVideo(context, bannerView);
                    AdConfig.adView = bannerView;
                }
            } else if (parserCmd.equals("openVideoBanner")) {
                // Unlike the double-banner command, this path is gated only on visibility, not on
                // the ad-activity or splash flags.
                if (bannerView.getVisibility() == View.VISIBLE) {
                    BannerPlayer.videoUrl = (String) cmdVector.elementAt(1);
                    BannerPlayer.landingPage = (String) cmdVector.elementAt(2);
                    AdLog.debug("cmd", "bannerUrl =" + BannerPlayer.videoUrl);
                    AdLog.debug("cmd", "landingPage =" + BannerPlayer.landingPage);
                    BannerPlayer.showBannerVideo(bannerView);
                }
            } else if (parserCmd.equals("openVideoAdView")) {
                // Same as openAdView, but with the type "video", and it closes a splash host the
                // same way.
                Intent intent = new Intent(context, ADActivity.class);
                intent.putExtra("path", (String) cmdVector.elementAt(1));
                intent.putExtra("type", "video");
                context.startActivity(intent);
                if (activity != null) {
                    AdLog.debug("cmd", "ClassName=" + activity.getComponentName().getClassName());
                    if (activity.getComponentName().getClassName().equals("com.hodo.SplashaActivity")) {
                        activity.finish();
                    }
                }
            } else if (parserCmd.equals("loadVideoXml")) {
                AdLog.debug("cmd", "loadVideoXml");
            } else if (parserCmd.equals("exeXml")) {
                AdLog.debug("cmd", "bannerView");
                AdLog.debug("cmd", "bannerName=" + bannerName);
                // Without a web view the whole command is skipped. Otherwise the file named in
                // field 1 is parsed with xmlParams, and the web view is given to the parser.
                if (webView != null) {
                    AdLog.debug("cmd", "getFile");
                    String file = (String) cmdVector.elementAt(1);
                    ActionXmlParser parser = new ActionXmlParser(file);
                    parser.setParams(xmlParams);
                    parser.setWebView(webView);
                    parser.startParsing();
                }
            } else if (parserCmd.equals("openXmlVideoBanner")) {
                if (webView != null) {
                    String path = (String) cmdVector.elementAt(1);
                    // Both levels are parsed before either web view call, so a bad number stops
                    // the command before any video is opened.
                    int nowLevel = Integer.parseInt((String) cmdVector.elementAt(2));
                    int nextLevel = Integer.parseInt((String) cmdVector.elementAt(3));
                    String videoType = (String) cmdVector.elementAt(4);
                    webView.openXmlVideo(path, videoType);
                    webView.setLevel(nowLevel, nextLevel);
                }
            } else if (parserCmd.equals("openXmlVideoDoubleBanner")) {
                AdLog.debug("cmd", "openXmlVideoDoubleBanner");
                AdLog.debug("xmlcmdAction", "reactview.getVisibility()=" + bannerView.getVisibility());
                AdLog.debug("cmd", "Parameter.isAdActivity=" + AdConfig.isAdActivityOpen);
                AdLog.debug("cmd", "isSplasha=" + AdConfig.isSplashOpen);
                // Checks the same gates as the other double-banner command. This branch does not
                // set isSplashOpen itself.
                if (bannerView.getVisibility() != View.VISIBLE) { // 不開啟影片
                    AdLog.info("cmd", "View=VISIBLE dont openXmlVideoDoubleBanner");
                } else if (AdConfig.isAdActivityOpen) {
                    AdLog.info("cmd", "isAdActivity=true dont openVideoDoubleBanner");
                } else if (AdConfig.isSplashOpen) {
                    AdLog.debug("xmlAction", "isSplasha=" + AdConfig.isSplashOpen);
                } else {
                    // When xmlAction is null, whatever AdHolder.instance already held is left in
                    // place.
                    if (xmlAction != null) {
                        AdHolder.instance = xmlAction;
                    }
                    String path = (String) cmdVector.elementAt(1);
                    String x = (String) cmdVector.elementAt(2);
                    String y = (String) cmdVector.elementAt(3);
                    int width = Integer.parseInt((String) cmdVector.elementAt(4));
                    int height = Integer.parseInt((String) cmdVector.elementAt(5));
                    int nowLevel = Integer.parseInt((String) cmdVector.elementAt(6));
                    int nextLevel = Integer.parseInt((String) cmdVector.elementAt(7));
                    // Fields 1 to 8 are required and parsed here, so a command with fewer fields
                    // throws before anything launches.
                    String videoType = (String) cmdVector.elementAt(8);

                    // 区分自动播放和手动播放两种模式，第10个参数
                    String actionType = "auto"; // default is AUTO
                    // The action type is read only when there are exactly 10 fields. With 9
                    // fields, or any other count, it stays "auto".
                    if (cmdVector.size() == 10) {
                        actionType = (String) cmdVector.elementAt(9);
                        AdLog.debug("xmlAction", "action_type=" + actionType);
                    }

                    // 根据actionType判定触发动作
                    VideoConfig config = new VideoConfig();
                    config.path = path;
                    config.x = x;
                    config.y = y;
                    config.width = width;
                    config.height = height;
                    config.nowLevel = nowLevel;
                    config.nextLevel = nextLevel;
                    config.videoType = videoType;
                    config.actionType = actionType;
                    // "auto" goes through SVideoActivity.launch with the config. Any other value
                    // starts SVideoActivity directly, passing the same values as intent extras
                    // under the keys shown below.
                    if (actionType.equals("auto")) {
                        // 自动播放方式 -> 直接播放
                        SVideoActivity.launch(context, config);
                    } else {
                        // manual play
                        Intent intent = new Intent(context, SVideoActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("x", x);
                        intent.putExtra("y", y);
                        intent.putExtra("width", width);
                        intent.putExtra("height", height);
                        intent.putExtra("nowLevel", nowLevel);
                        intent.putExtra("nextLevel", nextLevel);
                        intent.putExtra("video_type", videoType);
                        intent.putExtra("action_type", actionType);
                        context.startActivity(intent);
                    }
                }
            } else if (parserCmd.equals("openXmlVideoAdView")) {
                // Publishes the XML action before the activity starts, as in the other XML video
                // commands.
                if (xmlAction != null) {
                    AdHolder.instance = xmlAction;
                }
                Intent intent = new Intent(context, ADActivity.class);
                intent.putExtra("path", (String) cmdVector.elementAt(1));
                intent.putExtra("type", "xml_video");
                // The level is parsed after the intent is built but before startActivity, so a
                // non-numeric level prevents the launch.
                int nowLevel = Integer.parseInt((String) cmdVector.elementAt(2));
                String videoType = (String) cmdVector.elementAt(3);
                intent.putExtra("nowLevel", nowLevel);
                intent.putExtra("video_type", videoType);
                context.startActivity(intent);
                if (activity != null) {
                    AdLog.debug("cmd", "ClassName=" + activity.getComponentName().getClassName());
                    if (activity.getComponentName().getClassName().equals("com.hodo.SplashaActivity")) {
                        activity.finish();
                    }
                }
            } else if (parserCmd.equals("openXmlWebVideo")) {
                if (xmlAction != null) {
                    AdHolder.instance = xmlAction;
                }
                Intent intent = new Intent(context, ADActivity.class);
                // Field 1 is the web page, field 2 the video path, field 3 the int level and field
                // 4 the video type.
                intent.putExtra("web_path", (String) cmdVector.elementAt(1));
                intent.putExtra("path", (String) cmdVector.elementAt(2));
                intent.putExtra("type", "web_video");
                int nowLevel = Integer.parseInt((String) cmdVector.elementAt(3));
                String videoType = (String) cmdVector.elementAt(4);
                intent.putExtra("nowLevel", nowLevel);
                intent.putExtra("video_type", videoType);

                context.startActivity(intent);
                // As with the other ad-view commands, a splash host is closed once the new
                // activity has been started.
                if (activity != null) {
                    AdLog.debug("cmd", "ClassName=" + activity.getComponentName().getClassName());
                    if (activity.getComponentName().getClassName().equals("com.hodo.SplashaActivity")) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            // Logs the failed command name and then the exception.
            parserCmd = "cmd=" + parserCmd;
            AdLog.info("cmd", parserCmd);
            AdLog.debug("cmd", "parserCmd=" + e);
        }
        // Every path returns true, so the caller cannot tell a handled command from an unknown or
        // failed one.
        return true;
    }
}
