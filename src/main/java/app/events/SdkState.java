package app.events;

/**
 * Whether the app is in the foreground (an activity resumed and not yet paused).
 */
public class SdkState {
    public static final SdkState instance = new SdkState();

    private volatile boolean enabled;

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
