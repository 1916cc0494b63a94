package com.alvotia.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Names and types of the app resources the SDK options are read from, for the current and the
 * legacy resource prefix.
 */
public final class ResourceConfig {

    public static final Map<String, String> ALVOTIA_CONFIG = build("alvotia");
    public static final Map<String, String> INLOCO_CONFIG = build("inloco");

    private ResourceConfig() {
    }

    private static Map<String, String> build(String prefix) {
        Map<String, String> map = new HashMap<>();
        map.put(prefix + "_app_id", "string");
        map.put(prefix + "_visits_enabled_by_default", "bool");
        map.put(prefix + "_screen_tracking_enabled", "bool");
        map.put(prefix + "_privacy_consent_required", "bool");
        map.put(prefix + "_log_enabled", "bool");
        map.put(prefix + "_background_wakeup_enabled", "bool");
        map.put("alvotia_installed_apps_collection_enabled", "bool");
        return Collections.unmodifiableMap(map);
    }
}
