/*
 * Persists job scheduling data in a named preferences bundle: the next job timestamp and two job
 * maps serialized to JSON. Each reboot check stores SystemClock.elapsedRealtime; that clock
 * restarts from zero at boot, so a value lower than the stored one means the device rebooted. The
 * timestamp accessors then wipe the whole bundle before doing their work. The map accessors drop a
 * stored value that fails to parse or serialize and fall back to an empty map.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobStore {

    public static final String LAST_ELAPSED_TIME_KEY = "last_elapsed_time";
    public static final String NEXT_JOB_TS_KEY = "next_job_ts";
    public static final String JOBS_MAP_KEY = "jobs_map";
    public static final String AGELESS_JOBS_KEY = "ageless_jobs";

    private static final String TAG = ClassTags.tagFor(JobStore.class);

    /**
     * Initializes AppContext because getPrefs reads it, so a JobStore must be constructed before
     * any of its other methods are used.
     */
    public JobStore(Context context) {
        AppContext.init(context);
    }

    private void clearIfRebooted() {

        if (isRebooted()) {
            clearStore();
        }
    }

    private PrefsStore.PrefsBundle getPrefs() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(IntentActions.JOB_STORE.getName());
        } catch (IllegalArgumentException iae) {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(IntentActions.JOB_STORE.getName());
        }
    }

    /**
     * This check has a side effect: it always stores the current elapsed time, so a second call
     * right after a reboot returns false. Example: a stored 900000 and a current 5000 give true,
     * and 5000 is stored.
     */
    public boolean isRebooted() {
        long lastElapsedTime = getLastElapsedTime();
        long currentElapsedTime = SystemClock.elapsedRealtime();
        boolean isRebooted = currentElapsedTime < lastElapsedTime;
        setLastElapsedTime(currentElapsedTime);
        return isRebooted;
    }

    public void clearStore() {
        getPrefs().clear();
    }

    /**
     * The reboot check runs before the write; if it ran after, a reboot-triggered clear would
     * erase the timestamp just written.
     */
    public void setNextJobTs(long ts) {
        // it's important to have this here so we always have
        // the latest LAST_ELAPSED_TIME_KEY
        clearIfRebooted();
        getPrefs().putLong(NEXT_JOB_TS_KEY, ts).commit();
    }

    /**
     * Returns 0 when nothing is stored or when the store was just cleared after a reboot.
     */
    public long getNextJobTs() {
        clearIfRebooted();
        return getPrefs().getLongOr(NEXT_JOB_TS_KEY, 0L);
    }

    /**
     * Unlike the timestamp accessors, this method runs no reboot check. A clear triggered by those
     * accessors still removes this key, because clearStore empties the whole bundle.
     */
    public Map<String, RankedItem> getAgelessJobs() {

        PrefsStore.PrefsBundle prefs = getPrefs();

        String jsonJobs;
        try {
            if ((jsonJobs = prefs.getString(AGELESS_JOBS_KEY)) != null) {
                return new JobMapSerializer(new JSONObject(jsonJobs)).toMap();
            }
        } catch (JSONException | JsonParseException e) {
            prefs.remove(AGELESS_JOBS_KEY).commit();
        }

        return new HashMap<String, RankedItem>();

    }

    public Map<String, RankedItem> getJobsMap() {

        PrefsStore.PrefsBundle prefs = getPrefs();

        String jsonJobs;
        try {
            if ((jsonJobs = prefs.getString(JOBS_MAP_KEY)) != null) {
                return new JobMapSerializer(new JSONObject(jsonJobs)).toMap();
            }
        } catch (JSONException | JsonParseException e) {
            prefs.remove(JOBS_MAP_KEY).commit();
        }

        return new HashMap<String, RankedItem>();

    }

    /**
     * A serialization failure removes the key rather than keeping an outdated map, so the next
     * read returns an empty map.
     */
    public void setJobsMap(Map<String, RankedItem> jobs) {

        PrefsStore.PrefsBundle prefs = getPrefs();

        try {
            prefs.putString(JOBS_MAP_KEY, new JobMapSerializer(jobs).toJson().toString()).commit();
        } catch (JsonParseException jpe) {
            prefs.remove(JOBS_MAP_KEY).commit();
        }

    }

    public void setAgelessJobs(Map<String, RankedItem> jobs) {

        PrefsStore.PrefsBundle prefs = getPrefs();

        try {
            prefs.putString(AGELESS_JOBS_KEY, new JobMapSerializer(jobs).toJson().toString()).commit();
        } catch (JsonParseException jpe) {
            prefs.remove(AGELESS_JOBS_KEY).commit();
        }

    }

    private long getLastElapsedTime() {
        return getPrefs().getLongOr(LAST_ELAPSED_TIME_KEY, 0L);
    }

    private void setLastElapsedTime(long ts) {
        getPrefs().putLong(LAST_ELAPSED_TIME_KEY, ts).commit();
    }
}
