/*
 * Checks StoreManager against a Robolectric-built GameApp: coins, item counts and level records
 * must survive a second init; a coin pack pays only on a reported paid order, and only once for
 * each order id; and the ad manager must be ready after the menu has run for ten seconds.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ezjoynetwork.cyrinia.GameApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.data.Progress;
import app.progress.LevelRecord;
import billing.BillingResult;
import billing.CompletionRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StoreManagerTest {

	/**
	 * JUnit makes a new test instance for each method, so each test gets its own activity, but the
	 * store is the shared singleton.
	 */
	private final Activity activity = Robolectric.buildActivity(GameApp.class).setup().get();
	private final StoreManager store = StoreManager.instance;

	@Test
	public void coinsStocksAndLevelRecordsSurviveARestart() {
		store.init(activity);
		store.getProfile().addCoins(120);
		store.getProfile().setItemCount(1, 3);
		new Progress(activity).setLevelStars(4, 2, 3, 1500);

		// The second init re-reads the stored profile, so the checks below test what init loads
		// back.
		store.init(activity); // the app starts again
		assertEquals(120, store.getProfile().getCoins());
		assertEquals(3, store.getProfile().getItemCount(1));
		LevelRecord record = new Progress(activity).getRecord(4);
		assertEquals(3, record.stars);
		assertEquals(1500, record.bestScore);
		assertNull(new Progress(activity).getRecord(5));
	}

	@Test
	public void coinPackAddsCoinsOnlyWhenPaid() {
		store.init(activity);
		int[] done = { 0 };
		// The one-element array lets the lambda count its calls to onDone.
		store.setCompletionListener(new CompletionRequest(() -> done[0]++, null, null));
		store.purchaseCoins(1);
		assertEquals(0, store.getProfile().getCoins());
		assertEquals(0, done[0]);

		// A paid order, as billing would report it; reported again (the inventory at the next
		// start), it is not paid twice.
		store.inventoryListener.onPurchaseFinished(new BillingResult(0), StoreManager.PACK_SKUS[2], "order.1");
		// The same order id reported twice must credit the pack once: the balance equals one
		// PACK_COINS entry and onDone ran once.
		store.inventoryListener.onPurchaseFinished(new BillingResult(0), StoreManager.PACK_SKUS[2], "order.1");
		assertEquals(StoreManager.PACK_COINS[2], store.getProfile().getCoins());
		assertEquals(1, done[0]);
	}

	@Test
	public void menuCountShowsAnInterstitialThatClosesAndReloads() {
		Robolectric.buildActivity(GameApp.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad != null && !ad.isShowing());
		assertTrue(store.adManager.isReady(StoreManager.ADMOB));
	}
}
