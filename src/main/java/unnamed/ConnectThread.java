/*
 * Opens the connection on a background thread: it connects a socket to the host and port, stores
 * the socket, its output stream and a SocketReader in the shared SocketClient fields, then sends
 * the message text once. The SocketReader starts listening as soon as it is built, so a reply can
 * arrive before or after the send completes. Any failure to connect reports "e1" to the callback
 * and closes the client.
 */
package unnamed;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

final class ConnectThread extends Thread {

	private final StringCallback callback;
	private final SocketMessage message;
	private final String host;
	private final int port;
	private SocketClient client;

	ConnectThread(SocketClient client,String host, int port, StringCallback callback, SocketMessage message) {
		this.client = client;
		this.host = host;
		this.port = port;
		this.callback = callback;
		this.message = message;
	}

  @Override
  public final void run(){
    // establish a connection
    Log.e("Client", "Establishing connection. Please wait ...");
    try {
        client.socket = new Socket(host, port);
        client.output = new DataOutputStream(client.socket.getOutputStream());
        Log.e("Client", "Connected: " + client.socket);
        // Built before the send so the listener is already running when the server answers.
        client.reader = new SocketReader(client, client, client.socket, callback);
        client.connected = true;
        if (client.connected) {
          try {
            client.output.writeUTF(message.text);
            client.output.flush();
          } catch (IOException e) {
            e.printStackTrace();
            client.close();
          }
        }
      }
      catch(UnknownHostException e) {
        Log.e("Client", "Host unknown: " + e.getMessage());
        callback.onResult("e1");
        client.close();
      }
      catch(IOException e) {
        Log.e("Client", "Unexpected exception: " + e.getMessage());
        callback.onResult("e1");
        client.close();
      }
  }
}
