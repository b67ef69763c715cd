package app.ads;

import java.util.Arrays;

import billing.BillingResult;
import billing.PurchaseListener;

/**
 * A paid coin pack is recorded in the purchase database, then its coins are granted, once per order.
 */
class PurchaseHandler
  implements PurchaseListener
{
  final StoreManager owner;
  
  PurchaseHandler(StoreManager storeManager)
  {
    owner = storeManager;
  }
  
  @Override
  public void onPurchaseFinished(BillingResult result, String sku, String orderId)
  {
    if (!result.isSuccess() || !owner.purchaseDatabase.insert(orderId, sku, System.currentTimeMillis())) {
      return;
    }
    owner.onCoinsGranted(StoreManager.PACK_COINS[Arrays.asList(StoreManager.PACK_SKUS).indexOf(sku)]);
  }
}
