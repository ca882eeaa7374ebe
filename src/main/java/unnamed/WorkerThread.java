/*
 * Named thread whose run starts the session from GameSession.getInstance.
 */
package unnamed;

final class WorkerThread extends Thread
{

    WorkerThread(String s)
    {
        super(s);
    }

    @Override
    public void run()
    {
        GameSession.getInstance(new Object[0]).start();
    }
}
