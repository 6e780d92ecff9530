package unnamed;

import android.content.pm.PackageManager;

import com.welmelor.lib.YoActivity;

public final class VersionChecker
{
  public static VersionChecker instance;

  public VersionChecker()
  {
    YoActivity.getInstance().getPackageSuffix();
    PreferenceBuilderFactory.getInstance().openShared("version").load();
  }

  /**
   * Returns the installed versionCode of the com.welmelor.<name> package, or -1 when it is not
   * installed.
   */
  public static int getVersionCode(String paramString)
  {
    int i = -1;
    try {
      i = YoActivity.getInstance().getPackageManager().getPackageInfo("com.welmelor." + paramString, 0).versionCode;
    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace();
    }
    return i;
  }
}
