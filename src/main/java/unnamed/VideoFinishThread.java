/*
 * Reports on a background thread that the video finished for the action at a given level. It posts
 * actiontype video_finish with the ad id, action id, bid 0 and play time in seconds to
 * AdConfig.videoClickUrl.
 */
package unnamed;

final class VideoFinishThread extends Thread {
    private ActionLevels parent;
    private final int index;
    private final int playSeconds;
    
    VideoFinishThread(ActionLevels parent, int index, int playSeconds) {
        super();
        this.parent = parent;
        this.index = index;
        this.playSeconds = playSeconds;
    }

    @Override
    public final void run() {
        try {
            // The index is resolved inside the try, so an out-of-range level is logged as a
            // video_finish error instead of escaping the thread.
            ActionItem action = (ActionItem) this.parent.actions.get(this.index);
            AdLog.debug("xmlAction", "actionClick url=" + AdConfig.videoClickUrl);
            PostRequest request = new PostRequest(AdConfig.videoClickUrl, this.parent.params);
            request.addParam("actiontype", "video_finish");
            request.addParam("adid", this.parent.adId);
            request.addParam("actionid", action.actionId);
            request.addParam("bid", "0");
            request.addParam("play_time", "" + this.playSeconds);
            AdLog.error("xmlAction", "params=" + request.params);
            AdLog.info("xmlAction", "video_finish1=" + request.executePost());
        } catch (Exception e) {
            AdLog.error("xmlAction", "video_finish:" + e);
        }
    }
}
