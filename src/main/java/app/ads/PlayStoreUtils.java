/*
 * Looks up installed apps through the application's package manager. It returns -1 for a package
 * that is not installed.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ezjoynetwork.cyrinia.GameApp;

public class PlayStoreUtils
{
  public static boolean isPlayStoreInstalled()
  {
    // True exactly when the fixed package name resolves. The -1 from getVersionCode marks a
    // missing package.
    return getVersionCode("com.android.vending") != -1;
  }
  
  public static int getVersionCode(String packageName)
  {
    int versionCode = -1;
    try
    {
      PackageInfo myInfo = GameApp.instance.getPackageManager().getPackageInfo(packageName, 0);
      versionCode = myInfo.versionCode;
    }
    catch (PackageManager.NameNotFoundException ignorable) {}
    return versionCode;
  }
}
