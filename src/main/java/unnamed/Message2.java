package unnamed;

public final class Message2 {
	
	public Message2(String text) {
		this.text = text;
	}
	String text = "";
}
