package unnamed;

import java.util.Date;

/**
 * Limits ad requests within a time window of AdConfig.maxTime seconds, using static state shared
 * by all callers.
 */
public final class RequestCounter {
    private static int requestCount;
    private static Date startDate;
    
    static {
        startDate = null;
        requestCount = 0;
    }

    /**
     * The first call, or any call after the window expires, restarts the window and is always
     * allowed.
     */
    public static boolean allowRequest() {
        boolean b = true;
        AdLog.debug("RequestConuter", "CURRENT_NUM=" + requestCount);
        AdLog.debug("RequestConuter", "startDate=" + startDate);
        if (startDate == null) {
            reset();
            return b;
        }
        Date nowDate = new Date();
        AdLog.debug("RequestConuter", "nowDate=" + nowDate);
        long nowTime = nowDate.getTime();
        AdLog.debug("RequestConuter", "startDate-nowDate=" + (nowTime - startDate.getTime()));
        long currentTime = nowDate.getTime();
        // maxTime is in seconds and the dates are in milliseconds, so 60 gives 60000 ms.
        if (currentTime - startDate.getTime() > AdConfig.maxTime * 1000) {
            reset();
            return b;
        }
        int count = requestCount;
        // With maxRequestNum 3, the resetting call plus four more pass before calls are refused.
        if (count > AdConfig.maxRequestNum) {
            b = false;
        } else {
            requestCount++;
        }

        return b;
    }

    private static void reset() {
        AdLog.debug("RequestConuter", "reset");
        startDate = new Date();
        RequestCounter.requestCount = 0;
    }
}
