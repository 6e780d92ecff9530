/*
 * Background thread that asks an ad server whether a special ad is available for a BannerView. It
 * records the request time on the view and appends app and device identifiers as query parameters
 * to the view's stored URL. It then reads the whole GET response into memory. If the text is
 * non-empty and not "NO", it sets BannerView.isShowCrazyAd and passes the text to the view's
 * listener. Every failure is swallowed, so a failed request just produces no callback.
 */
package unnamed;

import com.kuad.BannerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public final class CrazyAdLoader extends Thread {
   private BannerView bannerView;
   private final Date requestTime;

   public CrazyAdLoader(BannerView bannerView, Date requestTime) {
      this.bannerView = bannerView;
      this.requestTime = requestTime;
   }

   @Override
   public final void run() {
      byte[] data = null;
      HttpURLConnection connection = null;
      InputStream stream = null;
      // The time is recorded before any network work, so it is set even when the request fails.
      BannerView.setLastRequestTime(this.bannerView, this.requestTime.getTime());

      try {
         // The full URL, query included, is written back to the view before it is opened; os is
         // always sent as 1.
         BannerView.setCrazyAdUrl(this.bannerView, BannerView.getCrazyAdUrl(this.bannerView) + "?apid=" + BannerView.getAppId(this.bannerView) + "&uuid=" + BannerView.getUuid(this.bannerView) + "&mac=" + BannerView.getMac(this.bannerView) + "&udid=" + BannerView.getUdid(this.bannerView) + "&os=" + "1" + "&ver=" + BannerView.getVersion(this.bannerView) + "&did=" + BannerView.getDeviceId(this.bannerView));
         connection = (HttpURLConnection)(new URL(BannerView.getCrazyAdUrl(this.bannerView))).openConnection();
         connection.setDoInput(true);
         connection.setUseCaches(false);
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         connection.setRequestProperty("accept", "*/*");
         connection.setRequestProperty("contentType", "charset=utf-8");
         connection.setRequestMethod("GET");
         stream = connection.getInputStream();
         int contentLength = connection.getContentLength();
         // Without a content length (-1, e.g. a chunked reply) the body is read to its end.
         if(contentLength != 0) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int offset = 0;

            while(offset != contentLength) {
               // With a known length, each read asks only for the bytes still due, e.g. a length
               // of 5000 reads 4096 and then 904. With -1, offset never equals the length, so the
               // loop leaves only at end of stream.
               int count = stream.read(chunk, 0, contentLength < 0 ? chunk.length : Math.min(chunk.length, contentLength - offset));
               if(count == -1) {
                  break;
               }

               buffer.write(chunk, 0, count);
               offset += count;
            }

            data = buffer.toByteArray();
         }

         // A zero content length leaves data null; the resulting exception is caught below, so the
         // listener is not called.
         String response = new String(data);
         // The listener is called on this worker thread, not on the UI thread.
         if(response.length() > 0 && !response.equals("NO") && BannerView.getCrazyAdListener(this.bannerView) != null) {
            // isShowCrazyAd is reached through the class, so the flag is shared by every
            // BannerView.
            BannerView.isShowCrazyAd = true;
            BannerView.getCrazyAdListener(this.bannerView).onCrazyAd(response);
         }
      } catch (Exception e) {
      } finally {
         try {
            if(connection != null) {
               connection.disconnect();
            }

            if(stream != null) {
               stream.close();
            }
         } catch (Exception e) {
         }
      }
   }
}
