package app.events;

/**
 * Config-loaded callback that does nothing; init reads the loader's result directly.
 */
public class NoOpConfigListener implements Runnable {
    @Override
    public void run() {
    }
}
