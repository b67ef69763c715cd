package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ezjoynetwork.cyrinia.GameApp;

import java.util.ArrayList;

import app.profile.BaseSprite;
import billing.BillingHelper;
import billing.CompletionRequest;
import billing.PurchaseDatabase;
import billing.PurchaseListener;
import net.session.ResultCallback;
import net.session.ServerSession;
import score.ScoreEntry;

/**
 * The app's commerce hub: the ad modules, coin packs through billing, the player's profile and
 * the leaderboard session.
 */
public class StoreManager
{
  public static final StoreManager instance = new StoreManager();
  static final String ADMOB = "admob";
  static final String APPLOVIN = "applovin";
  // Coin packs 0 to 5, one per button_buy_coin_1 to 6.
  static final String[] PACK_SKUS = { "coins_100", "coins_250", "coins_550", "coins_1200", "coins_2500", "coins_6000" };
  static final int[] PACK_COINS = { 100, 250, 550, 1200, 2500, 6000 };
  
  final AdModuleRegistry adManager = new AdModuleRegistry();
  // -1 before setup, 0 billing unavailable, 1 ready.
  int connectState = -1;
  BillingHelper billingHelper = null;
  final PurchaseListener inventoryListener = new PurchaseHandler(this);
  PurchaseDatabase purchaseDatabase = null;
  private BaseSprite profile = null;
  private CompletionRequest completionListener = null;
  private ServerSession session = null;
  
  private StoreManager() {}
  
  /**
   * GameApp.onCreate calls this after setContentView, since the AdMob module looks up the ad
   * layouts, and before any screen is built. It loads the profile, registers the ad modules, shows
   * the banner and starts billing. GameApp.onPause, onResume and onDestroy call pause(), resume()
   * and destroy().
   */
  public void init(Activity activity)
  {
    profile = new BaseSprite(activity.getSharedPreferences("profile", Context.MODE_PRIVATE));
    adManager.register(ADMOB, new AdMobAdModule(activity, ADMOB, "admob-banner", "admob-interstitial"));
    adManager.register(APPLOVIN, new AppLovinInterstitialModule(activity, APPLOVIN));
    adManager.showBanner(ADMOB);
    purchaseDatabase = new PurchaseDatabase(activity);
    connectState = -1;
    billingHelper = new BillingHelper();
    billingHelper.startSetup(new ResultHandler(this));
  }
  
  public void pause()
  {
    adManager.pauseAll();
  }
  
  public void resume()
  {
    adManager.resumeAll();
  }
  
  public void destroy()
  {
    adManager.destroyAll();
    if (billingHelper != null) {
      billingHelper.dispose();
    }
    purchaseDatabase.close();
  }
  
  /**
   * Whether screens keep the banner strip: init has run (it registers the banner module) and ads
   * are on. It stays the same while a screen is shown.
   */
  public boolean isAdLoaded()
  {
    return profile != null && profile.needsRefresh();
  }
  
  public void showAdmobInterstitial()
  {
    GameApp.instance.runOnUiThread(new DeferredAdLoad(this, ADMOB));
  }
  
  public void showBestAvailableAd()
  {
    if (adManager.isReady(APPLOVIN)) {
      GameApp.instance.runOnUiThread(new DeferredAdLoad(this, APPLOVIN));
    } else if (adManager.isReady(ADMOB)) {
      GameApp.instance.runOnUiThread(new DeferredAdLoad(this, ADMOB));
    }
  }
  
  public void refreshAds()
  {
    GameApp.instance.runOnUiThread(() -> adManager.showBanner(ADMOB));
  }
  
  public BaseSprite getProfile()
  {
    return profile;
  }
  
  public void purchaseCoins(int pack)
  {
    if (connectState == 1) {
      billingHelper.launchPurchaseFlow(PACK_SKUS[pack], inventoryListener);
    }
  }
  
  public void setCompletionListener(CompletionRequest request)
  {
    completionListener = request;
  }
  
  /**
   * Credits coins (from a paid pack, or the offer wall through GameApp.requestCoins) and runs the
   * completion listener.
   */
  public void onCoinsGranted(int coins)
  {
    profile.addCoins(coins);
    if (completionListener != null) {
      completionListener.onDone.run();
    }
  }
  
  public void loginToServer(Context context)
  {
    ServerSession newSession = new ServerSession();
    session = newSession.login(context) ? newSession : null;
  }
  
  public boolean isOnline()
  {
    return session != null;
  }
  
  public ServerSession getSession()
  {
    return session;
  }
  
  /**
   * Asks the server for the coin-total rank (entry 9999) and reports it; offline, nothing.
   */
  public void requestCoinRank(final SizeListener listener)
  {
    if (!isOnline()) {
      return;
    }
    ArrayList<ScoreEntry> entries = new ArrayList<ScoreEntry>();
    entries.add(new ScoreEntry(9999));
    session.requestScores(entries, new ResultCallback()
    {
      @Override
      public void onError() {}
      
      @Override
      public void onResult(ArrayList result)
      {
        listener.onRank(-1, ((ScoreEntry)result.get(0)).getRank());
      }
    });
  }
}
