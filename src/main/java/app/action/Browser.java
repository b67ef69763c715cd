package app.action;

import android.content.Intent;
import android.net.Uri;

import com.ezjoynetwork.cyrinia.GameApp;

/**
 * Opens links in another app through ACTION_VIEW intents.
 */
public class Browser
{
  public static void openUrl(String url)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    GameApp.instance.startActivity(intent);
  }
  
  /**
   * The same, through a chooser with the given title.
   */
  public static void openUrlWithTitle(String title, String url)
  {
    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    GameApp.instance.startActivity(intent);
  }
}
