package billing;

/**
 * Receives a finished purchase, and each owned purchase found by an inventory query.
 */
public interface PurchaseListener
{
  void onPurchaseFinished(BillingResult result, String sku, String orderId);
}
