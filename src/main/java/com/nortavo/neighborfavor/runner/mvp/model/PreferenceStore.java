/*
 * Wraps four SharedPreferences files (global, per-user, app-wide and message templates) in typed
 * Preference handles, with each key tied to one of those files. The constructor builds three
 * long-lived handles once (API environment, account user id, installation id) and creates the
 * installation id on first run. Every other getter asks the wrapper again on each call for the
 * same key. Per-favor flags build their key from a base name, an underscore and the favor id.
 * Message templates are stored one JSON object per template id, with a string set of ids under
 * "timestamps" that deleteTemplate updates when a template is removed.
 */
package com.nortavo.neighborfavor.runner.mvp.model;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.Collections;
import java.util.Set;

import converters.GsonConverter;
import environment.ApiEnvironment;
import services.battery.UuidGenerator;
import preferences.Preference;
import preferences.PreferenceWrapper;

public class PreferenceStore {
    /**
     * Only this key is read from the global preferences; every other key lives in the user, app or
     * template files.
     */
    private static final String KEY_INSTALLATION_ID = "installationId";

    private static final String KEY_API_ENV = "api_env";
    private static final String KEY_SHOW_ONBOARDING = "show_onboarding";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_RETURN_MESSAGE_SEEN = "return_message_seen";
    private static final String KEY_ALCOHOL_WARNING_SEEN = "alcohol_warning_seen";
    private static final String KEY_REVIEW_BUFFER = "review_buffer";
    private static final String KEY_USER_FLAGS = "user_onboarding_flags";
    private static final String KEY_BANK_ACCOUNT_SETUP = "bank_account_setup";
    private static final String KEY_ID_CHECKED = "favor_id_checked";
    private static final String KEY_PERMISSIONS_ASKED_COUNT = "permissions_asked_count";
    private static final String KEY_VERIFIED_FAVORS = "verified_favors";

    /**
     * Shares the template file with per-template keys made of decimal ids, and a value from
     * String.valueOf(long) can never equal "timestamps", so the keys cannot collide.
     */
    private static final String KEY_TEMPLATE_TIMESTAMPS = "timestamps";

    private static final String KEY_ACCOUNT_USER_ID = "account_user_id";
    private static final String KEY_USER_PROFILE_UPDATED = "user_profile_updated_on";
    private final PreferenceWrapper mGlobalPrefs;
    private final Preference<String> mInstallationIdPreference;
    private final PreferenceWrapper mMessageTemplatesPrefs;
    private final Preference<ApiEnvironment> mApiEnvPreference;
    private final PreferenceWrapper mUserPrefs;
    private final Preference<String> mAccountUserIdPreference;
    private final PreferenceWrapper mAppPrefs;
    private final Gson gson;

    /**
     * The same Gson instance backs every GsonConverter created later. httpUrlResolver is used only
     * here, to supply the second argument of the API environment preference.
     */
    public PreferenceStore(SharedPreferences globalPreferences, SharedPreferences userPrefs, SharedPreferences appPrefs,
                           SharedPreferences messageTemplatesPrefs, Gson gson, HttpUrlResolver httpUrlResolver) {
        this.mGlobalPrefs = PreferenceWrapper.create(globalPreferences);
        this.mUserPrefs = PreferenceWrapper.create(userPrefs);

        this.mAppPrefs = PreferenceWrapper.create(appPrefs);
        this.mMessageTemplatesPrefs = PreferenceWrapper.create(messageTemplatesPrefs);

        this.gson = gson;
        // The environment is stored as JSON and converted back to an ApiEnvironment object through
        // Gson.
        this.mApiEnvPreference = mAppPrefs.getObject(KEY_API_ENV,
                httpUrlResolver.getFactory(), new GsonConverter<>(gson, ApiEnvironment.class));
        this.mAccountUserIdPreference = mAppPrefs.getString(KEY_ACCOUNT_USER_ID);
        this.mInstallationIdPreference = mGlobalPrefs.getString(KEY_INSTALLATION_ID);

        // Generate the installation id once, on first run
        if (mInstallationIdPreference.get() == null) {
            mInstallationIdPreference.set(UuidGenerator.randomUuid());
        }
    }

