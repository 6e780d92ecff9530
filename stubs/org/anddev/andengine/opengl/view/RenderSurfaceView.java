// Stand-in for the engine's GL surface: a plain view that draws nothing.

package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Engine;

/**
 * Stand-in for the engine's GL surface: a plain view that draws nothing. It measures itself
 * through the engine options' resolution policy and hands its touches to the engine.
 */
public class RenderSurfaceView extends View {

	private Engine engine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** There is no GL configuration to choose. */
	public void setEGLConfigChooser(final boolean pWithDepthBuffer) {
	}

	/**
	 * Only keeps the engine; AndEngine's view also renders frames through it.
	 */
	public void setRenderer(final Engine pEngine) {
		this.engine = pEngine;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		this.engine.getEngineOptions().resolutionPolicy.onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		this.setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return this.engine.onTouch(pEvent, this.getWidth(), this.getHeight());
	}
}
