package app.events;

/**
 * One feature of the remote configuration: its priority and its overrides.
 */
public class FeatureConfig {
    public final int priority;
    public final ConfigOverride[] overrides;

    public FeatureConfig(final int priority, final ConfigOverride[] overrides) {
        this.priority = priority;
        this.overrides = overrides;
    }

    public boolean hasPriority() {
        return priority > 0;
    }
}