    /**
     * The order of steps matters: the template object is deleted first, then its id is removed
     * from the timestamp set, and the set is written back. If any step throws, the exception is
     * logged and not rethrown, so a failed delete leaves the id in the set. For example,
     * templateId 42 deletes key "42" and drops "42" from the set.
     */
    public static void deleteTemplate(final long templateId,
                                      final Preference<Set<String>> templateTimestampsPreference,
                                      final PreferenceStore preferenceStore) {
        Set<String> stateTimestamps = templateTimestampsPreference.get();
        try {
            preferenceStore.getMessageTemplate(templateId).delete();
            stateTimestamps.remove(String.valueOf(templateId));
            templateTimestampsPreference.set(stateTimestamps);
        } catch (Exception e) {
            LogHelper.logException(e, "Could not delete server side deleted template!");
        }
    }

    public Preference<String> getAccountUserIdPreference() {
        return mAccountUserIdPreference;
    }

    /**
     * For favorId "abc" the key is "alcohol_warning_seen_abc". The default is false, so each favor
     * starts as unseen.
     */
    public Preference<Boolean> getAlcoholWarningSeenPreference(String favorId) {
        return mUserPrefs.getBoolean(KEY_ALCOHOL_WARNING_SEEN + "_" + favorId, false);
    }

    public Preference<ApiEnvironment> getApiEnvPreference() {
        return mApiEnvPreference;
    }

    public Preference<String> getBankAccountSetupPreference() {
        // Reads as an empty string when no value has been stored.
        return mUserPrefs.getString(KEY_BANK_ACCOUNT_SETUP, "");
    }

    public Preference<String> getFavorIdCheckedPreference(String favorId) {
        return mUserPrefs.getString(KEY_ID_CHECKED + "_" + favorId, "");
    }

    public Preference<String> getInstallationIdPreference() {
        return mInstallationIdPreference;
    }

    /**
     * Converts the id with String.valueOf, so id 42 and key "42" refer to the same stored
     * template.
     */
    public Preference<MessageTemplate> getMessageTemplate(long templateId) {
        return getMessageTemplateForKey(String.valueOf(templateId));
    }

    public Preference<MessageTemplate> getMessageTemplateForKey(String key) {
        // The default is null, so a template id that has never been stored reads as null.
        return mMessageTemplatesPrefs.getObject(key, null, new GsonConverter<>(gson, MessageTemplate.class));
    }

    public Preference<Set<String>> getTemplateTimestampsPreference() {
        // Reads as an empty set when no template ids have been recorded.
        return mMessageTemplatesPrefs.getStringSet(KEY_TEMPLATE_TIMESTAMPS, Collections.<String>emptySet());
    }

    public Preference<Integer> getNightModePreference() {
        // Reads as 1 when no value has been stored.
        return mUserPrefs.getInteger(KEY_NIGHT_MODE, 1);
    }

    public Preference<Integer> getPermissionsAskedCountPreference() {
        // Unlike the other integer getter, this passes no explicit default, and it is kept in the
        // app file instead of the user file.
        return mAppPrefs.getInteger(KEY_PERMISSIONS_ASKED_COUNT);
    }

    public Preference<Boolean> getReturnMessageSeenPreference(String favorId) {
        return mUserPrefs.getBoolean(KEY_RETURN_MESSAGE_SEEN + "_" + favorId, false);
    }

    public Preference<String> getReviewBufferPreference() {
        return mUserPrefs.getString(KEY_REVIEW_BUFFER, "");
    }

    /**
     * The default is true, so onboarding is shown until something stores false.
     */
    public Preference<Boolean> getShowOnboardingPreference() {
        return mUserPrefs.getBoolean(KEY_SHOW_ONBOARDING, true);
    }

    public Preference<Long> getUserProfileUpdatedOnPreference() {
        // Reads as -1 when no update time has been stored.
        return mUserPrefs.getLong(KEY_USER_PROFILE_UPDATED, -1L);
    }

    public Preference<Set<String>> getVerifiedFavorsPreference() {
        // Stored in the app file, not the per-user file, and reads as an empty set until written.
        return mAppPrefs.getStringSet(KEY_VERIFIED_FAVORS, Collections.<String>emptySet());
    }

}
