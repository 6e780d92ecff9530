package unnamed;

import android.graphics.Typeface;

/**
 * A font with an outline stroke of its own width and colour.
 */
public final class StrokeFont extends Font {

	private final float strokeWidth;
	private final int strokeColor;
	private final boolean strokeOnly;

	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly) {
		// Only the fill colour goes to Font. The stroke settings stay here and are fixed once
		// constructed.
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		this.strokeWidth = pStrokeWidth;
		this.strokeColor = pStrokeColor;
		this.strokeOnly = pStrokeOnly;
	}
}
