package billing;

/**
 * Receives the result of the billing setup.
 */
public interface BillingCallback
{
  void onStateChanged(BillingResult result);
}
