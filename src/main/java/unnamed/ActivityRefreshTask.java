package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Runnable wrapper so ad showing can be posted to another thread, typically the UI thread.
 */
public final class ActivityRefreshTask implements Runnable
{
	private YoActivity activity;
	
	public ActivityRefreshTask(YoActivity Value)
	{
		this.activity = Value;
	}
	
	@Override
	public final void run()
	{
		YoActivity.showAds(this.activity);
	}

}
