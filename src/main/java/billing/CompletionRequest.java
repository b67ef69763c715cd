package billing;

/**
 * What to run when a coin request ends: onDone after coins were granted.
 */
public class CompletionRequest
{
  public final Runnable onDone;
  public final Runnable onFailure;
  public final Runnable onCancel;
  
  public CompletionRequest(Runnable onDone, Runnable onFailure, Runnable onCancel)
  {
    this.onDone = onDone;
    this.onFailure = onFailure;
    this.onCancel = onCancel;
  }
}
