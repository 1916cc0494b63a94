package com.alvotia.core;

/**
 * Keeps the remote config ({@link TimedPayload2}) in the core preferences, where {@link RegionConfigStore}
 * reads its version: save, load (null when none is stored or it can't be read) and clear.
 */
public class ConfigPayloadStore {

    private PrefsStore.PrefsBundle openPrefs() {
        return PrefsStore.getInstance(AppContext.get()).getPrefs(RegionConfigStore.CORE_REMOTE_CONFIG_CLASS);
    }

    public void save(TimedPayload2 payload) throws JsonParseException {
        openPrefs().putString(RegionConfigStore.REMOTE_CONFIG_KEY, TimedPayloadJson.toJsonString(payload)).commit();
    }

    public TimedPayload2 load() {
        String config = openPrefs().getString(RegionConfigStore.REMOTE_CONFIG_KEY);
        if (config == null) {
            return null;
        }
        try {
            return TimedPayloadJson.fromJsonString(config);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void clear() {
        openPrefs().remove(RegionConfigStore.REMOTE_CONFIG_KEY).commit();
    }
}
