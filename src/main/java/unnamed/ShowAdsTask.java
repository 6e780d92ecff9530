/*
 * Runnable that, when run, shows the given activity's ads through the static YoActivity.showAds.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class ShowAdsTask implements Runnable
{
	private YoActivity activity;
	
	public ShowAdsTask(YoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		YoActivity.showAds(this.activity);
	}

}
