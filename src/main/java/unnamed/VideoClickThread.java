/*
 * Reports a tap on the video for one action on a background thread. It posts actiontype
 * video_click with the ad id, action id and play time in seconds to AdConfig.videoClickUrl, along
 * with the ActionLevels params.
 */
package unnamed;

final class VideoClickThread extends Thread {
    private ActionLevels parent;
    private final ActionItem action;
    private final int seconds;
    
    VideoClickThread(ActionLevels parent, ActionItem action, int seconds) {
        super();
        this.parent = parent;
        this.action = action;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        try {
            AdLog.debug("xmlAction", "action id=" + this.action.actionId);
            AdLog.debug("xmlAction", "Parameter.actionClick=" + AdConfig.videoClickUrl);
            PostRequest request = new PostRequest(AdConfig.videoClickUrl, this.parent.params);
            request.addParam("actiontype", "video_click");
            request.addParam("adid", this.parent.adId);
            request.addParam("actionid", this.action.actionId);
            // bid is sent as 0 because no button is involved, and any exception below is dropped
            // without logging.
            request.addParam("bid", "0");
            request.addParam("play_time", "" + this.seconds);
            AdLog.info("xmlAction", "htto post result=" + request.executePost());
            AdLog.debug("xmlAction", "getParams" + request.params);
        } catch (Exception e) {}
    }
}
