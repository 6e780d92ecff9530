/*
 * Records an install referral. trackInstall sets up AppDriverConfig, and when the launching
 * Activity's data URI carries a click_id, it deletes matching completed-install files before
 * saving the new id. It then starts a BrowserLaunchThread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

public final class AdTracker
{
  private static void deleteSentInstallFiles()
  {
    Context context = AppDriverConfig.appContext;
    File[] files;
    // Files in the app's files directory whose names match the install-then-sendComplete pattern
    // are listed, skipping names with cid after install, and each one is deleted by name.
    int count = (files = context.getFilesDir().listFiles(AppDriverUtil.createFileFilter(".*install(?!.*cid).*sendComplete"))).length;
    for (int i = 0; i < count; i++) {
      File file = files[i];
      context.deleteFile(file.getName());
    }
  }

  public static void trackInstall(Context context, int appId, String signKey)
  {
    AppDriverConfig.init(appId, signKey, context.getApplicationContext());
    AppDriverConfig.ensureUuid(null);
    // NullPointerException, ClassCastException and UnsupportedOperationException are caught and
    // ignored; any of them also skips starting the thread.
    try {
      if ((context instanceof Activity)) {
        Uri uri = ((Activity)context).getIntent().getData();
        if (uri != null) {
          String clickId = uri.getQueryParameter("click_id");
          if (clickId != null) {
            AppDriverUtil.logDebug("AppDriverTracker", "click_id: " + clickId);
            deleteSentInstallFiles();
            AppDriverUtil.writeFile("appdriver_click_id", clickId);
          }
        }
      }
      new BrowserLaunchThread(context, new Handler(), null).start();
    } catch (NullPointerException e) {
    } catch (ClassCastException e) {
    } catch (UnsupportedOperationException e) {
    }
  }
}
