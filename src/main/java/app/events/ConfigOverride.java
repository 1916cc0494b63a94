package app.events;

import org.json.JSONObject;

/**
 * One entry of a feature's remote configuration: its name, the URL it calls and its parameters.
 */
public class ConfigOverride {
    public final String name;
    public final String url;
    public final JSONObject params;

    public ConfigOverride(final String name, final String url, final JSONObject params) {
        this.name = name;
        this.url = url;
        this.params = params;
    }
}
