/*
 * Worker thread that, once isSupported passes, lists files named appdriver_*incomplete_data, sorts
 * them by their JSON timestamp and reads each as JSON to pick a URL. The last non-null URL found
 * is opened with ACTION_VIEW by posting a StartActivityTask to the handler, so startActivity runs
 * on the handler's thread. action starts as null and becomes "install" on run, and mode is set to
 * 1 by the constructor, so the case 1 branch is the one taken.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.analytics.tracking.android.Log;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserLaunchThread extends Thread {

    private int mode;
    private Handler handler;
    private String action;
    Context context;

    public BrowserLaunchThread(Context context, Handler handler, String action) {
        this.context = context;
        this.handler = handler;
        this.action = null;
        this.mode = 1;
    }

    @Override
    public final void run() {
        if (AppDriverUtil.isSupported()) {
            switch (this.mode) {
                case 1: {
                    if (this.action == null) {
                        this.action = "install";
                    }
                    List<File> files = Arrays.asList(AppDriverConfig.appContext.getFilesDir().listFiles(new IncompleteDataFilter()));
                    // Sorting is ascending by timestamp; later files overwrite trackingUrl, so the
                    // newest file that yields a URL wins.
                    Collections.sort(files, new TimestampComparator());
                    String trackingUrl = null;
                    for (File keepFile : files) {
                        String data = AppDriverUtil.readFile(keepFile.getName());
                        if (data != null) {
                            String fileUrl;
                            try {
                                JSONObject jsonObj = new JSONObject(data);
                                // These getters throw JSONException when a required key is missing
                                // or of the wrong type, so such a file yields no URL;
                                // "requirement" is the only optional key.
                                jsonObj.getInt("tracking_mode");
                                jsonObj.getString("ADVERTISEMENT".toLowerCase());
                                if (jsonObj.has("REQUIREMENT".toLowerCase())) {
                                    jsonObj.getString("REQUIREMENT".toLowerCase());
                                }
                                jsonObj.getInt("advertisement_type");
                                // After isSupported, this can still be null when the ping got a
                                // status other than 200 or 401, and then every file is skipped.
                                if (AppDriverConfig.serverAllowed == null) {
                                    continue;
                                }
                                if (Log.a()) {
                                    fileUrl = null;
                                } else if (Log.b()) {
                                    fileUrl = null;
                                } else {
                                    ((Log) null).a_3();
                                    fileUrl = ((Log) null).a;
                                }
                            } catch (JSONException e) {
                                AppDriverUtil.logException("AppDriverTrackerThread",  "falied to parse json", e);
                                fileUrl = null;
                            }
                            if (fileUrl != null) {
                                trackingUrl = fileUrl;
                            }
                        }
                    }
                    // A URL alone is not enough; a context is needed to start the activity.
                    if ((trackingUrl != null) && (this.context != null)) {
                        AppDriverUtil.logInfo("AppDriverTrackerThread", "launch browser:" + trackingUrl);
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(trackingUrl));
                        // Starting an activity from a non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK. From an activity, NO_HISTORY keeps the opened
                        // screen out of the back stack.
                        if ((this.context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        this.handler.post(new StartActivityTask(this, intent));
                    }
                    break;
                }
            }
        }
    }
}
