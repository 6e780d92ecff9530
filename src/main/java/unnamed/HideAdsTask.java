/*
 * Runnable that, when run, hides the given activity's ads through the static YoActivity.hideAds.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class HideAdsTask implements Runnable
{
	private YoActivity activity;
	
	public HideAdsTask(YoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		YoActivity.hideAds(this.activity);
	}
}
