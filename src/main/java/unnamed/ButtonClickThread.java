/*
 * Reports one action-button click on a background thread. It posts actiontype button_click with
 * the ad id, action id, button id and a play_time of 0 to AdConfig.videoClickUrl, along with the
 * ActionLevels params.
 */
package unnamed;

final class ButtonClickThread extends Thread {
    private ActionLevels parent;
    private final String actionId;
    private final String bid;
    
    ButtonClickThread(ActionLevels parent, String actionId, String bid) {
        super();
        this.parent = parent;
        this.actionId = actionId;
        this.bid = bid;
    }

    @Override
    public final void run() {
        try {
            AdLog.verbose("xmlAction", "button_click=");
            PostRequest request = new PostRequest(AdConfig.videoClickUrl, this.parent.params);
            request.addParam("actiontype", "button_click");
            request.addParam("adid", this.parent.adId);
            request.addParam("actionid", this.actionId);
            request.addParam("bid", this.bid);
            request.addParam("play_time", "0");
            AdLog.debug("xmlAction", "getParams" + request.params);
            AdLog.debug("xmlAction", "action id=" + this.actionId);
            // Any exception from building or sending the request is swallowed, and the failure
            // itself is not logged.
            AdLog.info("xmlAction", "htto post result=" + request.executePost());
        } catch(Exception e) {}
    }
}
