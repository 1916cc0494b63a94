/*
 * Process-wide singleton that decides once whether the app runs in the BR or the global region and
 * keeps the resulting RegionConfig. All reads and writes of the state go through one read-write
 * lock. loadConfig first looks for a label saved earlier in the infra preferences. Otherwise it
 * reads region labels from the SDK and core preference stores and, when both exist, compares the
 * start times of their stored remote configs. The decision is persisted by saveRegion, which also
 * sets region, so later loadConfig calls return at once until reset clears the in-memory state.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RegionConfigStore {

    /**
     * Created lazily by getInstance; compareAndSet makes every caller end up with the same
     * instance even if two threads construct one at the same moment.
     */
    private static final AtomicReference<RegionConfigStore> instance = new AtomicReference<>();

    public static final String REGION_BR = "br";
    public static final String REGION_GLOBAL = "global";

    public static final String PREFS_SECRET = "7OMcwqu0snBuIIMmLhg7";
    public static final String PREFS_SECRET_ALT = "00WzLGcDUoE6ydxP";

    public static final String SDK_PREFS_NAME = "SDK_SHARED_PREFERENCES";
    public static final String LEGACY_REMOTE_CONFIG_CLASS = "com.inlocomedia.android.common.config.remote.RemoteConfigStorage";

    public static final String INFRA_PREFS_NAME = "com.alvotia.infra.prefs";
    public static final String CORE_PREFS_NAME = "com.alvotia.prefs";
    public static final String CORE_REMOTE_CONFIG_CLASS = "com.alvotia.core.config.remote.RemoteConfigStorage";

    public static final String REGION_LABEL_KEY = "region.label";
    public static final String REMOTE_CONFIG_KEY = "remote_config";

    public RegionConfig config = RegionConfig.defaults();
    /**
     * Null means detection has not run yet; isGlobalRegion treats null as global, so the store
     * reports global before loadConfig.
     */
    public String region = null;
    /**
     * Set only when both stores hold a label and at least one remote config timestamp is known; it
     * is the region that lost the comparison.
     */
    private String fallbackRegion = null;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private RegionConfigStore() {
    }

    /**
     * Clears only in-memory state. The label saved by saveRegion stays in the infra preferences,
     * so a following loadConfig returns through step 1 with a default config.
     */
    public static void reset() {
        RegionConfigStore store = getInstance();
        store.lock.writeLock().lock();
        try {
            store.region = null;
            store.fallbackRegion = null;
            store.config = RegionConfig.defaults();
        } finally {
            store.lock.writeLock().unlock();
        }
    }

    public static RegionConfigStore getInstance() {
        RegionConfigStore current = instance.get();
        if (current == null) {
            // If another thread installed its instance first, this CAS fails and the re-read
            // returns the winner.
            instance.compareAndSet(null, new RegionConfigStore());
            current = instance.get();
        }
        return current;
    }

    public RegionConfig getConfig() {
        try {
            lock.readLock().lock();
            return config;
        } finally {
            lock.readLock().unlock();
        }
    }

    public String getFallbackRegion() {
        try {
            lock.readLock().lock();
            return fallbackRegion;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean isGlobalRegion() {
        try {
            lock.readLock().lock();
            return region == null || region.equals(REGION_GLOBAL);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void loadConfig(final Context context) {
        try {
            lock.writeLock().lock();

            // Region already known, so detection is skipped; the finally block still releases the
            // write lock.
            if (region != null) {
                return;
            }

            PrefsStore infraPrefs = new PrefsStore(context, INFRA_PREFS_NAME);

            // 1. Region label already stored in the infra preferences
            String storedRegion = openPrefs(infraPrefs, PREFS_SECRET_ALT)
                    .getString(REGION_LABEL_KEY);

            // A saved label restores only region; config and fallbackRegion keep their current
            // values, which are the defaults after construction or reset.
            if (storedRegion != null) {
                region = storedRegion;
                return;
            }

            // 2. Inspect both stores to detect region
            PrefsStore sdkPrefs = new PrefsStore(context, SDK_PREFS_NAME);
            String sdkRegion = openPrefs(sdkPrefs, PREFS_SECRET)
                    .getString(RegionKeys.LABEL);
            PrefsStore corePrefs = new PrefsStore(context, CORE_PREFS_NAME);
            String coreRegion = openPrefs(corePrefs, PREFS_SECRET)
                    .getString(RegionKeys.LABEL);

            // Each branch below first persists the chosen region and then builds a config. For
            // example, an SDK label with no core label gives BR, with the SDK label as the
            // config's region.
            if (sdkRegion != null && coreRegion == null) {
                // Only the SDK preferences hold a value -> BR
                saveRegion(infraPrefs, REGION_BR);
                config = RegionConfig.builder()
                        .setRegion(sdkRegion)
                        .setGlobal(false)
                        .build();
            } else if (sdkRegion == null && coreRegion != null) {
                // Only the core preferences hold a value -> Global
                saveRegion(infraPrefs, REGION_GLOBAL);
                config = RegionConfig.builder()
                        .setBackupRegion(coreRegion)
                        .setGlobal(true)
                        .build();
            } else if (sdkRegion == null) {
                // Neither store holds a value -> Global
                saveRegion(infraPrefs, REGION_GLOBAL);
                config = RegionConfig.builder().setGlobal(true).build();
            } else {
                // Both present — compare remote config timestamps
                Long legacyTimestamp = readVersion(sdkPrefs, LEGACY_REMOTE_CONFIG_CLASS);
                Long coreTimestamp = readVersion(corePrefs, CORE_REMOTE_CONFIG_CLASS);

                if (legacyTimestamp != null && coreTimestamp != null) {
                    // The comparison is strict, so equal timestamps choose global. For example,
                    // legacy 200 and core 100 choose BR with fallback global, while 100 and 100
                    // choose global with fallback BR.
                    if (legacyTimestamp > coreTimestamp) {
                        saveRegion(infraPrefs, REGION_BR);
                        config = RegionConfig.builder()
                                .setBackupRegion(coreRegion)
                                .setBackupVersion(coreTimestamp)
                                .setRegion(sdkRegion)
                                .setVersion(legacyTimestamp)
                                .setGlobal(false)
                                .build();
                        fallbackRegion = REGION_GLOBAL;
                    } else {
                        saveRegion(infraPrefs, REGION_GLOBAL);
                        config = RegionConfig.builder()
                                .setBackupRegion(coreRegion)
                                .setBackupVersion(coreTimestamp)
                                .setRegion(sdkRegion)
                                .setVersion(legacyTimestamp)
                                .setGlobal(true)
                                .build();
                        fallbackRegion = REGION_BR;
                    }
                } else if (legacyTimestamp != null) {
                    // Only legacy RemoteConfigStorage present -> BR
                    saveRegion(infraPrefs, REGION_BR);
                    config = RegionConfig.builder()
                            .setBackupRegion(coreRegion)
                            .setRegion(sdkRegion)
                            .setVersion(legacyTimestamp)
                            .setGlobal(false)
                            .build();
                    fallbackRegion = REGION_GLOBAL;
                } else {
                    // Default to Global
                    saveRegion(infraPrefs, REGION_GLOBAL);
                    config = RegionConfig.builder()
                            .setBackupRegion(coreRegion)
                            .setBackupVersion(coreTimestamp)
                            .setRegion(sdkRegion)
                            .setGlobal(true)
                            .build();
                    fallbackRegion = REGION_BR;
                }
            }

        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Opens the store under the given class-name key, reads the JSON stored under remote_config
     * and returns its start time. The result is null when the entry is missing or TimedPayloadJson
     * cannot parse it. This read does not go through openPrefs.
     */
    private Long readVersion(PrefsStore store, String key) {
        String config = store.getPrefs(key).getString(REMOTE_CONFIG_KEY);
        if (config != null) {
            try {
                return TimedPayloadJson.fromJsonString(config).getStartTime();
            } catch (JsonParseException e) {
                return null;
            }
        }
        return null;
    }

    // Opening the preferences is retried once with the same secret if it fails.
    private PrefsStore.PrefsBundle openPrefs(PrefsStore store, String secret) {
        try {
            return store.getPrefs(secret);
        } catch (IllegalArgumentException e) {
            // A second IllegalArgumentException propagates out of loadConfig, after its finally
            // block releases the lock.
            return store.getPrefs(secret);
        }
    }

    /**
     * Must run under the write lock. Setting region here is what makes later loadConfig calls
     * return early.
     */
    private void saveRegion(PrefsStore store, String value) {
        openPrefs(store, PREFS_SECRET_ALT).putString(REGION_LABEL_KEY, value).commit();
        region = value;
    }
}
