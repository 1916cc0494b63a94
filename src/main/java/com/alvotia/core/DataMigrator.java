/*
 * Runs a fixed sequence of versioned migration steps over stored SDK data and exits. The steps
 * rewrite or delete shared-preference bundles, a properties store and a config payload store, and
 * cancel old jobs and alarms. runMigrations wraps each step in a Runnable that captures the given
 * context, adds them to a MigrationQueue in ascending version order (several steps share a
 * version), and calls run only after every step is registered. The static helpers below serve two
 * of those steps: the trigger-reason converters rewrite device state events for step 10, and the
 * job and alarm cancellers serve step 11.
 */
package com.alvotia.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the versioned migration steps over the stored SDK data.
 */
public class DataMigrator {
    private static final String TAG = Logger.tagFor(DataMigrator.class);

    /**
     * Identifier handed to the MigrationQueue alongside the version store that records which steps
     * have run.
     */
    private static final int MIGRATION_TASK_ID = 11;
    /**
     * A PendingIntent is matched by its request code as well as its intent, so these codes must
     * equal the ones the alarms were scheduled with; step 11 pairs 88 with the legacy event class
     * and 99 with the other one.
     */
    private static final int LEGACY_ALARM_REQUEST_CODE = 88;
    private static final int INLOCOMEDIA_REQUEST_CODE = 99;

    /**
     * These strings are used only as the broadcast intent's action, never loaded as classes; the
     * rebuilt intent must carry the same action as the scheduled one for the cancel to match it.
     */
    private static final String LEGACY_ALARM_EVENT_CLASS = "com.alvotia.core.AlarmTriggeredEvent";
    private static final String INLOCOMEDIA_ALARM_EVENT_CLASS = "com.inlocomedia.android.core.AlarmTriggeredEvent";

    public static final String IV_KEY = "iv";
    public static final String USER_ADDRESS_KEY = "user_address";
    public static final String USER_KEY = "user";
    public static final String PUSH_NOTIFICATIONS_ENABLED_FLAG = "push_notifications_enabled";

    public static final String USER_CONSENT_KEY = "user_consent";
    public static final String CONSENT_TYPES_KEY = "consent_types";

    public static final String PUSH_PROVIDER_KEY = "push_provider";
    public static final String PUSH_PROVIDER_NAME_KEY = "push_provider_name";
    public static final String PUSH_PROVIDER_NAME_ALT_KEY = "push_provider_name";
    public static final String PUSH_PROVIDER_TOKEN_KEY = "push_provider_token";
    public static final String PUSH_PROVIDER_TOKEN_ALT_KEY = "push_provider_token";
    public static final String PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled";

    public static final String SYSTEM_CURRENT_TIME_KEY = "system_current_time";
    public static final String TIME_INTERVAL_KEY = "time_interval";

    public static final String DB_ALARM_MAP_KEY = "db_alarm_map";
    public static final String JOBS_MAP_KEY = "jobs_map";
    public static final String AGELESS_JOBS_KEY = "ageless_jobs";

    public static final String COMMON_KEY = "common";
    public static final String PRIVACY_KEY = "privacy";
    public static final String OPT_OUT_KEY = "opt_out";

    public static final String OBJECT_KEY = "object";

    public static final String LAST_APP_OPEN_TIMESTAMP_KEY = "KEY_LAST_APP_OPEN_TIMESTAMP";
    public static final String HEALTH_EVENT_SENT_KEY = "health_event_sent_successfully";

    public static final String CURRENT_DEVICE_STATE_EVENT_KEY = "current_device_state_event";
    public static final String LAST_SENT_DEVICE_STATE_EVENT_KEY = "last_sent_device_state_event";

    public static final String USER_ID_KEY = "user_id";

    /**
     * Passed to ConsentSet.withStatus in every branch of step 2, so each type it holds at that
     * moment is marked "undefined"; it starts empty here and is public and mutable.
     */
    public static final Set<String> CONSENT_TYPES = new HashSet<>();

