/*
 * Billing callback: after a successful connection it starts an inventory query. On a failed
 * result, or when the query throws, it resets the manager's state.
 */
package app.ads;

import billing.BillingCallback;
import billing.BillingResult;

class ResultHandler
  implements BillingCallback
{
  final StoreManager owner;
  
  ResultHandler(StoreManager storeManager)
  {
    owner = storeManager;
  }
  
  @Override
  public void onStateChanged(BillingResult result)
  {
    if (!result.isSuccess())
    {
      // On failure the helper is left as it is; only connectState goes back to 0.
      owner.connectState = 0;
      return;
    }
    if (owner.billingHelper != null)
    {
      owner.connectState = 1;
      try
      {
        owner.billingHelper.queryInventoryAsync(owner.inventoryListener);
        return;
      }
      catch (IllegalStateException e)
      {
        // The helper rejected the query, so it is disposed and dropped, and connectState returns
        // to 0.
        owner.billingHelper.dispose();
        owner.connectState = 0;
        owner.billingHelper = null;
      }
    }
  }
}
