/*
 * Limits requests with a static counter over a window of AdConfig.maxTime seconds. allowRequest
 * opens a new window when none exists or the current one has expired, and otherwise counts
 * requests until AdConfig.maxRequestNum is exceeded.
 */
package unnamed;

import java.util.Date;

public final class RequestCounter {
    private static int requestCount;
    private static Date startDate;
    
    static {
        startDate = null;
        requestCount = 0;
    }

    public static boolean allowRequest() {
        boolean allowed = true;
        AdLog.debug("RequestConuter", "CURRENT_NUM=" + requestCount);
        AdLog.debug("RequestConuter", "startDate=" + startDate);
        if (startDate == null) {
            reset();
            return allowed;
        }
        Date nowDate = new Date();
        AdLog.debug("RequestConuter", "nowDate=" + nowDate);
        long nowTime = nowDate.getTime();
        AdLog.debug("RequestConuter", "startDate-nowDate=" + (nowTime - startDate.getTime()));
        if (nowTime - startDate.getTime() > AdConfig.maxTime * 1000) {
            reset();
            return allowed;
        }
        // The check runs before the increment, and the call that opens the window is not counted.
        // With maxRequestNum 2, calls 1 to 4 in one window are allowed and call 5 is refused.
        if (requestCount > AdConfig.maxRequestNum) {
            allowed = false;
        } else {
            requestCount++;
        }

        return allowed;
    }

    private static void reset() {
        AdLog.debug("RequestConuter", "reset");
        startDate = new Date();
        RequestCounter.requestCount = 0;
    }
}
