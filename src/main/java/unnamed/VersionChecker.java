/*
 * Looks up package versions: getVersionCode asks the PackageManager about another com.welmelor
 * package. The constructor only triggers the package suffix lookup and loads the version
 * preferences.
 */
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
   * Returns the installed versionCode of the com.welmelor.<game> package, or -1 when it is not
   * installed.
   */
  public static int getVersionCode(String game)
  {
    int versionCode = -1;
    try {
      // Flags 0 asks for basic package info only, which still includes versionCode.
      versionCode = YoActivity.getInstance().getPackageManager().getPackageInfo("com.welmelor." + game, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }
}
