/*
 * Listens for one server reply on a thread that its own constructor starts. run() reads a single
 * length-prefixed UTF string, passes it to the callback, and closes the whole SocketClient in the
 * finally block, so each connection delivers at most one reply. A read error also closes the
 * client, but without calling the callback.
 */
package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

final class SocketReader extends Thread {
  private Socket socket = null;
  private SocketClient client = null;
  private DataInputStream input = null;
	private StringCallback callback;

	public SocketReader(SocketClient outerClass, SocketClient client, Socket socket,  StringCallback c) {
	    this.client = client;
	    this.socket = socket;
	    callback = c;
	    try {
	        this.input = new DataInputStream(this.socket.getInputStream());
	    } catch (IOException e) {
	        Log.e("Client", "Error getting input stream: " + e);
	    	client.close();
	    	// Reported as a failed connection is; no reader runs without its input.
	    	callback.onResult("e1");
	    	return;
	    }
	    // The thread starts only after the input stream is set, so run() never reads through a
	    // null input.
	    this.start();  
	}

	public final void closeInput() {
	    try {
        if (this.input != null) this.input.close();
      } catch (IOException e) {
	    	Log.e("Client", "Error closing input stream: " + e);
	    }
	}

	   @Override
	   public final void run() {
       String response;
	      while (true) {
	          try {
	              response = this.input.readUTF();
	              callback.onResult(response);
	              break;
	          } catch (IOException e) {
	              Log.e("Client", "Listening error: " + e.getMessage());
	              client.close();
	              break;
	          } finally {
	        	  client.close();
	          }
	      } 
	  }
	}
