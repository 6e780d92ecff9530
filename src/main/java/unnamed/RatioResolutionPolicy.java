/*
 * Sizes the render surface to the largest rectangle with the width-to-height ratio given at
 * construction that fits inside the exact size the parent offers.
 */
package unnamed;

import android.view.View;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public final class RatioResolutionPolicy extends ResolutionPolicyBase {

	// ===========================================================
	// Fields
	// ===========================================================

	private final float ratio;

	// ===========================================================
	// Constructors
	// ===========================================================

	public RatioResolutionPolicy(final float pWidth, final float pHeight) {

		// pHeight must be non-zero; zero gives an infinite or NaN ratio.
		this.ratio = pWidth / pHeight;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final void onMeasure(final RenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int widthMode = View.MeasureSpec.getMode(pWidthMeasureSpec);
		final int heightMode = View.MeasureSpec.getMode(pHeightMeasureSpec);

		if(widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY) {
			throw new IllegalStateException("This IResolutionPolicy requires MeasureSpec.EXACTLY ! That means ");
		}

		final int measureWidth = View.MeasureSpec.getSize(pWidthMeasureSpec);
		final int measureHeight = View.MeasureSpec.getSize(pHeightMeasureSpec);

		final int measureWidthScaled = Math.round(measureHeight * this.ratio);
		final float measureHeightScaled = measureWidth / this.ratio;

		// With ratio 800/480, a 1280x800 space (1.6, narrower) gives 1280x768, while 1920x1080
		// (1.78, wider) gives 1800x1080; the cast avoids integer division.
		if((float) measureWidth / measureHeight < this.ratio) {
			pRenderSurfaceView.setMeasuredDimensionProxy(measureWidth, Math.round(measureHeightScaled));
		} else {
			pRenderSurfaceView.setMeasuredDimensionProxy(measureWidthScaled, measureHeight);
		}
	}
}
