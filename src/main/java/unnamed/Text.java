package unnamed;

/**
 * A shape showing a string in a font; its size is the font's measure of the string.
 */
public class Text extends Shape {

	private final Font font;
	private String text;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getTextHeight(pText));
		this.font = pFont;
		this.text = pText;
	}

	protected void updateText(final String pText) {
		this.text = pText;
		// The size is measured again for each new text, so a longer string makes the shape wider.
		this.setSize(this.font.getStringWidth(pText), this.font.getTextHeight(pText));
	}

	public final String getText() {
		return this.text;
	}
}
