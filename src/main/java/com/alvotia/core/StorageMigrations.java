/*
 * Registers a fixed sequence of storage clean-up steps, each tagged with a version from 1 to 8,
 * and runs them through a MigrationQueue that receives the target VERSION and a version store kept
 * in its own preferences file. Most steps delete preference files or databases, or strip obsolete
 * keys, through PrefsStore. Step 5 also rewrites one stored JSON value. The last step picks one of
 * two name sets from the fallback region, then unregisters geofences and activity updates through
 * the location clients, and each of those is guarded by a permission check.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

public class StorageMigrations {

    /**
     * The target version handed to the queue; it matches the highest version tag among the steps
     * below, which is 8.
     */
    private static final int VERSION = 8;
    private static final String TAG = ClassTags.tagFor(StorageMigrations.class);

    /**
     * Each name shares its suffix across the two package prefixes. Step 8 uses either the INLOCO
     * set or the ALVOTIA set, never both in one run.
     */
    private static final String ALVOTIA_PREFS_NAME = "com.alvotia.core.OA2HSMW8HPZXK5Q6RNIW";
    private static final String INLOCO_PREFS_NAME = "com.inlocomedia.android.OA2HSMW8HPZXK5Q6RNIW";
    private static final String LEGACY_ALVOTIA_PREFS = "com.alvotia.core.NMBCO7ZCAZ8N7NFA0B9D";
    private static final String LEGACY_INLOCO_PREFS = "com.inlocomedia.android.NMBCO7ZCAZ8N7NFA0B9D";

    /**
     * Passed as the first argument of copyDatabase, which uses it to resolve the activity-update
     * intent to cancel.
     */
    private static final String LEGACY_ALVOTIA_DB = "com.alvotia.core.R5QZEM0C1IBORY9IJJVG";
    private static final String LEGACY_INLOCO_DB = "com.inlocomedia.android.R5QZEM0C1IBORY9IJJVG";

    // Keys
    private static final String LAST_STANDBY_BUCKET = "last_standby_bucket";

    // Visits Prefs
    // for version < 2
    public static final String LAST_VISIT_ID = "last_visit_id";
    public static final String ENVIRONMENT_STATE = "environment_state";
    public static final String LAST_VISIT_EXIT = "last_visit_exit";

    // for version < 4
    public static final String HOME_WIFI = "home_wifi";
    public static final String WORK_WIFI = "work_wifi";
    public static final String TRAVELLING = "travelling";
    public static final String HOME_WORK = "home_work";
    public static final String SHOPPING_MALL = "shopping_mall";
    public static final String GROCERY_STORE = "grocery_store";

    // for version < 5
    public static final String DETECTION_MODE = "detection_mode";
    public static final String PREDICTION_MODE = "prediction_mode";

    // for version < 7
    public static final String LAST_IRREGULARITY_BITMAP = "last_irregularity_bitmap";
    public static final String LAST_IRREGULARITY_TIMESTAMP = "last_irregularity_timestamp";

    /**
     * Every step captures the given Context. Steps are added in ascending version order, with
     * several sharing version 1, and none of them runs until queue.run() at the end.
     */
    public static void runMigrations(final Context context) {

        final MigrationVersionStore versionStore =
                new MigrationVersionStore(context, StorageNames.Migrations.versionPrefsName());

        // The queue receives the steps in the order they are added below; which of them run on a
        // given call is decided by MigrationQueue and the stored version.
        final MigrationQueue queue = new MigrationQueue(VERSION, versionStore);

        // Version 1 holds three steps: drop the visits databases, then remove their PrefsStore
        // entries, then remove one key from the SDK prefs and the two visits prefs files.
        queue.add(new MigrationStep(1, "Delete DBs",
                DatabaseCleaner.createDeleteTask(context, StorageNames.Migrations.visitsDbNames())));
        queue.add(new MigrationStep(1, "Migrate VisitsDb and VisitsModeDb", new Runnable() {
            @Override public void run() {
                PrefsStore store = PrefsStore.getInstance(context);
                store.remove(StorageNames.Migrations.visitsDbName());
                store.remove(StorageNames.Migrations.visitsModeDbName());
            }
        }));
        queue.add(new MigrationStep(1, "Delete SharedPreferences entries", new Runnable() {
            @Override public void run() {
                PrefsStore store = PrefsStore.getInstance(context);
                PrefsStore.getInstance(context).getPrefs(StorageNames.Sdk.prefsName())
                        .remove(LAST_STANDBY_BUCKET)
                        .commit();
                store.remove(StorageNames.Migrations.visitsPrefsFile());
                store.remove(StorageNames.Migrations.visitsModePrefsFile());
            }
        }));
        queue.add(new MigrationStep(2, "Remove old visits entries", new Runnable() {
            @Override public void run() {
                PrefsStore.getInstance(context).getPrefs(StorageNames.Visits.prefsName())
                        .remove(LAST_VISIT_ID)
                        .remove(ENVIRONMENT_STATE)
                        .remove(LAST_VISIT_EXIT)
                        .commit();
            }
        }));
        queue.add(new MigrationStep(3, "Remove old geofencing events listener model", new Runnable() {
            @Override public void run() {
                PrefsStore prefs = PrefsStore.getInstance(context);
                // The model's entry is removed under the key built by SdkVersionStore.prefixedKey,
                // not under the bare model name.
                prefs.remove(SdkVersionStore.prefixedKey(StorageNames.Migrations.geofenceModelName()));
            }
        }));
        queue.add(new MigrationStep(4, "Remove old visits mode configurations", new Runnable() {
            @Override public void run() {
                PrefsStore.getInstance(context).getPrefs(StorageNames.Visits.prefsName())
                        .remove(HOME_WIFI)
                        .remove(WORK_WIFI)
                        .remove(TRAVELLING)
                        .remove(HOME_WORK)
                        .remove(SHOPPING_MALL)
                        .remove(GROCERY_STORE)
                        .commit();
            }
        }));
        queue.add(new MigrationStep(5, "Remove old visits detection " +
                "configurations and convert visits prediction", new Runnable() {
            @Override public void run() {
                PrefsStore.PrefsBundle bundle =
                        PrefsStore.getInstance(context).getPrefs(StorageNames.Visits.prefsName());
                // DETECTION_MODE is removed and committed first, so it is gone even if the
                // prediction conversion below fails.
                bundle.remove(DETECTION_MODE).commit();

                // An existing prediction value is parsed as JSON into a SignalSnapshot2 and
                // written back in that type's own JSON form. Any Throwable, such as one caused by
                // malformed JSON, drops the key instead of leaving the old value in place.
                if (bundle.contains(PREDICTION_MODE)) {
                    try {
                        SignalSnapshot2 snapshot = new SignalSnapshot2(
                                new JSONObject(bundle.getString(PREDICTION_MODE)));

                        bundle.putString(PREDICTION_MODE, snapshot.toJson().toString()).commit();
                    } catch (Throwable t) {
                        bundle.remove(PREDICTION_MODE).commit();
                    }
                }
            }
        }));
        queue.add(new MigrationStep(6, "Delete deprecated databases (pov and health)", new Runnable() {
            @Override public void run() {
                PrefsStore prefsStore = PrefsStore.getInstance(context);
                prefsStore.remove(StorageNames.Migrations.povDbName());
                prefsStore.remove(StorageNames.Migrations.healthDbName());
            }
        }));
        queue.add(new MigrationStep(7, "Delete deprecated irregularity event related keys", new Runnable() {
            @Override public void run() {
                PrefsStore prefsStore = PrefsStore.getInstance(context);
                prefsStore.getPrefs(StorageNames.Irregularities.prefsName())
                        .remove(LAST_IRREGULARITY_BITMAP)
                        .remove(LAST_IRREGULARITY_TIMESTAMP)
                        .commit();
                // After the two keys are cleared, the whole irregularities prefs entry is removed
                // from PrefsStore as well.
                prefsStore.remove(StorageNames.Irregularities.prefsName());
            }
        }));
        
        queue.add(new MigrationStep(8, "Migrate SDK Unification Geofence", new Runnable() {
            @Override public void run() {
                // The region store is obtained without a Context, and its fallback region decides
                // which name set the calls below use.
                RegionConfigStore instance = RegionConfigStore.getInstance();
                String fallbackRegion = instance.getFallbackRegion();
                // A null fallback region leaves everything untouched. "br" selects the INLOCO
                // names, and any other value selects the ALVOTIA names. The comparison is
                // case-sensitive.
                if (fallbackRegion != null) {
                    if (fallbackRegion.equals("br")) {
                        deleteDatabase(context, INLOCO_PREFS_NAME);
                        copyDatabase(context, LEGACY_INLOCO_DB, LEGACY_INLOCO_PREFS);
                    } else {
                        deleteDatabase(context, ALVOTIA_PREFS_NAME);
                        copyDatabase(context, LEGACY_ALVOTIA_DB, LEGACY_ALVOTIA_PREFS);
                    }
                }
            }
        }));

        // Hands control to the queue; until this call the steps above have only been registered.
        queue.run();
    }

    /**
     * Removes no database itself; it only unregisters the geofences whose ids PendingIntents
     * resolves from the given prefs name.
     */
    public static void deleteDatabase(Context context, String databasePrefs) {
        removeGeofences(context, databasePrefs);
    }

    private static void removeGeofences(Context context, String databasePrefs) {
        // Without geofence permission the method returns quietly and the geofences stay
        // registered.
        if (!PermissionChecker2.hasGeofencePermission(context)) return;
        new GeofenceClient(context)
                .removeGeofences(PendingIntents.resolveGeofenceIds(context, databasePrefs));
    }

    /**
     * Copies nothing; it only unregisters activity updates, resolving the update intent from
     * legacyDatabasePrefs and the transition intent from fromPrefs.
     */
    public static void copyDatabase(Context context, String legacyDatabasePrefs, String fromPrefs) {
        removeActivityUpdates(context, legacyDatabasePrefs, fromPrefs);
    }

    /**
     * The lint warning is suppressed because the permission is checked by hand on the first line;
     * without that permission both removals are skipped.
     */
    @SuppressLint("MissingPermission")
    private static void removeActivityUpdates(Context context, String legacyDatabasePrefs, String fromPrefs) {
        if (!PermissionChecker2.hasActivityPermission(context)) return;

        ActivityUpdatesClient client =
                new ActivityUpdatesClient(context);
        client.removeUpdates(PendingIntents.resolveUpdateIntent(context,
                legacyDatabasePrefs));
        // Each removal uses its own pending intent, so both calls are needed to cancel both kinds
        // of update.
        client.removeTransitionUpdates(PendingIntents.resolveTransitionIntent(context,
                fromPrefs));
    }
}
