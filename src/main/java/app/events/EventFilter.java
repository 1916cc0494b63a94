package app.events;

import java.util.HashSet;
import java.util.Set;

/**
 * The event fields a feature's overrides name; these are left out of the event.
 */
public class EventFilter {
    public final Set<String> enabledNames = new HashSet<>();

    public EventFilter(final FeatureConfig config) {
        if (config != null && config.overrides != null) {
            for (final ConfigOverride override : config.overrides) {
                enabledNames.add(override.name);
            }
        }
    }
}
