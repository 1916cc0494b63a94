/*
 * Holds the SDK's immutable configuration: an app ID and six feature flags, fixed once at
 * construction. Callers fill a Builder whose flag fields are nullable Booleans, and the
 * constructor turns each unset flag into its class default, so a built object never carries an
 * undecided flag. equals and hashCode cover the app ID and all six flags, so options with the same
 * effective values compare equal even if one set a flag explicitly and the other left it at its
 * default.
 */
package com.alvotia;

import androidx.annotation.Keep;

import com.alvotia.core.Logger2;

@Keep
public final class AlvotiaOptions
{
    /**
     * May be null, because build() only warns about a missing ID and still builds.
     */
    private final String appId;
    private final boolean backgroundWakeupEnabled;
    private final boolean installedAppsCollectionEnabled;
    private final boolean logEnabled;
    private final boolean privacyConsentRequired;
    private final boolean screenTrackingEnabled;
    private final boolean visitsEnabledByDefault;

    /**
     * Fallback values the constructor applies when the Builder left a flag null; changing one
     * changes behavior for every caller that never sets that flag.
     */
    private static final boolean BACKGROUND_WAKEUP_ENABLED_DEFAULT = true;
    private static final boolean LOG_ENABLED_DEFAULT = true;
    private static final boolean PRIVACY_CONSENT_REQUIRED_DEFAULT = false;
    private static final boolean SCREEN_TRACKING_ENABLED_DEFAULT = false;
    private static final boolean VISITS_ENABLED_BY_DEFAULT = true;
    private static final boolean INSTALLED_APPS_COLLECTION_ENABLED = false;

    /**
     * Copies the builder's values instead of keeping the builder, so later setter calls on the
     * same Builder do not affect options already built. Example: logEnabled left null becomes
     * true, screenTrackingEnabled left null becomes false.
     */
    private AlvotiaOptions(Builder builder)
    {
        appId = builder.appId;
        visitsEnabledByDefault = builder.visitsEnabledByDefault != null ?
                builder.visitsEnabledByDefault : VISITS_ENABLED_BY_DEFAULT;
        screenTrackingEnabled = builder.screenTrackingEnabled != null ?
                builder.screenTrackingEnabled : SCREEN_TRACKING_ENABLED_DEFAULT;
        privacyConsentRequired = builder.privacyConsentRequired != null ?
                builder.privacyConsentRequired : PRIVACY_CONSENT_REQUIRED_DEFAULT;
        logEnabled = builder.logEnabled != null ?
                builder.logEnabled : LOG_ENABLED_DEFAULT;
        backgroundWakeupEnabled = builder.backgroundWakeupEnabled != null ?
                builder.backgroundWakeupEnabled : BACKGROUND_WAKEUP_ENABLED_DEFAULT;
        installedAppsCollectionEnabled = builder.installedAppsCollectionEnabled != null ?
                builder.installedAppsCollectionEnabled : INSTALLED_APPS_COLLECTION_ENABLED;
    }

    /**
     * Each setter returns this for chaining, and passing null clears an earlier choice so the
     * default applies again at build time.
     */
    @Keep
    public static class Builder
    {
        private String appId;
        /**
         * Boxed so that null can mean "not set", which the AlvotiaOptions constructor replaces
         * with a default.
         */
        private Boolean backgroundWakeupEnabled;
        private Boolean installedAppsCollectionEnabled;
        private Boolean logEnabled;
        private Boolean privacyConsentRequired;
        private Boolean screenTrackingEnabled;
        private Boolean visitsEnabledByDefault;

        public Builder appId(String appId)
        {
            this.appId = appId;
            return this;
        }

        public Builder backgroundWakeupEnabled(Boolean backgroundWakeupEnabled)
        {
            this.backgroundWakeupEnabled = backgroundWakeupEnabled;
            return this;
        }

        /**
         * A missing app ID only produces the warning, so a caller that needs the ID must check it
         * itself; the Builder stays usable for further builds.
         */
        public AlvotiaOptions build()
        {
            if (appId == null) {
                Logger2.warn("AlvotiaOptions is missing App ID: SDK won't work if initialized with this AlvotiaOptions");
            }
            return new AlvotiaOptions(this);
        }

        public Builder installedAppsCollectionEnabled(Boolean installedAppsCollectionEnabled)
        {
            this.installedAppsCollectionEnabled = installedAppsCollectionEnabled;
            return this;
        }

        public Builder logEnabled(Boolean logEnabled)
        {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder privacyConsentRequired(Boolean privacyConsentRequired)
        {
            this.privacyConsentRequired = privacyConsentRequired;
            return this;
        }

        public Builder screenTrackingEnabled(Boolean screenTrackingEnabled)
        {
            this.screenTrackingEnabled = screenTrackingEnabled;
            return this;
        }

        public Builder visitsEnabledByDefault(Boolean visitsEnabledByDefault)
        {
            this.visitsEnabledByDefault = visitsEnabledByDefault;
            return this;
        }
    }

    /**
     * Compares the six flags first and the app ID last, with two null IDs counting as equal; it
     * must stay in step with hashCode, so a new field means updating both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AlvotiaOptions that = (AlvotiaOptions) o;

        if (visitsEnabledByDefault != that.visitsEnabledByDefault) {
            return false;
        }
        if (screenTrackingEnabled != that.screenTrackingEnabled) {
            return false;
        }
        if (privacyConsentRequired != that.privacyConsentRequired) {
            return false;
        }
        if (logEnabled != that.logEnabled) {
            return false;
        }
        if (backgroundWakeupEnabled != that.backgroundWakeupEnabled) {
            return false;
        }
        if (installedAppsCollectionEnabled != that.installedAppsCollectionEnabled) {
            return false;
        }
        return appId != null ? appId.equals(that.appId) : that.appId == null;
    }

    public String getAppId()
    {
        return appId;
    }

    /**
     * Starts from the app ID's hash, or 0 when null, then folds in visits, screen, privacy, log,
     * background and installed-apps as 1 or 0 with multiplier 31. Example: null ID with all
     * defaults gives 0, 1, 31, 961, 29792, 923553, 28630143.
     */
    @Override
    public int hashCode() {
        int result = appId != null ? appId.hashCode() : 0;
        result = 31 * result + (visitsEnabledByDefault ? 1 : 0);
        result = 31 * result + (screenTrackingEnabled ? 1 : 0);
        result = 31 * result + (privacyConsentRequired ? 1 : 0);
        result = 31 * result + (logEnabled ? 1 : 0);
        result = 31 * result + (backgroundWakeupEnabled ? 1 : 0);
        result = 31 * result + (installedAppsCollectionEnabled ? 1 : 0);
        return result;
    }

    public boolean isBackgroundWakeupEnabled()
    {
        return backgroundWakeupEnabled;
    }
    public boolean isInstalledAppsCollectionEnabled()
    {
        return installedAppsCollectionEnabled;
    }
    public boolean isLogEnabled()
    {
        return logEnabled;
    }

    public boolean isPrivacyConsentRequired()
    {
        return privacyConsentRequired;
    }

    public boolean isScreenTrackingEnabled()
    {
        return screenTrackingEnabled;
    }

    public boolean isVisitsEnabledByDefault()
    {
        return visitsEnabledByDefault;
    }

    /**
     * Keeps Object's form, so the text is the class name, "@" and the hex of hashCode(), not the
     * settings.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
