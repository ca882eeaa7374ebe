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
        GameSession.start(new Object[0]);
    }
}
