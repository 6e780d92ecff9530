package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

/**
 * Records the install and any click_id from the launching intent for the AppDriver SDK.
 */
public final class AdTracker
{
  /**
   * Deletes files matching install…sendComplete whose names do not contain "cid".
   */
  private static void uploadClickId()
  {
    Context localContext = AppDriverConfig.appContext;
    File[] arrayOfFile;
    int j = (arrayOfFile = localContext.getFilesDir().listFiles(AppDriverUtil.createFileFilter(".*install(?!.*cid).*sendComplete"))).length;
    for (int i = 0; i < j; i++) {
      File localFile = arrayOfFile[i];
      localContext.deleteFile(localFile.getName());
    }
  }

  public static void trackInstall(Context paramContext, int paramInt, String paramString)
  {
    AppDriverConfig.init(paramInt, paramString, paramContext.getApplicationContext());
    // Null, class-cast and unsupported-operation exceptions below are swallowed, so install
    // tracking never breaks startup.
    AppDriverConfig.checkNotNull(null);
    try {
      if ((paramContext instanceof Activity)) {
        Uri localUri = ((Activity)paramContext).getIntent().getData();
        if (localUri != null) {
          String str = localUri.getQueryParameter("click_id");
          // Older marker files are cleared before the new click_id is written.
          if (str != null) {
            AppDriverUtil.logDebug("AppDriverTracker", "click_id: " + str);
            uploadClickId();
            AppDriverUtil.writeFile("appdriver_click_id", str);
          }
        }
      }
      new BrowserLaunchThread(paramContext, new Handler(), null).start();
    } catch (NullPointerException localNullPointerException) {
    } catch (ClassCastException localClassCastException) {
    } catch (UnsupportedOperationException localUnsupportedOperationException) {
    }
  }
}
