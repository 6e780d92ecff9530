/*
 * Downloads one ad for a chosen orientation and passes the 200 response stream to AdLog.saveAd.
 * The URL comes from the configured template with {pi} set to the publisher id, {ai} to the ad id,
 * {at} to a device-type code and {o} to the orientation name. setAdInfo and setOrientation must
 * both be called before sendRequest. Codes of 500 or more raise ServerException; other non-200
 * codes are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AdFetchTask extends AsyncHttpTask {
    private AdInfo adInfo;

    private Orientation orientation;

    public final void setAdInfo(AdInfo ad)
    {
        adInfo = ad;
    }

    @Override
    protected final void sendRequest() throws IOException, ServerException
    {
        HttpURLConnection connection = null;
        try
        {
            // fill in the placeholders of the configured ad url template
            String url = AdLog.replacePlaceholder(AdLog.replacePlaceholder(ConfigManager.getInstance().getConfig().adUrlTemplate, "{pi}", Long.toString(ConfigManager.getInstance().getConfig().publisherId)), "{ai}", Long.toString(this.adInfo.adId));
            // The tablet code is used only when the device is a tablet and adInfo.tablet is true;
            // any other combination gets the phone code. {o} takes orientation.name(), e.g. LAND.
            String fullUrl = AdLog.replacePlaceholder(DeviceType.TABLET.equals(AdLog.isTablet(AppContext.getInstance().getContext()) ? DeviceType.TABLET : DeviceType.PHONE) && this.adInfo.tablet
                    ? AdLog.replacePlaceholder(url, "{at}", DeviceType.TABLET.getCode()) : AdLog.replacePlaceholder(url, "{at}", DeviceType.PHONE.getCode()), "{o}", this.orientation.name());
            connection = openGet(new URL(fullUrl));
            int responseCode = connection.getResponseCode();
            if(responseCode == 200) {
                // saveAd gets the live stream, and is called before the finally block disconnects
                // the connection.
                AdLog.saveAd(AppContext.getInstance().getContext(), connection.getInputStream(), this.adInfo, this.orientation);
            } else if(responseCode >= 500) {
                throw new ServerException((new StringBuilder("Server Error : ")).append(responseCode).toString());
            }
        }
        finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void setOrientation(Orientation orientation)
    {
        this.orientation = orientation;
    }

    @Override
    protected final boolean shouldReadResponse()
    {
        return true;
    }
}
