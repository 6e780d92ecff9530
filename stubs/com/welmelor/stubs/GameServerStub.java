// Stand-in for the game's own server, on 127.0.0.1. It serves the version page
// (GET /version/<game>.html: the minimum versionCode its caller set) and the Y-wallet, both over
// TCP on port 4000 (one writeUTF "o:<op>!a:<account>[!c:<amount>]" answered by one writeUTF) and
// as the HTTP post to /php/ (form fields o, a, c). GY gives an account's balance, MY adds to it,
// RY takes from it; each answers the new balance, or "false" for an unknown account or a balance
// too low. Point the game at it with -Dversion.url, -Dwallet.url and -Dcoin.host.

package com.welmelor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameServerStub {
	private final Map<String, Integer> balances = new HashMap<String, Integer>();
	private final List<String> requests = new ArrayList<String>();
	private final int minimumVersion;
	private HttpServer http;
	private ServerSocket tcp;

	public GameServerStub(int minimumVersion) {
		this.minimumVersion = minimumVersion;
	}

	public void start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/version/", exchange -> {
			record("GET " + exchange.getRequestURI());
			reply(exchange, Integer.toString(minimumVersion));
		});
		http.createContext("/php/", exchange -> reply(exchange, wallet(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
		http.start();
		tcp = new ServerSocket(4000, 50, InetAddress.getLoopbackAddress());
		tcp.setReuseAddress(true);
		Thread accepter = new Thread(this::accept);
		accepter.setDaemon(true);
		accepter.start();
	}

	public void stop() throws IOException {
		http.stop(0);
		tcp.close();
	}

	/** "http://127.0.0.1:port/" */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public synchronized void setBalance(String account, int balance) {
		balances.put(account, balance);
	}

	public synchronized Integer getBalance(String account) {
		return balances.get(account);
	}

	/** Each request received, e.g. "GET /version/goldTree.html" or "TCP o:GY!a:acct". */
	public synchronized List<String> getRequests() {
		return new ArrayList<String>(requests);
	}

	private synchronized void record(String request) {
		requests.add(request);
	}

	private void accept() {
		while (!tcp.isClosed()) {
			try (Socket socket = tcp.accept()) {
				String message = new DataInputStream(socket.getInputStream()).readUTF();
				record("TCP " + message);
				Map<String, String> fields = new HashMap<String, String>();
				for (String field : message.split("!")) {
					String[] pair = field.split(":", 2);
					fields.put(pair[0], pair.length > 1 ? pair[1] : "");
				}
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				out.writeUTF(wallet(fields));
				out.flush();
			} catch (IOException e) {
				// A closed server or a client that went away.
			}
		}
	}

	private Map<String, String> form(String body) {
		record("POST " + body);
		Map<String, String> fields = new HashMap<String, String>();
		for (String field : body.split("&")) {
			String[] pair = field.split("=", 2);
			fields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}

	private synchronized String wallet(Map<String, String> fields) {
		Integer balance = balances.get(fields.get("a"));
		if (balance == null) {
			return "false";
		}
		int amount = fields.containsKey("c") ? Integer.parseInt(fields.get("c")) : 0;
		switch (String.valueOf(fields.get("o"))) {
		case "GY":
			return balance.toString();
		case "MY":
			balance += amount;
			break;
		case "RY":
			if (amount > balance) {
				return "false";
			}
			balance -= amount;
			break;
		default:
			return "false";
		}
		balances.put(fields.get("a"), balance);
		return balance.toString();
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
