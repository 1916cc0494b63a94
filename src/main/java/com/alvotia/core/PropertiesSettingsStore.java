package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class PropertiesSettingsStore implements StorageBackend {
    private static final String PROPERTIES_KEY = "properties";

    private PrefsStore.PrefsBundle getPreferences() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(PreferenceFiles.PROPERTIES.getName());
        } catch (IllegalArgumentException e) {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(PreferenceFiles.PROPERTIES.getName());
        }
    }

    @Override
    public HashMap<String, Serializable> load() {
        HashMap<String, Serializable> properties = null;
        try {
            String jsonStr = getPreferences().getString(PROPERTIES_KEY);
            if (jsonStr != null) {
                properties = PropertiesJson.fromJson(new JSONObject(jsonStr));
            }
        }
        catch (Exception e) {
            // Stored value is unreadable: drop it
            getPreferences().remove(PROPERTIES_KEY).commit();
        }
        return properties;
    }

    @Override
    public void save(HashMap<String, Serializable> properties) {
        if (properties != null) {
            JSONObject json = PropertiesJson.toJson(properties);
            getPreferences().putString(PROPERTIES_KEY, json.toString()).commit();
        }
        else {
            getPreferences().remove(PROPERTIES_KEY).commit();
        }
    }
}
