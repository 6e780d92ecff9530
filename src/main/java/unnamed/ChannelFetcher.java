/*
 * Downloads an XML channel list from a URL and parses it into ChannelInfo entries. All of this
 * runs synchronously in the constructor: download opens a GET with 10-second connect and read
 * timeouts and stores the stream in a field, then parseChannels reads from that field before
 * download closes it. Callers read the package-private channels vector afterwards. It stays null
 * if the connection fails before parsing; otherwise it holds whatever was parsed before any error.
 */
package unnamed;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

public final class ChannelFetcher {
   Vector channels;
   private InputStream stream = null;
   private String serverUrl;

   /**
    * The constructor blocks on network I/O, so it belongs off the UI thread, where
    * ChannelLoaderThread runs it.
    */
   public ChannelFetcher(String serverUrl) {
      this.serverUrl = serverUrl;
      this.download();
   }

   private void parseChannels() {
      try {
         // The vector is created before parsing starts, so a parse that fails partway still leaves
         // a non-null list.
         this.channels = new Vector();
         XmlPullParser parser = Xml.newPullParser();
         parser.setInput(this.stream, "utf-8");

         for(int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            switch(eventType) {
            case XmlPullParser.START_TAG:
               // Each channel element yields one entry. Attribute names are case-sensitive, so the
               // feed must spell landingpageUrl exactly. A missing or non-numeric openSec throws,
               // which ends the parse with only the entries read so far.
               if(parser.getName().equals("channel")) {
                  ChannelInfo channel = new ChannelInfo();
                  channel.bannerUrl = parser.getAttributeValue(null, "bannerUrl");
                  channel.landingPageUrl = parser.getAttributeValue(null, "landingpageUrl");
                  channel.openSec = Integer.parseInt(parser.getAttributeValue(null, "openSec"));
                  this.channels.add(channel);
               }
               break;
            default:
               break;
            }
         }
      } catch (Exception e) {
         Log.d("mmc", "parser xml error:" + e);
      }

      // This is logged even after a parse error, because it follows the catch.
      Log.d("mmc", "mmc done");
   }

   private boolean download() {
      HttpURLConnection connection = null;

      try {
         URL url = new URL(this.serverUrl);
         Log.d("mmc", "getFile serverURL=" + this.serverUrl);
         connection = (HttpURLConnection)url.openConnection();
         connection.setDoInput(true);
         connection.setUseCaches(false);
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         connection.setRequestProperty("accept", "*/*");
         connection.setRequestProperty("contentType", "charset=utf-8");
         connection.setRequestMethod("GET");
         // The stream is kept in a field because parseChannels reads it from there.
         this.stream = connection.getInputStream();
         this.parseChannels();
         return true;
      } catch (Exception e) {
         Log.e("mmc", "getFile=" + e);
         // Returns false on any failure; the constructor ignores the return value.
         return false;
      } finally {
         try {
            if(connection != null) {
               connection.disconnect();
            }

            if(this.stream != null) {
               this.stream.close();
            }
         } catch (Exception e) {
         }
      }
   }
}
