/*
 * Downloads an action XML document from a server URL on its own thread, parses it into an
 * ActionLevels and hands the result to a BaseWebView. startParsing runs run on a new thread. run
 * opens the stream, and parseXml walks it with a pull parser, filling actionLevels and some
 * AdConfig values. run then calls setActionData and onActionDataReady on the web view. Call
 * setWebView before startParsing, and also setParams if the parameters should reach the
 * ActionLevels.
 */
package unnamed;

import android.util.Xml;

import com.hodo.BaseWebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class ActionXmlParser implements Runnable {
    private ActionLevels actionLevels;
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
        this.actionLevels = new ActionLevels();
    }

    private void parseXml() {
        ActionItem item = null;
        AdLog.debug("evan", "xmlParser");
        try {
            this.actionLevels.setParams(this.params);
            this.parser = Xml.newPullParser();
            this.parser.setInput(this.inputStream, "utf-8");
            // The loop keeps one current item. An action start tag creates it, button start tags
            // add to it, and the action end tag appends it. For example, an action element with
            // buttonStart 3, buttonShowTime 5 and two button children yields one ActionItem with
            // two buttons, shown 3 s in for 5 s.
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.END_TAG: {
                        // Only the closing action tag stores the item, so an action cut short by a
                        // parse error is never added.
                        if (this.parser.getName().equals("action")) {
                            this.actionLevels.addAction(item);
                        }
                        break;
                    }
                    case XmlPullParser.START_TAG: {
                        if (this.parser.getName().equals("HodoAD")) {
                            AdLog.debug("evan", "parser adid=" + this.parser.getAttributeValue(null, "adid"));
                            this.actionLevels.setAdId(this.parser.getAttributeValue(null, "adid"));
                            AdLog.debug("evan", "get adid=" + this.actionLevels.getAdId());
                            String playCheck = this.parser.getAttributeValue(null, "play_check_time");
                            String checkTime = this.parser.getAttributeValue(null, "check_time");
                            String uploadLog = this.parser.getAttributeValue(null, "isUploadVideoLog");
                            // Integer.parseInt throws NumberFormatException on a missing or
                            // non-numeric attribute. The outer catch then ends parsing, keeping
                            // the actions already added.
                            AdConfig.minPlaySeconds = Integer.parseInt(playCheck);
                            AdConfig.timeoutSeconds = Integer.parseInt(checkTime);
                            // Only the exact value true changes uploadVideoLog; any other value
                            // leaves it as it was.
                            if (uploadLog.equals("true")) {
                                AdConfig.uploadVideoLog = true;
                            }
                            break;
                        } else if (this.parser.getName().equals("action")) {
                            item = new ActionItem();
                            item.actionId = this.parser.getAttributeValue(null, "actionid");
                            item.exeStr = this.parser.getAttributeValue(null, "exeStr");
                            item.showTime = Integer.parseInt(this.parser.getAttributeValue(null, "buttonShowTime"));
                            item.startTime = Integer.parseInt(this.parser.getAttributeValue(null, "buttonStart"));
                            AdLog.info("evan", "action:" + this.parser.getAttributeValue(null, "exeStr"));
                            break;
                        } else if (this.parser.getName().equals("button")) {
                            ActionButton button = new ActionButton(this.parser.getAttributeValue(null, "img"), this.parser.getAttributeValue(null, "exeStr"), this.parser.getAttributeValue(null, "bid"));
                            // A button attaches to the item from the most recent action start tag,
                            // even after that action's end tag.
                            item.buttons.add(button);
                            break;
                        }

                        break;
                    }
                }
                
                eventType = this.parser.next();
            }
        } catch (Exception e) {
            // Any failure is only logged. actionLevels keeps what was parsed, and run still
            // delivers it.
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
            // The request is built with null parameters; params reaches only actionLevels, through
            // setParams in parseXml.
            this.inputStream = new PostRequest(this.serverUrl, null).requestInputStream();
            this.parseXml();
        } catch (Exception e) {
            AdLog.error("VideoXml", "getFile=" + e);
        }

        // Reached on success and on failure alike, so the web view receives an ActionLevels even
        // when the fetch failed, possibly with no actions.
        this.webView.setActionData(this.actionLevels);
        this.webView.onActionDataReady();
    }
}
