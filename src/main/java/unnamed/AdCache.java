/*
 * Keeps ad images on local storage in step with the current config. refresh filters the config's
 * ads by impression caps, draws them at random until a quota of ads for the current screen
 * orientation is filled, and starts a fetch task for each needed image that isCached cannot find.
 * removeStaleFiles deletes prefixed files whose ad id is not in the config. All methods are static
 * and synchronized on the class, and that lock guards the shared cachedFiles set of names known to
 * be on disk.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AdCache
{
    // names of cached ad files seen so far
    private static Set cachedFiles = new HashSet();

    public static synchronized void refresh()
    {
        // number of ads for the current orientation to cache
        int limit = ConfigManager.getInstance().getConfig().adsToCache;

        Orientation orientation = AdLog.getOrientation();

        CachedAdConfig config = ConfigManager.getInstance().getConfig();
        List allAds = config.ads;
        List ads = new ArrayList();

        for (Iterator i = allAds.iterator(); i.hasNext();)
        {
            AdInfo ad = (AdInfo)i.next();
            // An ad stays eligible only while its impressions today and its total impressions are
            // both strictly below the config caps, so an ad exactly at a cap is dropped.
            if (AdStats.getTodayImpressions(ad) < config.maxDailyImpressions &&
                AdStats.getTotalImpressions(ad) < config.maxTotalImpressions)
            {
               ads.add(ad);
            }
        }

        List orientations = new ArrayList();
        List others = new ArrayList();

        // Only ads for the current orientation or BOTH count against limit, and the others are set
        // aside without using it. For example, with limit 2 in portrait and eligible A (BOTH), B
        // (LAND), C (PORT), D (PORT), the draws B, A, C give others [B] and orientations [A, C]
        // with limit 0, so the loop stops and D is never fetched. A limit of zero or less fetches
        // nothing.
        while (limit > 0 && !ads.isEmpty())
        {
            AdInfo adInfo = AdLog.pickRandomAd(ads);

            if (adInfo != null)
            {
                // Removing the drawn ad keeps it from being drawn twice and shrinks the list so
                // the loop can end.
                ads.remove(adInfo);

                if (adInfo.orientation == Orientation.BOTH || adInfo.orientation == orientation)
                {
                    limit--;

                    orientations.add(adInfo);
                }
                else
                {
                    others.add(adInfo);
                }
            }
        }

        // ads for the other orientation go last
        orientations.addAll(others);

        // fetch every needed ad image that is not cached yet
        for (Iterator i = orientations.iterator(); i.hasNext();)
        {
            AdInfo adInfo = (AdInfo)i.next();

            // A BOTH ad needs one image per orientation, so the current orientation is checked and
            // fetched first, then the opposite one.
            if (adInfo.orientation == Orientation.BOTH)
            {
                if (!isCached(AppContext.getInstance().getContext(), adInfo, AdLog.getOrientation()))
                {
                    fetchAd(adInfo, AdLog.getOrientation());
                }

                if (AdLog.getOrientation() == Orientation.PORT)
                {
                    if (!isCached(AppContext.getInstance().getContext(), adInfo, Orientation.LAND))
                    {
                        fetchAd(adInfo, Orientation.LAND);
                    }
                }
                else
                {
                    if (!isCached(AppContext.getInstance().getContext(), adInfo, Orientation.PORT))
                    {
                        fetchAd(adInfo, Orientation.PORT);
                    }
                }
            }
            else
            {
                if (!isCached(AppContext.getInstance().getContext(), adInfo, adInfo.orientation))
                {
                    fetchAd(adInfo, adInfo.orientation);
                }
            }
        }
    }

    /**
     * Starts one AdFetchTask for the given ad and orientation. It does not add the file name to
     * cachedFiles.
     */
    private static synchronized void fetchAd(AdInfo adInfo, Orientation orientation)
    {
        AdFetchTask task = new AdFetchTask();
        task.setAdInfo(adInfo);
        task.setOrientation(orientation);
        task.execute();
    }

    /**
     * Removes the name from cachedFiles as well as from app storage, so isCached cannot report a
     * deleted file.
     */
    private static synchronized void deleteCachedFile(String name)
    {
        AppContext.getInstance().getContext().deleteFile(name);
        cachedFiles.remove(name);
    }

    /**
     * The set is checked first. On a miss, the app's file list is scanned and every name with the
     * ad prefix is added to the set, so later lookups of those names skip the scan. A name that is
     * not on disk is never added, so each lookup of it scans again.
     */
    private static synchronized boolean isCached(Context context, AdInfo adInfo, Orientation orientation)
    {
        // check if in hash
        // check if file exists in filesystem private
        String cacheFileName = AdLog.buildCacheFileName(adInfo, orientation);

        boolean foundIt = false;

        if (cachedFiles.contains(cacheFileName))
        {
            foundIt = true;
        }
        else
        {
            for (String fileName : context.fileList())
            {
                if (fileName != null && fileName.startsWith("ABZ-Ad_"))
                {
                    if (cacheFileName.equals(fileName))
                    {
                        foundIt = true;
                    }

                    cachedFiles.add(fileName);
                }
            }
        }

        return foundIt;
    }

    /**
     * Only names that start with the ad prefix are parsed, and other app files are left alone. A
     * prefixed file is deleted when no ad in the current config has the id parsed from its name.
     */
    public static synchronized void removeStaleFiles()
    {
        // delete cached files of ads no longer in the config
        String[] list = AppContext.getInstance().getContext().fileList();

        for (int i = 0; i < list.length; i++)
        {
            String file = list[i];

            // parse ad id
            Long id = null;

            if (file.startsWith("ABZ-Ad_"))
            {
                // the ad id is the part after the prefix, up to the next _
                String rest = file.substring(7);
                String[] parts = rest.split("_");
                if (parts.length > 0)
                {
                    String adId = parts[0];
                    id = Long.parseLong(adId);
                }
            }

            if (id != null)
            {
                AdInfo adFound = null;
                List ads = ConfigManager.getInstance().getConfig().ads;
                for (Iterator j = ads.iterator(); j.hasNext();)
                {
                    AdInfo adInfo = (AdInfo)j.next();
                    if (adInfo.id == id)
                    {
                        adFound = adInfo;
                        break;
                    }
                }

                if (adFound == null)
                {
                    deleteCachedFile(file);
                }
            }
        }
    }

}
