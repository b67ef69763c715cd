package billing;

/**
 * Stand-in for the in-app billing service (Google Play billing v3) and its helper. Setup
 * succeeds, the inventory is empty, and every purchase answers unpaid.
 */
public class BillingHelper
{
  private boolean disposed = false;
  
  public void startSetup(BillingCallback callback)
  {
    callback.onStateChanged(new BillingResult(0));
  }
  
  public void queryInventoryAsync(PurchaseListener listener)
  {
    if (disposed) {
      throw new IllegalStateException("billing helper disposed");
    }
    // The inventory is empty: no owned purchase to report.
  }
  
  public void launchPurchaseFlow(String sku, PurchaseListener listener)
  {
    if (disposed) {
      throw new IllegalStateException("billing helper disposed");
    }
    // 1 = user cancelled: nothing was paid.
    listener.onPurchaseFinished(new BillingResult(1), sku, null);
  }
  
  public void dispose()
  {
    disposed = true;
  }
}
