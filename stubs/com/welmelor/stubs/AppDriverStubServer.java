// Stand-in for the AppDriver tracking server, on 127.0.0.1 at a free port. It answers the ping,
// GET /3.0.<appId>z?app=..&digest=.., with the status its caller chose: 200 (tracking allowed) or
// 401 (stop tracking), and no body; other paths get 404. It records each request's path and query.
// Point the game at it with -Dappdriver.base=<getBaseUrl()>.

package com.welmelor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class AppDriverStubServer {
	private final int pingStatus;
	private final List<String> requests = new ArrayList<String>();
	private HttpServer server;

	public AppDriverStubServer(int pingStatus) {
		this.pingStatus = pingStatus;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** "http://127.0.0.1:port/" */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Path and query of each request received, in order. */
	public synchronized List<String> getRequests() {
		return new ArrayList<String>(requests);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String target = exchange.getRequestURI().toString();
		synchronized (this) {
			requests.add(target);
		}
		int status = target.startsWith("/3.0.") ? pingStatus : 404;
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}
}
