package billing;

/**
 * A billing response code; 0 is success.
 */
public class BillingResult
{
  public final int code;
  
  public BillingResult(int code)
  {
    this.code = code;
  }
  
  public boolean isSuccess()
  {
    return code == 0;
  }
}
