/*
 * Wraps one text string; the constructor's argument replaces the empty default.
 */
package unnamed;

public final class SocketMessage {
	
	public SocketMessage(String text) {
		this.text = text;
	}
	String text = "";
}
