package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * Base of the AdBuddiz requests: execute() runs sendRequest on a worker thread and logs what it
 * throws. The helpers open connections with 10 s timeouts.
 */
public abstract class AsyncHttpTask extends AsyncTask<Void, Void, Void> {

	/**
	 * This runs on the worker thread. Whatever it throws is logged, not passed on.
	 */
	protected abstract void sendRequest() throws IOException, JSONException, ServerException;

	protected abstract boolean shouldReadResponse();

	@Override
	protected final Void doInBackground(Void... params) {
		try {
			sendRequest();
		} catch (Exception e) {
			// Runtime exceptions are caught as well. The task then simply ends with no result.
			AdBuddizLog.logException(getClass().getSimpleName() + " failed", e);
		}
		return null;
	}

	private static HttpURLConnection open(URL url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// The limit is 10000 ms for connecting and again for each read. A timeout throws, and
		// doInBackground logs it.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		return connection;
	}

	protected HttpURLConnection openGet(URL url) throws IOException {
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("GET");
		return connection;
	}

	/** Sends json as the body of a POST; the caller reads the answer from the connection. */
	protected HttpURLConnection postJson(URL url, String json) throws IOException {
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		// getOutputStream connects. The stream is closed even when the write throws.
		OutputStream out = connection.getOutputStream();
		try {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
		return connection;
	}

	protected String readResponse(HttpURLConnection connection) throws IOException {
		// readText closes the stream. A status of 400 or more makes getInputStream throw an
		// IOException.
		return AdLog.readText(connection.getInputStream());
	}
}
