package com.alvotia.core;

import android.content.Context;

import com.alvotia.core.PrefsStore.PrefsBundle;

import com.alvotia.ConsentTypes;
import com.alvotia.AlvotiaOptions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionsManager {

    public static final String KEY_READ_OPTIONS_FROM_FILE = "read_options_from_file";
    public static final String KEY_LOCATION_TRACKING_RUNTIME = "location_tracking_enabled_at_runtime";
    public static final String KEY_SDK_OPT_OUT = "sdk_opt_out";
    public static final String KEY_RECOVERY_COMPLETE = "recovery_complete";
    public static final String KEY_OPTIONS_MIGRATED = "options_migrated_from_version_4";
    public static final String KEY_IN_LOCO_OPTIONS = "in_loco_options";
    public static final String KEY_DETAILED_CONSENT = "detailed_user_consent";

    private static final String TAG = ClassTags.tagFor(OptionsManager.class);
    private static final AtomicReference<OptionsManager> instance = new AtomicReference<OptionsManager>();

    private final AtomicBoolean readOptionsFromFile;
    private AtomicReference<AlvotiaOptions> options;
    private AtomicReference<ConsentSet> consent;
    private AtomicReference<Boolean> locationTracking;
    private AtomicReference<Boolean> sdkOptOut;

    private OptionsManager(Context context) {
        AppContext.setContext(context);
        this.readOptionsFromFile = new AtomicBoolean(this.getPreferences().getBooleanOr(KEY_READ_OPTIONS_FROM_FILE, false));
        if (this.getPreferences().getBooleanOr(KEY_RECOVERY_COMPLETE, false)) {
            this.loadStoredState();
        } else {
            this.initializeState();
        }
    }

    private void saveLocationTracking() {
        this.writeBoolean(KEY_LOCATION_TRACKING_RUNTIME, this.locationTracking.get());
    }

    private ConsentSet buildDefaultConsent() {
        return ConsentSet.create(null, this.isPrivacyConsentRequired());
    }

    private ConsentSet loadDetailedConsent() {
        PrefsBundle prefs = this.getPreferences();
        ConsentSet result = null;
        String jsonData = prefs.getStringOr(KEY_DETAILED_CONSENT, null);
        if (jsonData != null) {
            try {
                result = new ConsentState2(new JSONObject(jsonData)).toConsentSet();
            } catch (JsonParseException | JSONException onm) {
                this.getPreferences().remove(KEY_DETAILED_CONSENT).commit();
            }
        }
        return result != null ? result : this.buildDefaultConsent();
    }

    private boolean hasAlvotiaAppId() {
        try {
            return ResourceLookup.hasResource(
                    AppContext.getContext(),
                    "alvotia_app_id",
                    ResourceConfig.ALVOTIA_CONFIG.get("alvotia_app_id")
            );
        } catch (Throwable ignored) {
            return false;
        }
    }

    private void initializeState() {
        loadOptOutState();

        boolean migrated = this.loadFromAppConfig(
                IntentActions.DEFAULT.prefsName(),
                IntentActions.DEFAULT.appIdKey(),
                IntentActions.DEFAULT.logEnabledKey(),
                IntentActions.DEFAULT.visitsEnabledKey(),
                IntentActions.DEFAULT.screenTrackingKey(),
                IntentActions.DEFAULT.consentKey(),
                IntentActions.DEFAULT.privacyConsentKey(),
                IntentActions.DEFAULT.backgroundWakeupKey()
        );

        if (!migrated) {
            migrated = this.loadFromAppConfig(
                    IntentActions.DEFAULT.prefsNameAlt(),
                    IntentActions.DEFAULT.appIdKeyAlt(),
                    IntentActions.DEFAULT.logEnabledKeyAlt(),
                    null,
                    null,
                    IntentActions.DEFAULT.consentKeyAlt(),
                    IntentActions.DEFAULT.privacyConsentKeyAlt(),
                    null
            );
        }

        if (!migrated) {
            migrated = this.loadFromAppConfig(
                    IntentActions.DEFAULT.prefsNameThird(),
                    IntentActions.DEFAULT.appIdKeyThird(),
                    IntentActions.DEFAULT.logEnabledKeyThird(),
                    IntentActions.DEFAULT.visitsEnabledKeyThird(),
                    IntentActions.DEFAULT.screenTrackingKeyThird(),
                    IntentActions.DEFAULT.consentKeyThird(),
                    IntentActions.DEFAULT.privacyConsentKeyThird(),
                    IntentActions.DEFAULT.backgroundWakeupKeyThird()
            );
        }

        if (!migrated) {
            this.options = new AtomicReference<AlvotiaOptions>(null);
            this.consent = new AtomicReference<ConsentSet>(null);
        }

        this.locationTracking = new AtomicReference<Boolean>(null);

        this.getPreferenceStore(IntentActions.DEFAULT.sdkPrefsName()).clear();
        this.getPreferenceStore(IntentActions.DEFAULT.prefsName()).clear();
        this.getPreferenceStore(IntentActions.DEFAULT.prefsNameAlt()).clear();
        this.getPreferenceStore(IntentActions.DEFAULT.prefsNameThird()).clear();

        this.writeBoolean(KEY_RECOVERY_COMPLETE, true);
    }

    private PrefsBundle getPreferences() {
        return this.getPreferenceStore(IntentActions.DEFAULT.defaultPrefsName());
    }

    public static OptionsManager getInstance(Context context) {
        OptionsManager result = OptionsManager.instance.get();
        if (result == null) {
            OptionsManager.instance.compareAndSet(null, new OptionsManager(context));
            result = OptionsManager.instance.get();
        }
        return result;
    }

    private void saveSdkOptOut() {
        this.writeBoolean(KEY_SDK_OPT_OUT, this.sdkOptOut.get());
    }

    private AlvotiaOptions loadInLocoOptions() {
        PrefsBundle prefs = this.getPreferences();
        AlvotiaOptions result = null;
        String jsonData = prefs.getStringOr(KEY_IN_LOCO_OPTIONS, null);
        if (jsonData != null) {
            try {
                result = new SdkConfig2(new JSONObject(jsonData)).toOptions();
            } catch (JsonParseException | JSONException onm) {
                this.getPreferences().remove(KEY_IN_LOCO_OPTIONS).commit();
            }
        }
        return result;
    }

    private void saveDetailedConsent() {
        ConsentSet detailedConsent = this.consent.get();
        if (detailedConsent != null) {
            try {
                JSONObject json = new ConsentState2(detailedConsent).toJson();
                this.getPreferences().putString(KEY_DETAILED_CONSENT, json.toString()).commit();
            } catch (JsonParseException onm) {
                this.getPreferences().remove(KEY_DETAILED_CONSENT).commit();
            }
        } else {
            this.getPreferences().remove(KEY_DETAILED_CONSENT).commit();
        }
    }

    private void loadStoredState() {
        this.options = new AtomicReference<AlvotiaOptions>(
                this.readOptionsFromFile.get() ? this.loadOptionsFromResources() : this.loadInLocoOptions()
        );
        this.sdkOptOut = new AtomicReference<Boolean>(this.readStoredBoolean(KEY_SDK_OPT_OUT));
        this.consent = new AtomicReference<ConsentSet>(this.loadDetailedConsent());
        this.locationTracking = new AtomicReference<Boolean>(this.readStoredBoolean(KEY_LOCATION_TRACKING_RUNTIME));
    }

    private void markOptionsMigrated() {
        this.getPreferences().putBoolean(KEY_OPTIONS_MIGRATED, true).commit();
    }

    private AlvotiaOptions loadOptionsFromResources() {
        AlvotiaOptions result;
        try {
            boolean useInLoco = !this.hasAlvotiaAppId() && this.hasInLocoAppId();
            Map<String, String> mapping = useInLoco ? ResourceConfig.INLOCO_CONFIG : ResourceConfig.ALVOTIA_CONFIG;
            result = new SdkConfig2(
                    ResourceLookup.resolveAll(AppContext.getContext(), mapping),
                    useInLoco
            ).toOptions();
        } catch (Throwable erro) {
            Logger2.error("Error reading options from resources: " + erro.getMessage());
            result = null;
        }
        return result;
    }

    private boolean hasInLocoAppId() {
        try {
            return ResourceLookup.hasResource(
                    AppContext.getContext(),
                    "inloco_app_id",
                    ResourceConfig.INLOCO_CONFIG.get("inloco_app_id")
            );
        } catch (Throwable ignored) {
            return false;
        }
    }

    private void loadOptOutState() {
        PrefsBundle sdkPrefs = this.getPreferenceStore(IntentActions.DEFAULT.sdkPrefsName());
        Boolean sdkOptOutValue = this.readBoolean(sdkPrefs, KEY_SDK_OPT_OUT);
        this.sdkOptOut = new AtomicReference<Boolean>(sdkOptOutValue);
        this.saveSdkOptOut();
    }

    private void saveInLocoOptions() {
        AlvotiaOptions opts = this.options.get();
        if (opts != null) {
            try {
                JSONObject json = new SdkConfig2(opts).toJson();
                this.getPreferences().putString(KEY_IN_LOCO_OPTIONS, json.toString()).commit();
            } catch (JsonParseException onm) {
                this.getPreferences().remove(KEY_IN_LOCO_OPTIONS).commit();
            }
        } else {
            this.getPreferences().remove(KEY_IN_LOCO_OPTIONS).commit();
        }
    }

    public void enableReadFromFile() {
        if (this.readOptionsFromFile.compareAndSet(false, true)) {
            this.writeBoolean(KEY_READ_OPTIONS_FROM_FILE, this.readOptionsFromFile.get());
            this.clearInLocoOptions();
            this.options.set(this.loadOptionsFromResources());
        }
    }

    public AlvotiaOptions getOptions() {
        AlvotiaOptions stored = this.options.get();
        return stored == null ? new AlvotiaOptions.Builder().build() : stored;
    }

    public ConsentSet getConsent() {
        return this.consent.get();
    }

    public boolean isPrivacyConsentRequired() {
        AlvotiaOptions opts = this.getOptions();
        return opts.isPrivacyConsentRequired();
    }

    public boolean isConsentPromptRequired() {
        AlvotiaOptions opts = this.getOptions();
        boolean requiredByOptions = opts.isPrivacyConsentRequired();
        ConsentSet currentConsent = this.getConsent();
        return requiredByOptions && (currentConsent == null || currentConsent.hasConsents());
    }

    public Boolean getLocationTracking() {
        return this.locationTracking.get();
    }

    public boolean isOptionsMigrated() {
        return this.getPreferences().getBooleanOr(KEY_OPTIONS_MIGRATED, false);
    }

    public boolean isReadingFromFile() {
        return this.readOptionsFromFile.get();
    }

    public void setOptions(AlvotiaOptions value) {
        if (this.readOptionsFromFile.compareAndSet(true, false)) {
            this.writeBoolean(KEY_READ_OPTIONS_FROM_FILE, this.readOptionsFromFile.get());
            this.options.set(value);
            this.saveInLocoOptions();
        } else if (!value.equals(this.options.getAndSet(value))) {
            this.saveInLocoOptions();
        }
    }

    public boolean isSdkOptOut() {
        Boolean result = this.sdkOptOut.get();
        return result != null ? result : false;
    }

    public boolean isVisitsEnabled() {
        Boolean trackingValue = this.getLocationTracking();
        return trackingValue != null ? trackingValue : this.getOptions().isVisitsEnabledByDefault();
    }

    public AlvotiaOptions initOptions(AlvotiaOptions incomingOptions) {
        if (this.hasAlvotiaAppId()) {
            if (incomingOptions != null) {
                Logger2.warn("Both AlvotiaOptions and alvotia.xml provided. Options present on alvotia.xml will be used. Please provide a single options source.");
            }
            this.enableReadFromFile();
        } else if (incomingOptions != null) {
            this.setOptions(incomingOptions);
        } else if (this.hasInLocoAppId()) {
            this.enableReadFromFile();
        }
        return this.getOptions();
    }

    public void setLocationTracking(boolean enabled) {
        Boolean previous = this.locationTracking.getAndSet(enabled);
        if (previous == null || previous != enabled) {
            this.saveLocationTracking();
        }
    }

    public void setSdkOptOut(boolean optOut) {
        Boolean previous = this.sdkOptOut.getAndSet(optOut);
        if (previous == null || previous != optOut) {
            this.saveSdkOptOut();
        }
    }

    private PrefsBundle getPreferenceStore(String name) {
        try {
           return PrefsStore.getInstance(AppContext.getContext()).getPrefs(name);
        } catch (IllegalArgumentException ignored) {
            return PrefsStore.getInstance(AppContext.getContext()).getPrefs(name);
        }
    }

    public static void reset(Context context) {
        OptionsManager manager = OptionsManager.getInstance(context);
        manager.getPreferences().clear();
        manager.getPreferenceStore(IntentActions.DEFAULT.sdkPrefsName()).clear();
        manager.getPreferenceStore(IntentActions.DEFAULT.prefsName()).clear();
        manager.getPreferenceStore(IntentActions.DEFAULT.prefsNameAlt()).clear();
        manager.getPreferenceStore(IntentActions.DEFAULT.prefsNameThird()).clear();
        OptionsManager.instance.set(null);
    }

    public void setConsent(ConsentSet value) {
        ConsentSet previous = this.consent.getAndSet(value);
        if (!value.equals(previous) || !value.isSameAs(previous)) {
            this.saveDetailedConsent();
        }
    }

    private Boolean readStoredBoolean(String key) {
        return this.readBoolean(this.getPreferences(), key);
    }

    private Boolean readBoolean(PrefsBundle source, String key) {
        if (!source.contains(key)) {
            return null;
        }
        return source.getBoolean(key);
    }

    private void clearInLocoOptions() {
        this.getPreferences().remove(KEY_IN_LOCO_OPTIONS).commit();
    }

    private void writeBoolean(String key, Boolean value) {
        if (value != null) {
            this.getPreferences().putBoolean(key, value).commit();
        } else {
            this.getPreferences().remove(key).commit();
        }
    }

    private boolean loadFromAppConfig(
            String storeName,
            String appIdKey,
            String logKey,
            String visitsKey,
            String screenKey,
            String consentKey,
            String privacyKey,
            String wakeupKey
    ) {
        PrefsBundle prefs = this.getPreferenceStore(storeName);
        if (!prefs.contains(appIdKey)) {
            return false;
        }
        AlvotiaOptions.Builder optsBuilder = new AlvotiaOptions.Builder().appId(prefs.getString(appIdKey));
        if (visitsKey != null && prefs.contains(visitsKey)) {
            optsBuilder.visitsEnabledByDefault(prefs.getBoolean(visitsKey));
        }
        if (screenKey != null && prefs.contains(screenKey)) {
            optsBuilder.screenTrackingEnabled(prefs.getBoolean(screenKey));
        }
        if (privacyKey != null && prefs.contains(privacyKey)) {
            optsBuilder.privacyConsentRequired(prefs.getBoolean(privacyKey));
        }
        if (logKey != null && prefs.contains(logKey)) {
            optsBuilder.logEnabled(prefs.getBoolean(logKey));
        }
        if (wakeupKey != null && prefs.contains(wakeupKey)) {
            optsBuilder.backgroundWakeupEnabled(prefs.getBoolean(wakeupKey));
        }
        Boolean privacyValue = privacyKey != null ? this.readBoolean(prefs, privacyKey) : null;
        Boolean consentValue = consentKey != null ? this.readBoolean(prefs, consentKey) : null;
        Set<String> consentRecords = consentValue != null
                ? (consentValue ? ConsentTypes.ALL : Collections.<String>emptySet())
                : null;
        ConsentSet consentSet = ConsentSet.create(consentRecords, privacyValue != null && privacyValue);
        this.options = new AtomicReference<AlvotiaOptions>(optsBuilder.build());
        this.consent = new AtomicReference<ConsentSet>(consentSet);
        this.saveInLocoOptions();
        this.saveDetailedConsent();
        this.markOptionsMigrated();
        return true;
    }


}
