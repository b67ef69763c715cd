/*
 * Adds the board's shooterEffect to the aimed shooter, but only when one is set and it has not
 * finished.
 */
package app.cyrinia.board;

class ShotTask implements Runnable
{

    final ShotListener listener;

    ShotTask(ShotListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (listener.owner.aimedShooter != null && !listener.owner.aimedShooter.isFinished())
        {
            listener.owner.aimedShooter.addAction(listener.owner.shooterEffect);
        }
    }
}
