package unnamed;

import android.util.Xml;

import com.hodo.BaseWebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Downloads the action XML on its own thread, fills an ActionLevels, and hands it to the web view.
 */
public final class ActionXmlParser implements Runnable {
    private ActionLevels config;
    private InputStream inputStream;
    private XmlPullParser parser;
    private List params;
    private String serverUrl;
    private BaseWebView webView;
    
    public ActionXmlParser(String url) {
        this.inputStream = null;
        this.params = null;
        this.serverUrl = url;
        AdLog.debug("evan", "new ActionXmlParser:" + url);
        this.config = new ActionLevels();
    }

    /**
     * Every parse error is caught below. Actions added before the error are kept, and the stream
     * is always closed.
     */
    private void parseXml() {
        ActionItem item = null;
        AdLog.debug("evan", "xmlParser");
        try {
            this.config.setParams(this.params);
            this.parser = Xml.newPullParser();
            this.parser.setInput(this.inputStream, "utf-8");
            int eventType = parser.getEventType();
            // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
            while (eventType != 1) {
                switch (eventType) {
                    case 3: {
                        // An action is added only at its end tag, so button tags in between attach
                        // to the current item.
                        if (this.parser.getName().equals("action")) {
                            this.config.addAction(item);
                        }
                        break;
                    }
                    case 2: {
                        // play_check_time, check_time and isUploadVideoLog are required. A missing
                        // one throws and ends parsing.
                        if (this.parser.getName().equals("HodoAD")) {
                            AdLog.debug("evan", "parser adid=" + this.parser.getAttributeValue(null, "adid"));
                            this.config.setAdId(this.parser.getAttributeValue(null, "adid"));
                            AdLog.debug("evan", "get adid=" + this.config.getAdId());
                            String playCheck = this.parser.getAttributeValue(null, "play_check_time");
                            String checkTime = this.parser.getAttributeValue(null, "check_time");
                            String uploadLog = this.parser.getAttributeValue(null, "isUploadVideoLog");
                            AdConfig.retryCount = Integer.parseInt(playCheck);
                            AdConfig.timeoutSeconds = Integer.parseInt(checkTime);
                            // This flag is the one PlaybackTimer.sendPlayLog checks before sending
                            // the play log.
                            if (uploadLog.equals("true")) {
                                AdConfig.isPaused = true;
                            }
                            break;
                        } else if (this.parser.getName().equals("action")) {
                            // buttonShowTime and buttonStart must be integers, in seconds, or
                            // parsing stops here.
                            item = new ActionItem();
                            item.actionId = this.parser.getAttributeValue(null, "actionid");
                            item.exeStr = this.parser.getAttributeValue(null, "exeStr");
                            item.showTime = Integer.parseInt(this.parser.getAttributeValue(null, "buttonShowTime"));
                            item.startTime = Integer.parseInt(this.parser.getAttributeValue(null, "buttonStart"));
                            AdLog.info("evan", "action:" + this.parser.getAttributeValue(null, "exeStr"));
                            break;
                        } else if (this.parser.getName().equals("button")) {
                            ActionButton button = new ActionButton(this.parser.getAttributeValue(null, "img"), this.parser.getAttributeValue(null, "exeStr"), this.parser.getAttributeValue(null, "bid"));
                            // A button tag before any action tag leaves item null, which throws
                            // and ends parsing.
                            item.buttons.add(button);
                            break;
                        }

                        break;
                    }
                }
                
                eventType = this.parser.next();
            }
        } catch (Exception e) {
            AdLog.debug("reAD", "parser xml error:" + e);
        } finally {
            try {
                AdLog.verbose("evan", "xmls.close()");
                this.inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Parsing runs off the calling thread. The web view must be set first.
     */
    public final void startParsing() {
        new Thread(this).start();
    }

    public final void setWebView(BaseWebView webView) {
        this.webView = webView;
    }

    public final void setParams(List params) {
        this.params = params;
    }

    @Override
    public void run() {
        AdLog.debug("evan", "serverURL:" + this.serverUrl);
        AdLog.debug("evan", "params:" + this.params);
        try {
            // If the request throws, parseXml is skipped and the config stays empty.
            this.inputStream = new PostRequest(this.serverUrl, null).requestInputStream();
            this.parseXml();
        } catch (Exception e) {
            AdLog.error("VideoXml", "getFile=" + e);
        }

        // Always delivered, even after a failure, so the web view may receive no actions.
        this.webView.setActionData(this.config);
        this.webView.onActionDataReady();
    }
}
