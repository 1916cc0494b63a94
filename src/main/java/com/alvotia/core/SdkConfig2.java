package com.alvotia.core;

import com.alvotia.AlvotiaOptions;

import java.util.Map;

import org.json.JSONObject;

public class SdkConfig2 implements JsonConvertible {
    public String appId;
    public Boolean visitsEnabledByDefault;
    public Boolean screenTrackingEnabled;
    public Boolean privacyConsentRequired;
    public Boolean logEnabled;
    public Boolean backgroundWakeupEnabled;
    public Boolean installedAppsCollectionEnabled;

    public SdkConfig2() { }

    public SdkConfig2(JSONObject jsonObject) throws JsonParseException {
        this();
        fromJson(jsonObject);
    }
    public SdkConfig2(AlvotiaOptions options) {
        this.appId = options.getAppId();
        this.visitsEnabledByDefault = options.isVisitsEnabledByDefault();
        this.screenTrackingEnabled = options.isScreenTrackingEnabled();
        this.privacyConsentRequired = options.isPrivacyConsentRequired();
        this.logEnabled = options.isLogEnabled();
        this.backgroundWakeupEnabled = options.isBackgroundWakeupEnabled();
        this.installedAppsCollectionEnabled = options.isInstalledAppsCollectionEnabled();
    }

    public SdkConfig2(Map<String, Object> manifest, boolean legacy) {
        String appId;
        String visitsEnabledByDefault;
        String screenTrackingEnabled;
        String privacyConsentRequired;
        String logEnabled;
        String backgroundWakeupEnabled;

        if (legacy) {
            appId = "inloco_app_id";
            visitsEnabledByDefault = "inloco_visits_enabled_by_default";
            screenTrackingEnabled = "inloco_screen_tracking_enabled";
            privacyConsentRequired = "inloco_privacy_consent_required";
            logEnabled = "inloco_log_enabled";
            backgroundWakeupEnabled = "inloco_background_wakeup_enabled";
        } else {
            appId = "alvotia_app_id";
            visitsEnabledByDefault = "alvotia_visits_enabled_by_default";
            screenTrackingEnabled = "alvotia_screen_tracking_enabled";
            privacyConsentRequired = "alvotia_privacy_consent_required";
            logEnabled = "alvotia_log_enabled";
            backgroundWakeupEnabled = "alvotia_background_wakeup_enabled";
        }

        this.appId = MapUtils.getString(manifest, appId);
        this.visitsEnabledByDefault = MapUtils.getBoolean(manifest, visitsEnabledByDefault);
        this.screenTrackingEnabled = MapUtils.getBoolean(manifest, screenTrackingEnabled);
        this.privacyConsentRequired = MapUtils.getBoolean(manifest, privacyConsentRequired);
        this.logEnabled = MapUtils.getBoolean(manifest, logEnabled);
        this.backgroundWakeupEnabled = MapUtils.getBoolean(manifest, backgroundWakeupEnabled);

        this.installedAppsCollectionEnabled = MapUtils.getBoolean(manifest, "alvotia_installed_apps_collection_enabled");
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return SettingsJsonCodec2.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        SettingsJsonCodec2.fromJson(this, json);
    }

    public AlvotiaOptions toOptions() {
        return new AlvotiaOptions.Builder()
                .appId(appId)
                .visitsEnabledByDefault(visitsEnabledByDefault)
                .screenTrackingEnabled(screenTrackingEnabled)
                .privacyConsentRequired(privacyConsentRequired)
                .logEnabled(logEnabled)
                .backgroundWakeupEnabled(backgroundWakeupEnabled)
                .installedAppsCollectionEnabled(installedAppsCollectionEnabled)
                .build();
    }

}
