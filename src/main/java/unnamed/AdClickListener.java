/*
 * Handles a tap on the ad image. On the first tap only, it starts a click-reporting task, fills
 * publisher and device values into the ad's link, and opens the link with a view intent. It then
 * asks AdOverlay to fade out and finish the activity. Any Throwable thrown along the way is logged
 * instead of reaching the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AdClickListener implements View.OnClickListener
{
    private String publisherKey;
    private AdInfo ad;
    private Activity activity;
    /**
     * Set on the first tap and never reset, so repeated taps on the same listener report the click
     * and open the link only once.
     */
    private boolean clicked;

    AdClickListener(AdInfo adInfo, String publisherKey, Activity activity)
    {
        this.ad = adInfo;
        this.publisherKey= publisherKey;
        this.activity = activity;
        this.clicked = false;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            if (!clicked)
            {
                // Set before any other work, so even if a later step throws, the next tap does
                // nothing.
                clicked = true;
                // record the click
                AdClickTask task = new AdClickTask();
                task.setAdInfo(ad);
                task.setPublisherKey(publisherKey);
                task.execute();

                // Open the ad's link and then dismiss the overlay
                String linkURL = ad.linkUrl;
                // Replace the macros in the link
                linkURL = AdLog.replacePlaceholder(linkURL, "{publisherId}", Long.toString(ConfigManager.getInstance().getConfig().publisherId));
                // Each placeholder is replaced in turn. The id, MAC address and IMEI values go in
                // raw and also as MD5 and SHA-1 hashes.
                linkURL = AdLog.replacePlaceholder(linkURL, "{androidId}", AdLog.getUid(activity));
                linkURL = AdLog.replacePlaceholder(linkURL, "{androidIdMD5}", AdLog.hash("MD5", AdLog.getUid(activity)));
                linkURL = AdLog.replacePlaceholder(linkURL, "{androidIdSHA1}", AdLog.hash("SHA-1", AdLog.getUid(activity)));

                linkURL = AdLog.replacePlaceholder(linkURL, "{macAddress}", AdLog.getMacAddress(activity));
                linkURL = AdLog.replacePlaceholder(linkURL, "{macAddressMD5}", AdLog.hash("MD5", AdLog.getMacAddress(activity)));
                linkURL = AdLog.replacePlaceholder(linkURL, "{macAddressSHA1}", AdLog.hash("SHA-1", AdLog.getMacAddress(activity)));

                linkURL = AdLog.replacePlaceholder(linkURL, "{imei}", AdLog.getDeviceUdid(activity));
                linkURL = AdLog.replacePlaceholder(linkURL, "{imeiMD5}", AdLog.hash("MD5", AdLog.getDeviceUdid(activity)));
                linkURL = AdLog.replacePlaceholder(linkURL, "{imeiSHA1}", AdLog.hash("SHA-1", AdLog.getDeviceUdid(activity)));


                try
                {
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL));
                    activity.startActivity(view);
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    // if it is a market url, retry with the web store url
                    if (linkURL.startsWith("market"))
                    {
                        if (linkURL.startsWith("market://details?"))
                        {
                            linkURL = linkURL.replace("market://details?", "https://play.google.com/store/apps/details?");
                        }
                        else if (linkURL.startsWith("market://search?"))
                        {
                            linkURL = linkURL.replace("market://search?", "https://play.google.com/store/search?");
                        }

                        // A second failure is ignored, so the overlay still closes.
                        try
                        {
                            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL));
                            activity.startActivity(view);
                        }
                        catch (ActivityNotFoundException ex2)
                        {
                        }
                    }
                }

                // Runs whether or not a link opened. Any exception from startActivity other than
                // ActivityNotFoundException skips this call and goes to the outer catch.
                AdOverlay.dismiss(activity);
            }
        }
        catch (Throwable ex)
        {
            AdBuddizLog.logException("ABAdDisplayer.onClick() Ad Exception : ", ex);
        }
    }
}
