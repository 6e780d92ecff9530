/*
 * Fetches the request's URL with a GET when run and passes the body to the optional callback.
 * Lines are joined with no separator, because readLine drops line ends, so a multi-line page
 * arrives as one unbroken string. The connection is disconnected on success and on failure alike.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlFetcher implements Runnable {

  public UrlFetcher(ServerRequest request, StringCallback callback) { this.request = request; this.callback = callback; }
  
  private final StringCallback callback;
  private ServerRequest request;

  @Override
  public final void run() {
    HttpURLConnection connection = null;
    try {
        URL website = new URL(request.url);
        connection = (HttpURLConnection) website.openConnection();
        connection.setRequestMethod("GET");
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));

        String inputLine;
        String result = "";
        
        try {
            while ((inputLine = in.readLine()) != null)
            { result += inputLine; }
        } finally {
            in.close();
        }

        if (callback != null) callback.onResult(result);
    } catch (Exception e) {
              e.printStackTrace();
              // A failed fetch or a non-200 reply answers "null", as ServerRequest.post does.
              if (callback != null) callback.onResult("null");
    } finally {
        if (connection != null) connection.disconnect();
    }
  }
}
