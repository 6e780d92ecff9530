package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public final class SocketClient
{

	// initialize socket and input output streams
	Socket socket = null;
	DataOutputStream output = null;
	SocketReader reader = null;
	boolean connected = false;

	// Connects to the given address; the connection always uses port 4000
	public SocketClient(String address, int port, StringCallback stringCallback, SocketMessage message) {
		(new ConnectThread(this, address, 4000, stringCallback, message)).start();
		return;
	}

	/**
	 * The reader calls this more than once, so every step checks for null.
	 */
	public final void close() {
    connected = false;
		try {
      if (output != null) output.close();
      if (socket != null) socket.close();
		} catch (IOException i) {
		  i.printStackTrace();
		}
    // This is outside the try, so the input is closed even if closing the socket throws.
    if (reader != null) reader.closeInput();
	}

}
