package app.ui.state;

/**
 * A refresh step that a screen or presenter posts to a Handler, often reposting itself from run().
 * Subclasses that call super.run() have their runs counted. stop() marks the runnable stopped; the
 * caller still removes it from its Handler.
 */
public abstract class RefreshRunnable implements Runnable {

    private volatile boolean stopped;
    private volatile int runCount;

    @Override
    public void run() {
        runCount++;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public int getRunCount() {
        return runCount;
    }
}