    /**
     * Seventeen job ids cancelled by step 11 when the fallback region is non-null and not "br".
     */
    private static final List<Integer> JOB_IDS_DEFAULT = Arrays.asList(
            4283777, 1389226, 612694889, 224004822, 85920825,
            404554476, 231412449, 32270060, 888615, 7612174,
            712634712, 354515, 712634734, 702363469, 2032347,
            4624263, 15240081);

    /**
     * Seventeen job ids cancelled by step 11 when the fallback region equals "br".
     */
    private static final List<Integer> JOB_IDS_BR = Arrays.asList(
            5394888, 2500337, 723806000, 335115933, 97031936,
            515665587, 342523560, 43381171, 5478087, 2650888,
            823745823, 465626, 823745845, 813474580, 3143458,
            7349223, 26351192);

    /**
     * Preferences bundle whose two device state event entries step 10 rewrites or deletes.
     */
    public static final String DEVICE_STATE_DB_NAME = "com.alvotia.core.devicestate.DeviceStateDb";

    /**
     * Public entry point used by several steps; it only delegates to openStoreSafely.
     */
    public static PrefsStore.PrefsBundle openStore(Context context, String object) {
        return openStoreSafely(context, object);
    }

    /**
     * Rebuilds the broadcast PendingIntent used for a scheduled alarm so it can be cancelled. The
     * event string becomes the action, the component is AlarmHelperReceiver and the package is
     * this app's. Together with requestCode, these decide which existing PendingIntent Android
     * matches. FLAG_UPDATE_CURRENT returns the existing one when it matches, or creates one when
     * none does.
     */
    private static PendingIntent buildAlarmIntent(Context context, String event, int requestCode) {
        Intent intent = new Intent(AppContext.get(), AlarmHelperReceiver.class);
        intent.setAction(event);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                IntentFactory.addNewTaskFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Must be called with a Context that stays valid while the queue runs, since every step
     * captures it. Step bodies never call each other; any ordering or skipping of steps is left to
     * MigrationQueue and MigrationVersionStore.
     */
    public static void runMigrations(final Context context) {
        // Holds the queue's record of completed migrations under the core migrations store name.
        MigrationVersionStore storage = new MigrationVersionStore(context,
                StoreNames.Core.migrations());
        MigrationQueue queue = new MigrationQueue(MIGRATION_TASK_ID, storage);
        // Step 1 moves the opt-out flag from the legacy configs bundle into ConfigPayloadStore,
        // then deletes three legacy config stores.
        queue.add(new MigrationStep(1, "Migrate configs", new Runnable() {
            @Override
            public void run() {
                PrefsStore store = PrefsStore.getInstance(context);
                PrefsStore.PrefsBundle legacy = store.getPrefs(StoreNames.Core.configs());
                ConfigPayloadStore refactoredStore = new ConfigPayloadStore();
                // When the legacy object is absent, nothing is saved or cleared, but the three
                // removals below still run.
                String data = legacy.getString(OBJECT_KEY);
                if (data != null) {
                    try {
                        String decoded = StringDecoder.decodeString(data);
                        JSONObject json = new JSONObject(decoded);
                        // The stored object must be decoded by StringDecoder before it parses. A
                        // missing privacy section or opt_out value throws JSONException, which
                        // lands in the catch below.
                        boolean optOut = json.getJSONObject(PRIVACY_KEY).getBoolean(OPT_OUT_KEY);
                        JSONObject newOptOutSection = new JSONObject();
                        newOptOutSection.put(OPT_OUT_KEY, optOut);
                        JSONObject newPrivacySection = new JSONObject();
                        newPrivacySection.put(PRIVACY_KEY, newOptOutSection);
                        JSONObject newCommonSection = new JSONObject();
                        newCommonSection.put(COMMON_KEY, newPrivacySection);
                        // For opt_out true the saved JSON is {BUNDLE_KEY_PRIMARY: {"common":
                        // {"privacy": {"opt_out": true}}}}, built from the innermost section
                        // outward.
                        JSONObject newJson = new JSONObject();
                        newJson.put(ConfigKeys.BUNDLE_KEY_PRIMARY, newCommonSection);
                        refactoredStore.save(TimedPayloadJson.fromJson(newJson));
                    } catch (Throwable e) {
                        // Catching Throwable covers decode and parse failures alike; clearing
                        // leaves no half-written config behind.
                        refactoredStore.clear();
                    }
                }
                // These removals run whether migration succeeded, failed or found no data, so the
                // legacy configs are dropped in every case.
                store.remove(StoreNames.Core.configs());
                store.remove(StoreNames.Core.oldConfigs());
                store.remove(StoreNames.Core.configCache());
            }
        }));
        // DatabaseCleaner builds the Runnable that deletes the databases listed under the core
        // databases name.
        queue.add(new MigrationStep(1, "Delete DBs",
                DatabaseCleaner.createDeleteTask(context,
                        StoreNames.Core.databases())));
        queue.add(new MigrationStep(1, "Encrypt Shared Preferences",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore store = PrefsStore.getInstance(context);
                        try {
                            // Any failure while re-encoding stored strings is swallowed, so this
                            // step still returns normally.
                            store.migrateStrings();
                        } catch (Throwable e) {
                        }
                    }
                }));
        // Step 2 sets the consent record in OptionsManager in every branch: it reuses existing
        // options, builds one from legacy stored consent, or builds a default.
        queue.add(new MigrationStep(2, "Migrates user consents",
                new Runnable() {
                    @Override
                    public void run() {
                        OptionsManager opt = OptionsManager.getInstance(context);
                        // Options already migrated: the current consent is kept and only the
                        // CONSENT_TYPES statuses are set to "undefined".
                        if (opt.isOptionsMigrated()) {
                            ConsentSet consent = opt.getConsent();
                            consent = ConsentSet.withStatus(consent, CONSENT_TYPES,
                                    "undefined");
                            opt.setConsent(consent);
                        } else {
                            PrefsStore store = PrefsStore.getInstance(context);
                            PrefsStore.PrefsBundle bundle;
                            bundle = store.getPrefs(StoreNames.Consent.name());
                            String data = bundle.getString(USER_CONSENT_KEY);
                            // No legacy consent string: the default is enabled only when exactly
                            // one SIM slot is stored, that slot is 62801, and privacy consent is
                            // required.
                            if (data == null) {
                                Set<Integer> simSlots = TelephonyUtils.getStoredSimSlots(AppContext.get());
                                // Example: stored slots {62801} gives true before the consent
                                // check; {62801, 1} or an empty set gives false.
                                boolean enable = simSlots.size() == 1
                                        && simSlots.contains(Integer.valueOf(62801));
                                enable = enable && opt.isPrivacyConsentRequired();
                                ConsentSet consent = ConsentSet.of(null, enable);
                                consent = ConsentSet.withStatus(consent, CONSENT_TYPES,
                                        "undefined");
                                opt.setConsent(consent);
                            } else {
                                try {
                                    // Legacy consent is JSON holding a consent_types array. Every
                                    // element is read as a string into the set, and the resulting
                                    // consent is enabled.
                                    JSONObject json = new JSONObject(data);
                                    JSONArray consentsArray = json.getJSONArray(CONSENT_TYPES_KEY);
                                    Set<String> consentTypes = new HashSet<>();
                                    for (int i = 0; i < consentsArray.length(); i++) {
                                        consentTypes.add(consentsArray.getString(i));
                                    }
                                    ConsentSet consent = ConsentSet.of(consentTypes, true);
                                    consent = ConsentSet.withStatus(consent,
                                            CONSENT_TYPES,
                                            "undefined");
                                    opt.setConsent(consent);
                                } catch (JSONException e) {
                                    // If the legacy JSON is malformed or lacks consent_types,
                                    // consent falls back to no types and disabled.
                                    ConsentSet consent = ConsentSet.of(null,
                                            false);
                                    consent = ConsentSet.withStatus(consent,
                                            CONSENT_TYPES,
                                            "undefined");
                                    opt.setConsent(consent);
                                }
                            }
                        }
                    }
                }));
        // Step 3 removes only the IV entry from the bundle with this fixed name and commits; other
        // entries in that bundle stay.
        queue.add(new MigrationStep(3, "Delete Installation ID IV",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore.getInstance(context)
                                .getPrefs("7OLmdmz8vjKtQQKjEuy0")
                                .remove(IV_KEY)
                                .commit();
                    }
                }));
        // Step 4 gathers the user id, address, push flag and push provider from the legacy user
        // and common bundles into PropertiesSettingsStore. It then deletes those legacy keys.
        queue.add(new MigrationStep(4, "Migrate user to registration properties",
                new Runnable() {
                    @Override
                    public void run() {
                        StorageBackend propertiesStore = new PropertiesSettingsStore();
                        PrefsStore.PrefsBundle legacyBundle = openStore(context,
                                StoreNames.Core.user());
                        PrefsStore.PrefsBundle commonBundle = openStore(context,
                                StoreNames.Core.common());
                        // Loaded properties are merged into, not replaced; a null load starts from
                        // an empty map.
                        HashMap<String, Serializable> deviceData =
                                propertiesStore.load();
                        String userId = null;
                        if (deviceData == null) {
                            deviceData = new HashMap<String, Serializable>();
                        }
                        String user = null;
                        // A user entry in the common bundle takes precedence over the one in the
                        // legacy user bundle.
                        if (commonBundle.getString(USER_KEY) != null) {
                            user = commonBundle.getString(USER_KEY);
                        } else {
                            user = legacyBundle.getString(USER_KEY);
                        }
                        if (user != null) {
                            try {
                                JSONObject json = new JSONObject(user);
                                // getString throws when user_id is absent; the exception is
                                // swallowed and no user id is stored.
                                userId = json.getString(USER_ID_KEY);
                                deviceData.put(StoreKeys.USER_ID, userId);
                            } catch (Exception e) {
                            }
                        }
                        String address = legacyBundle.getString(USER_ADDRESS_KEY);
                        JSONObject json = null;
                        // The address may be stored as JSON or as a plain string. Invalid JSON
                        // leaves json null, so the raw string goes to the AddressRecord2
                        // constructor instead.
                        if (address != null) {
                            try {
                                json = new JSONObject(address);
                            } catch (JSONException e) {
                            }
                            try {
                                if (json != null) {
                                    AddressRecord2 addressModel = new AddressRecord2();
                                    addressModel.fromJson(json);
                                    // Whichever form is read, the address is written to the
                                    // properties as an encrypted string; any failure skips it
                                    // silently.
                                    deviceData.put(StoreKeys.USER_ADDRESS,
                                            addressModel.toEncryptedString());
                                } else {
                                    AddressRecord2 addressModel = new AddressRecord2(address);
                                    deviceData.put(StoreKeys.USER_ADDRESS,
                                            addressModel.toEncryptedString());
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The push flag is copied only if the key exists, so a missing flag is not
                        // turned into a default false.
                        if (legacyBundle.contains(PUSH_NOTIFICATIONS_ENABLED_FLAG)) {
                            try {
                                deviceData.put(PUSH_NOTIFICATIONS_ENABLED_FLAG,
                                        legacyBundle.getBoolean(
                                                PUSH_NOTIFICATIONS_ENABLED_FLAG));
                            } catch (Exception e) {
                            }
                        }
                        String pushProviderObject = legacyBundle.getString(PUSH_PROVIDER_KEY);
                        if (pushProviderObject != null) {
                            try {
                                JSONObject pushProviderJson = new JSONObject(pushProviderObject);
                                // Both getString calls run before either put, so a payload missing
                                // the name or the token adds neither value.
                                String pushProviderName = pushProviderJson.getString(PUSH_PROVIDER_NAME_KEY);
                                String pushProviderToken = pushProviderJson.getString(PUSH_PROVIDER_TOKEN_KEY);
                                deviceData.put(PUSH_PROVIDER_NAME_KEY,
                                        pushProviderName);
                                deviceData.put(PUSH_PROVIDER_TOKEN_KEY,
                                        pushProviderToken);
                            } catch (Exception e) {
                            }
                        }
                        // Saving only when something was collected avoids writing an empty
                        // properties map.
                        if (!deviceData.isEmpty()) {
                            propertiesStore.save(deviceData);
                        }
                        // Legacy keys are removed whether or not their values were migrated, so
                        // values that failed to parse are dropped. The removals take effect with
                        // the commits below.
                        commonBundle.remove(USER_KEY);
                        legacyBundle.remove(USER_KEY);
                        legacyBundle.remove(USER_ADDRESS_KEY);
                        legacyBundle.remove(PUSH_NOTIFICATIONS_ENABLED_FLAG);
                        legacyBundle.remove(PUSH_PROVIDER_KEY);
                        legacyBundle.remove(PUSH_PROVIDER_NAME_KEY);
                        legacyBundle.remove(PUSH_PROVIDER_TOKEN_KEY);
                        commonBundle.commit();
                        legacyBundle.commit();
                    }
                }));
        // Step 5 deletes the two legacy scheduling preference stores outright.
        queue.add(new MigrationStep(5, "Delete old scheduling Shared Preferences",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore store = PrefsStore.getInstance(context);
                        store.remove(StoreNames.Core.scheduling());
                        store.remove(StoreNames.Core.schedulingAlarms());
                    }
                }));
        // Step 6 deletes the legacy wake up preference store.
        queue.add(new MigrationStep(6, "Delete old wake up Shared Preferences",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore store = PrefsStore.getInstance(context);
                        store.remove(StoreNames.Core.wakeUp());
                    }
                }));
        // Also at version 6: only the interval and system time entries are removed from the time
        // provider bundle; other entries remain.
        queue.add(new MigrationStep(6, "Delete old wake up Time Provider fields",
                new Runnable() {
                    @Override
                    public void run() {
                        openStore(context, StoreNames.TimeProvider.name())
                                .remove(TIME_INTERVAL_KEY)
                                .remove(SYSTEM_CURRENT_TIME_KEY)
                                .commit();
                    }
                }));
        // Step 7 deletes the user profile store.
        queue.add(new MigrationStep(7, "Delete User Profile",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore store = PrefsStore.getInstance(context);
                        store.remove(StoreNames.Core.userProfile());
                    }
                }));
        // Also at version 7: removes the stored alarm map and both job entries, committing each
        // bundle separately.
        queue.add(new MigrationStep(7, "Delete jobs and alarms",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore.PrefsBundle alarms = openStore(context,
                                StoreNames.Alarms.name());
                        PrefsStore.PrefsBundle jobs = openStore(context,
                                StoreNames.Jobs.name());
                        alarms.remove(DB_ALARM_MAP_KEY)
                                .commit();
                        jobs.remove(JOBS_MAP_KEY)
                                .remove(AGELESS_JOBS_KEY)
                                .commit();
                    }
                }));
        // Step 8 rewrites the stored config payload down to one flat opt-out value. With no
        // payload, or a payload whose data is null, it does nothing.
        queue.add(new MigrationStep(8, "Migrate opt out config",
                new Runnable() {
                    @Override
                    public void run() {
                        ConfigPayloadStore refactoredStore = new ConfigPayloadStore();
                        TimedPayload2 payload = refactoredStore.load();
                        if (payload != null && payload.getPayload() != null) {
                            try {
                                JSONObject payloadData = payload.getPayload();
                                // Reads common.privacy.opt_out from the payload data; a missing
                                // section or value throws and is handled by clearing the store.
                                boolean optOut = payloadData.getJSONObject(COMMON_KEY).getJSONObject(PRIVACY_KEY).getBoolean(OPT_OUT_KEY);
                                JSONObject newPayloadData = new JSONObject();
                                newPayloadData.put(StringConstants2.constant060, optOut);
                                // The replacement payload holds only {constant060: optOut}, with
                                // both numeric constructor arguments set to zero.
                                refactoredStore.save(new TimedPayload2(0, 0, newPayloadData));
                            } catch (Throwable e) {
                                refactoredStore.clear();
                            }
                        }
                    }
                }));
        // Step 9 removes one key each from the app open and required events bundles, then deletes
        // the registration store.
        queue.add(new MigrationStep(9, "Delete old keys from databases and deprecated database (registration)",
                new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore store = PrefsStore.getInstance(context);
                        store.getPrefs(StoreNames.AppOpen.name())
                                .remove(LAST_APP_OPEN_TIMESTAMP_KEY)
                                .commit();
                        store.getPrefs("com.alvotia.core.requirements.RequiredEventsDb")
                                .remove(HEALTH_EVENT_SENT_KEY)
                                .commit();
                        store.remove(StoreNames.Core.registration());
                    }
                }));
        // Step 10 adds numeric trigger reason codes to both stored device state events.
        queue.add(new MigrationStep(10, "Migrate Device State Trigger Reasons",
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PrefsStore store = PrefsStore.getInstance(context);
                            PrefsStore.PrefsBundle deviceStateDb = store.getPrefs(DEVICE_STATE_DB_NAME);

                            // Both events are parsed and converted before anything is written. A
                            // failure on either one, including an absent value, leaves the bundle
                            // untouched until the catch.
                            JSONObject currentDeviceStateEvent = new JSONObject(deviceStateDb.getString(CURRENT_DEVICE_STATE_EVENT_KEY));
                            migrateJsonObject(currentDeviceStateEvent);
                            JSONObject lastSentDeviceStateEvent = new JSONObject(deviceStateDb.getString(LAST_SENT_DEVICE_STATE_EVENT_KEY));
                            migrateJsonObject(lastSentDeviceStateEvent);

                            deviceStateDb.putString(CURRENT_DEVICE_STATE_EVENT_KEY, currentDeviceStateEvent.toString());
                            deviceStateDb.putString(LAST_SENT_DEVICE_STATE_EVENT_KEY, lastSentDeviceStateEvent.toString());
                            deviceStateDb.commit();
                        } catch (JSONException | NullPointerException e) {
                            PrefsStore store = PrefsStore.getInstance(context);
                            PrefsStore.PrefsBundle deviceStateDb = store.getPrefs(DEVICE_STATE_DB_NAME);
                            deviceStateDb.remove(CURRENT_DEVICE_STATE_EVENT_KEY);
                            deviceStateDb.remove(LAST_SENT_DEVICE_STATE_EVENT_KEY);
                            deviceStateDb.commit();
                        }
                    }
                }));
        // Step 11 cancels the job ids and the alarm registered for the app's fallback region.
        queue.add(new MigrationStep(11, "Migrate SDK Unification Jobs and Alarms",
                new Runnable() {
                    @Override
                    public void run() {
                        String appRegion = RegionConfigStore.getInstance().getFallbackRegion();

                        // With no fallback region nothing is cancelled. "br" selects the BR ids
                        // and the second alarm event; any other value selects the default ids and
                        // the legacy alarm.
                        if (appRegion != null) {
                            if (appRegion.equals("br")) {
                                cancelJobs(context, getBrJobIds());
                                cancelAlarmEvent(context, INLOCOMEDIA_ALARM_EVENT_CLASS, INLOCOMEDIA_REQUEST_CODE);
                            } else {
                                cancelJobs(context, getDefaultJobIds());
                                cancelAlarmEvent(context, LEGACY_ALARM_EVENT_CLASS, LEGACY_ALARM_REQUEST_CODE);
                            }
                        }
                    }
                }));
        // Executes the registered steps; this is the method's only call into the queue after the
        // adds.
        queue.run();
    }

    /**
     * Asks PrefsStore for the bundle, and on IllegalArgumentException asks once more with the same
     * arguments; an exception from the second call reaches the caller.
     */
    private static PrefsStore.PrefsBundle openStoreSafely(Context context,
                                                          String object) {
        try {
            return PrefsStore.getInstance(context).getPrefs(object);
        } catch (IllegalArgumentException e) {
        }
        return PrefsStore.getInstance(context).getPrefs(object);
    }

    /**
     * Mutates the given object in place by adding a trigger reason codes array. A JSONException
     * from put reaches the caller, which in step 10 is its catch block.
     */
    public static void migrateJsonObject(JSONObject jsonObject) throws JSONException {
        migrateObjectArray(jsonObject);
    }

    private static void migrateObjectArray(JSONObject jsonObject) throws JSONException {
        // optJSONArray yields null when the key is absent or not an array. The original trigger
        // reasons stay in place; the codes go under a separate key.
        JSONArray array = jsonObject.optJSONArray(DeviceStateKeys.TRIGGER_REASONS_KEY);
        ArrayList<Integer> intArray = null;

        if (array != null) {
            intArray = toConsentIds(array);
        }

        // When no reasons array was found, intArray stays null and is passed to the JSONArray
        // constructor as is.
        JSONArray newArray = new JSONArray(intArray);
        jsonObject.put(DeviceStateKeys.TRIGGER_REASON_CODES_KEY, newArray);
    }

    // Maps each reason name to its numeric code; unknown names are skipped.
    public static ArrayList<Integer> toConsentIds(JSONArray array) {
        // Input order and duplicates are kept. For example, elements equal to constant03, an
        // unknown name and constant03 again give [2, 2], so the output can be shorter than the
        // input.
        ArrayList<Integer> convertedArray = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            String consentReason = array.optString(i);

            if (consentReason != null) {
                if (consentReason.equals(DeviceStateKeys.constant01)) {
                    convertedArray.add(Integer.valueOf(0));
                } else if (consentReason.equals(DeviceStateKeys.constant02)) {
                    convertedArray.add(Integer.valueOf(1));
                } else if (consentReason.equals(DeviceStateKeys.constant03)) {
                    convertedArray.add(Integer.valueOf(2));
                } else if (consentReason.equals(DeviceStateKeys.constant04)) {
                    convertedArray.add(Integer.valueOf(3));
                } else if (consentReason.equals(DeviceStateKeys.constant05)) {
                    convertedArray.add(Integer.valueOf(4));
                } else if (consentReason.equals(DeviceStateKeys.constant06)) {
                    convertedArray.add(Integer.valueOf(5));
                } else if (consentReason.equals(DeviceStateKeys.constant07)) {
                    convertedArray.add(Integer.valueOf(6));
                } else if (consentReason.equals(DeviceStateKeys.constant08)) {
                    convertedArray.add(Integer.valueOf(7));
                } else if (consentReason.equals(DeviceStateKeys.constant09)) {
                    convertedArray.add(Integer.valueOf(8));
                }
            }
        }

        return convertedArray;
    }

    private static void cancelJobsOnApi(Context context, List<Integer> ids) {
        // On platforms where Validations reports no JobScheduler support, nothing is cancelled and
        // no service is fetched.
        if (Validations.supportsJobScheduler()) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            for (Integer integer : ids) {
                // Each id is cancelled individually, whether or not a job with that id is pending.
                jobScheduler.cancel(integer.intValue());
            }
        }
    }

    private static void cancelAlarm(Context context, String eventClass, int requestCode) {
        // The AlarmManager comes from AppContext while the PendingIntent is built with the passed
        // context; buildAlarmIntent also sets the package from that context.
        AlarmManager alarmService = (AlarmManager) AppContext.get().getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = buildAlarmIntent(context, eventClass, requestCode);
        // Cancelling the alarm first stops delivery. Cancelling the PendingIntent afterwards
        // invalidates it, so it cannot be reused for a later send.
        alarmService.cancel(alarmIntent);
        alarmIntent.cancel();
    }

    /**
     * Public wrapper so callers outside the class can cancel a list of job ids.
     */
    public static void cancelJobs(Context context, List<Integer> ids) {
        cancelJobsOnApi(context, ids);
    }

    /**
     * Public wrapper so callers outside the class can cancel one alarm by action string and
     * request code.
     */
    public static void cancelAlarmEvent(Context context, String eventClass, int requestCode) {
        cancelAlarm(context, eventClass, requestCode);
    }

    /**
     * Returns the shared Arrays.asList list, which is fixed size: callers cannot add or remove
     * ids, but set would write through to the constant.
     */
    public static List getDefaultJobIds() {
        return JOB_IDS_DEFAULT;
    }

    public static List getBrJobIds() {
        return JOB_IDS_BR;
    }
}
