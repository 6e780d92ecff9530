package unnamed;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text that can be changed after it is built, up to its maximum length.
 */
public class ChangeableText extends Text {

	private final int maxLength;
	private int blendSource = GL10.GL_ONE, blendDestination = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		// With no maximum given, the first text's length is the limit, so a longer text set later
		// is cut.
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pMaxLength) {
		super(pX, pY, pFont, pText);
		this.maxLength = pMaxLength;
	}

	/** Longer texts are cut to the maximum length. */
	public final void setText(final String pText) {
		// Example: with a maximum of 5, "Score 100" becomes "Score".
		this.updateText(pText.length() > this.maxLength ? pText.substring(0, this.maxLength) : pText);
	}

	/** Sets the blend function (GL source and destination factors) used for this text. */
	public void setBlendFunction(final int pSource, final int pDestination) {
		this.blendSource = pSource;
		this.blendDestination = pDestination;
	}

	/** Per-frame hook, run before the text's modifiers and children update. */
	public void onBeforeUpdate(final float pSecondsElapsed) {
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		// The hook runs before super.onUpdate, so changes made in it are seen by the same frame's
		// modifiers and children.
		this.onBeforeUpdate(pSecondsElapsed);
		super.onUpdate(pSecondsElapsed);
	}
}
