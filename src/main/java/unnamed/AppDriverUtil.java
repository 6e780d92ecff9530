/*
 * Static helpers the SDK shares: choosing the base URL, flag-gated logging, JST date text, UTF-8
 * files in the app's private storage, signed query strings, and the server ping that isSupported
 * depends on. The file helpers and checkServerAllowed read AppDriverConfig.appContext and
 * appVersion, so AppDriverConfig.init must have run first. A request is signed by joining the
 * sorted parameter values and the key with ";" and hashing the result with SHA-256.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public final class AppDriverUtil {

    /**
     * errorLogging gates logDebug as well as the error logs, and infoLogging gates only logInfo;
     * both also choose the base URL in getBaseUrl.
     */
    private static Boolean errorLogging = false;
    private static Boolean infoLogging = false;

    /**
     * The flags are checked first. With both false, the base is the appdriver.base system property
     * or its default. Callers append the version path directly, so the value needs its trailing
     * slash.
     */
    public static String getBaseUrl() {
        if (infoLogging) {
            return "http://192.168.50.38:3003/";
        } else if (errorLogging) {
            return "";
        }
        // -Dappdriver.base=<url> points the tracking pings at another server, e.g. a local stand-in
        return System.getProperty("appdriver.base", "http://thetmre.com/");
    }

    public static void logDebug(String tag, String msg) {
        if (errorLogging) {
            Log.i(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (infoLogging) {
            Log.i(tag, msg);
        }
    }

    /**
     * Returns the UUID stored in the private file "appdriver_uuid". If the file is missing or
     * unreadable, a random UUID is generated and written, so later calls get the same value.
     * writeFile swallows errors, though, so if the write fails each call makes a fresh UUID.
     */
    static String getOrCreateUuid() {
        String uuid = readFile("appdriver_uuid");
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            writeFile("appdriver_uuid", uuid);
        }
        return uuid;
    }

    public static FilenameFilter createFileFilter(String pattern) {
        return new RegexFilenameFilter(pattern);
    }

    static String nullToEmpty(String src) {
        if (src == null) {
            return "";
        }
        return src;
    }

    public static String formatDate(Date date) {
        return createDateFormat().format(date);
    }

    /**
     * Returns null when the text doesn't match the pattern; the ParseException only reaches
     * logException.
     */
    public static Date parseDate(String str) {
        Date date = null;
        try {
            date = createDateFormat().parse(str);
        } catch (ParseException e) {
            logException("AppDriverUtil", "convertStringToDate", e);
        }
        return date;
    }

    /**
     * A new formatter is built per call, so no SimpleDateFormat instance is shared between
     * callers. The pattern carries no zone, so the JST setting fixes which instant the text means
     * in both directions.
     */
    private static DateFormat createDateFormat() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("JST"));
        return df;
    }

    public static void logErrorMessage(String tag, String msg) {
        if (errorLogging) {
            Log.e(tag, msg);
        }
    }

    public static void logException(String tag, String msg, Throwable tr) {
        if (errorLogging) {
            Log.e(tag, msg + ": " + tr.toString());
        }
    }

    /**
     * Builds "k1=enc(v1)&k2=enc(v2)&...&digest=hex", walking the keys in the map's sorted order.
     * Values are URL-encoded as UTF-8 in the query but go raw into the digest input
     * "v1;v2;...;signKey", and keys are not hashed. For example, {app="1.0-3"} with key K gives
     * "app=1.0-3&digest=" plus sha256Hex("1.0-3;K").
     */
    public static String makeSignedParamString(SortedMap<String, String> params, String signKey) {
        StringBuilder ret = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        for (String key : params.keySet()) {
            ret.append(key);
            ret.append("=");
            try {
                ret.append(URLEncoder.encode((String)params.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                logException("AppDriverUtil", "makeSignedParamString", e);
            }
            // Every pair ends with "&", so "digest=" always follows directly, even for an empty
            // map, whose digest is over signKey alone.
            ret.append("&");
            joined.append((String)params.get(key));
            joined.append(";");
        }
        joined.append(signKey);
        ret.append("digest=").append(sha256Hex(joined.toString()));
        return ret.toString();
    }

    /**
     * Turns the 32-byte hash into 64 lowercase hex characters; the input bytes come from the
     * platform default charset.
     */
    private static String sha256Hex(String str) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            logException("AppDriverUtil", "sha256ToHexString", e);
        }
        StringBuilder sb = new StringBuilder();
        digest.update(str.getBytes());
        byte[] bytes = digest.digest();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps a signed byte to 0..255, and single-digit results get a
            // leading zero, so a byte of 10 becomes "0a".
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Returns the file's text, or null when the file is missing, an I/O error occurs or appContext
     * is null; an existing empty file gives "".
     */
    public static String readFile(String fileName) {
        String contents = null;
        BufferedReader br;
        logDebug("AppDriverUtil", fileName);
        StringBuilder fileData = new StringBuilder();
        try {
            FileInputStream fis = AppDriverConfig.appContext.openFileInput(fileName);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            // readLine strips line terminators, so the lines are joined without breaks: "a\nb"
            // comes back as "ab".
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                fileData.append(line);
            }
            br.close();
            isr.close();
            fis.close();
            contents = fileData.toString();
        } catch (NullPointerException e) {
            ;
        } catch (FileNotFoundException e2) {
        } catch (IOException e3) {
        }
        return contents;
    }

    /**
     * MODE_PRIVATE replaces any existing content. Every failure, including a null appContext, is
     * silently ignored.
     */
    public static void writeFile(String fileName, String contents) {
        PrintWriter pw;
        try {
            FileOutputStream fos = AppDriverConfig.appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            pw = new PrintWriter(osw);
            pw.append(contents);
            // Closing the PrintWriter flushes the text through the UTF-8 writer into the file
            // stream.
            pw.close();
            fos.close();
        } catch (NullPointerException e) {
            ;
        } catch (UnsupportedEncodingException e2) {
        } catch (FileNotFoundException e3) {
        } catch (IOException e4) {
        }
    }

    /**
     * Any value other than exactly "landscape", null included, requests portrait.
     */
    public static void setOrientation(Activity activity, String orientation) {
        if ("landscape".equals(orientation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static String getOrientationName(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "landscape";
        }
        return "portrait";
    }

    /**
     * Returns false on Android release "1.6" or when init has not supplied a context. Otherwise it
     * returns checkServerAllowed's answer, which may make a network call of up to about two
     * 5-second timeouts, so callers run it off the UI thread.
     */
    static boolean isSupported() {
        boolean result = true;
        String sdkVersion = Build.VERSION.RELEASE;
        logDebug("AppDriverUtil", "OS version : " + sdkVersion);
        if (sdkVersion.equals("1.6")) {
            result = false;
        }
        if (AppDriverConfig.appContext == null) {
            result = false;
        }
        // the server is only pinged when the other checks passed
        if (result && !checkServerAllowed()) {
            return false;
        }
        return result;
    }

    /**
     * Answers in this order: a cached serverAllowed; a stop file whose content equals the current
     * appVersion, which caches false with no network call; otherwise a ping. A 401 caches false
     * and writes the stop file, so later runs skip the ping until the app version changes. A 200
     * caches true, any other status returns true uncached, and a network error returns false and
     * clears the cache.
     */
    static boolean checkServerAllowed() {
        boolean result = false;
        String appVersion = "";
        if (AppDriverConfig.serverAllowed != null) {
            result = AppDriverConfig.serverAllowed;
        } else {
            StringBuilder path = joinStrings(new String[]{"appdriver_", "stop_sdk"});
            String buffer = path.toString();
            appVersion = readFile(buffer);
            if (appVersion == null || !appVersion.equals(AppDriverConfig.appVersion)) {
                DefaultHttpClient client = new DefaultHttpClient();
                client.getParams();
                // 5000 ms limits for connecting and for waiting on the response.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpConnectionParams.setSoTimeout(client.getParams(), 5000);
                String baseUrl = getBaseUrl();
                String majorVersion = "3";
                String minorVersion = "0";
                int appId = AppDriverConfig.appId;
                // App id 42 gives "<base>3.0.42z", followed below by
                // "?app=<appVersion>&digest=...".
                path = joinStrings(new String[]{baseUrl, majorVersion, ".", minorVersion, ".", String.valueOf(appId), "z"});
                SortedMap<String, String> params = new TreeMap<String, String>();
                params.put("app", AppDriverConfig.appVersion);
                String digest = makeSignedParamString(params, AppDriverConfig.signKey);
                path.append("?").append(digest);
                HttpGet get = new HttpGet(path.toString());
                try {
                    HttpResponse response = client.execute(get);
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 401) {
                        AppDriverConfig.serverAllowed = false;
                        writeFile(buffer, AppDriverConfig.appVersion);
                        logDebug("AppDriverUtil", "ping response is 401");
                        return false;
                    } else if (statusCode == 200) {
                        logDebug("AppDriverUtil", "ping response is 200");
                        AppDriverConfig.serverAllowed = true;
                    } else {
                        logDebug("AppDriverUtil", "ping response is not 401 or 200. It's " + statusCode);
                    }
                    // Reached for 200 and for unexpected codes; only 200 is cached, so an odd
                    // status makes the next call ping again.
                    return true;
                } catch (ClientProtocolException e) {
                    AppDriverConfig.serverAllowed = null;
                    logException("AppDriverUtil",  "ClientProtocolException", e);
                    return false;
                } catch (IOException e) {
                    AppDriverConfig.serverAllowed = null;
                    logException("AppDriverUtil",  "IOException", e);
                    return false;
                } finally {
                    client.getConnectionManager().shutdown();
                }
            } else {
                // The stop file holds the running app version, so the SDK stays off without asking
                // the server.
                AppDriverConfig.serverAllowed = false;
            }
        }
        return result;
    }

    private static StringBuilder joinStrings(String... strs) {
        StringBuilder ret = new StringBuilder();
        for (String str : strs) {
            ret.append(str);
        }
        return ret;
    }
}
