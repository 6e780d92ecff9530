/*
 * Sends one POST on its own thread. run() puts the owner's fixed parameter first and appends any
 * extra pairs in order. It then calls ServerRequest.post and hands the resulting text (a body,
 * "code N" or "null") to the callback if one is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class RequestThread extends Thread {

	private final StringCallback callback;
	private final BasicNameValuePair[] pairs;
	private ServerRequest owner;
	
	RequestThread(ServerRequest owner, BasicNameValuePair[] pairs, StringCallback callback) {
		this.owner = owner;
		this.pairs = pairs;
		this.callback = callback;
	}

	@Override
	public final void run() {
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair(owner.paramName, owner.paramValue));
		if (pairs != null) {
			for (int i = 0; i < pairs.length; i++) nameValuePairs.add(pairs[i]);
		}
		String result;
		result = owner.post(nameValuePairs);
		if (callback != null) callback.onResult(result);
	}
}
