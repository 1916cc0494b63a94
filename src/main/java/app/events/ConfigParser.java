package app.events;

import org.json.JSONArray;

public final class ConfigParser {
    private ConfigParser() {}

    /**
     * Whether a feature's priority is a server-error status (5xx), for which its calls are made.
     */
    public static boolean isServerError(final int priority) {
        return priority >= 500 && priority < 600;
    }

    /**
     * The array under key in the first override that has one; null when none has.
     */
    public static JSONArray getArrayConfig(final ConfigOverride[] overrides, final String key) {
        for (final ConfigOverride override : overrides) {
            final JSONArray array = override.params == null ? null : override.params.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        return null;
    }
}
