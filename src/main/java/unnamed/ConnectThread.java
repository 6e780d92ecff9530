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

	ConnectThread(SocketClient outerClass,String address, int p, StringCallback stringCallback, SocketMessage msg) {
		client = outerClass;
		host = address;
		port = p;
		callback = stringCallback;
		message = msg;
	}

  @Override
  public final void run(){
    // establish a connection
    Log.e("Client", "Establishing connection. Please wait ...");
    try {
        client.socket = new Socket(host, port);
        client.output = new DataOutputStream(client.socket.getOutputStream());
        Log.e("Client", "Connected: " + client.socket);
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
      catch(UnknownHostException u) {
        Log.e("Client", "Host unknown: " + u.getMessage());
        callback.onResult("e1");
        client.close();
      }
      catch(IOException i) {
        Log.e("Client", "Unexpected exception: " + i.getMessage());
        callback.onResult("e1");
        client.close();
      }
  }
}
