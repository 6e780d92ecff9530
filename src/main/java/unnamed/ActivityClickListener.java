/*
 * Click handler that resets the activity's current scene whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.welmelor.lib.YoActivity;

public final class ActivityClickListener implements View.OnClickListener
{
	private YoActivity activity;
	
	public ActivityClickListener(YoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.resetScene();
	}
}
