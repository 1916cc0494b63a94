package app.events;

/**
 * The SDK's remote configuration. It comes from the fraud service, which can't be reached here, so
 * no feature is configured.
 */
public final class ConfigProvider {
    ConfigProvider() {}

    public static FeatureConfig getFeature(final String feature) {
        return null;
    }

    public static ConfigOverride[] getOverrides(final String feature) {
        return null;
    }
}
