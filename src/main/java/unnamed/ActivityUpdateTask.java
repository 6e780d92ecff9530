package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Runnable wrapper so ad hiding can be posted to another thread, typically the UI thread.
 */
public final class ActivityUpdateTask implements Runnable
{
	private YoActivity activity;
	
	public ActivityUpdateTask(YoActivity Value)
	{
		this.activity = Value;
	}
	
	@Override
	public final void run()
	{
		YoActivity.hideAds(this.activity);
	}
}
