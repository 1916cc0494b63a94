package app.ui.state;

/**
 * A refresh step that a screen or presenter posts to a Handler, often reposting itself from run().
 * The caller removes a stopped runnable from its Handler.
 */
public abstract class RefreshRunnable implements Runnable {

    @Override
    public void run() {
    }

    public void stop() {
    }
}
