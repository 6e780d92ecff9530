/*
 * Ad view whose content is drawn rotated 90 degrees clockwise about its top-left corner.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.welmelor.lib.YoActivity;

public final class RotatedAdView extends AdView{
	 public RotatedAdView(YoActivity activity, Activity context, AdSize adSize, String adUnitId)
	 {
		 super(context, adSize, adUnitId);
	 }
	 @Override
	 public final void onDraw(Canvas canvas) {
	 
	 canvas.save();
	 //Rotate at upper-left corner
	 canvas.rotate(90, 0, 0);
	 super.onDraw(canvas);
	 // restore pairs with save, so the rotation does not carry into later drawing on the same
	 // canvas.
	 canvas.restore();
	 }
}
