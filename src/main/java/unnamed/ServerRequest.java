/*
 * Posts form fields to a server and returns the reply as text. The no-argument constructor targets
 * a version page named from the app's package suffix and uses an empty parameter name. The other
 * constructor builds "<address><prefix>.php" and names the parameter "<param>_ent". request() runs
 * post() on a RequestThread so the caller is not blocked, and that thread reads paramName and
 * paramValue when it runs.
 */
package unnamed;

import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class ServerRequest {
	  
	
	  String paramValue, url, paramName;
	  
	  public ServerRequest(){
		  url = "http://php-host.example/php/";
		  // -Dversion.url=<url> points the version page at another server, e.g. a local stand-in
		  url = System.getProperty("version.url", "http://app-host.example/version/");
		  url += YoActivity.getInstance().getPackageSuffix() + ".html";
		  paramName = "";
	  }
	  
	  public ServerRequest(String address, String prefix, String param) {
		  url = address + prefix + ".php";
		  paramName = param + "_ent";
	  }
	  
	  String post(List nameValuePairs) {
		  Log.e("WebAccessor", "connect to " + url);
		  String result = "null";
	    HttpClient httpClient = new DefaultHttpClient();
	    HttpPost httpPost = new HttpPost(url);
	    try {
	      httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,  HTTP.UTF_8));
	      HttpResponse response = httpClient.execute(httpPost);
	      // A 200 reply gives the body, and any other status gives "code N", such as "code 404".
	      // Every exception gives "null", so callers always receive a single string.
	      if (response.getStatusLine().getStatusCode() == 200)
	      { result = EntityUtils.toString(response.getEntity(), "utf-8"); }
	      else{ result = ("code " + response.getStatusLine().getStatusCode()); }
	    }
	    catch (ClientProtocolException e) {result = "null"; e.printStackTrace();}
	    catch (IOException e) {result = "null"; e.printStackTrace();}
	    catch (Exception e) {result = "null"; e.printStackTrace();}
	    return result;
	  }  	
	  
	  public final void request(StringCallback callback, BasicNameValuePair... pairs) {
			Thread thread = new RequestThread(this, pairs, callback);
			thread.start();
			return;
		} 
	  
	}
