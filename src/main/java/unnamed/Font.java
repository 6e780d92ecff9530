package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A typeface at a size and colour, that measures the texts drawn in it.
 */
public class Font {

	private final Texture texture;
	private final Paint paint = new Paint();
	private final float size;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.texture = pTexture;
		this.size = pSize;
		this.paint.setTypeface(pTypeface);
		this.paint.setTextSize(pSize);
		this.paint.setAntiAlias(pAntiAlias);
		this.paint.setColor(pColor);
	}

	/** Width of the widest line. */
	public final float getStringWidth(final String pText) {
		float width = 0;
		// A limit of -1 keeps trailing empty lines, so "a\n" counts as two lines.
		for (final String line : pText.split("\n", -1)) {
			width = Math.max(width, this.paint.measureText(line));
		}
		return width;
	}

	/** One font size per line. */
	public final float getTextHeight(final String pText) {
		// Size 20 with "a\nb" gives 40; line spacing is not added.
		return this.size * pText.split("\n", -1).length;
	}
}
