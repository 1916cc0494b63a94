package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists alarm scheduling state: the next alarm timestamp and the map of
 * pending alarm entries.
 *
 * <p>Clears the stored alarm data when the
 * {@link SystemClock#elapsedRealtime()} counter goes backward.</p>
 */
public class AlarmStorage {

  /** Storage key for the map of pending alarms. */
  public static final String ALARM_MAP_KEY = "db_alarm_map";
  /** Storage key for the scheduled alarm timestamp. */
  public static final String NEXT_ALARM_TS_KEY = "db_next_alarm_ts";
  /** Storage key for the last known {@link SystemClock#elapsedRealtime()}. */
  public static final String LAST_ELAPSED_TIME_KEY = "db_last_elapsed_time";

  private static final String tag = ClassTags.tagFor(AlarmStorage.class);

  public AlarmStorage(Context context) {
    AppContext.init(context);
  }

  private long lastElapsedTime() {
    return openStorage().getLongOr(LAST_ELAPSED_TIME_KEY, 0L);
  }

  private void setLastElapsedTime(long lastElapsedTime) {
    openStorage().putLong(LAST_ELAPSED_TIME_KEY, lastElapsedTime).commit();
  }

  private boolean isClockReset() {
    long lastElapsedTime = lastElapsedTime();
    long currentElapsedTime = SystemClock.elapsedRealtime();
    return currentElapsedTime < lastElapsedTime;
  }

  private void syncClock() {
    if (isClockReset()) {
      clear();
    }
    setLastElapsedTime(SystemClock.elapsedRealtime());
  }

  /**
   * Deletes all stored alarm data.
   */
  public void clear() {
    openStorage().clear();
  }

  /**
   * Returns the stored next alarm timestamp, or 0 if none is stored.
   */
  public long getNextAlarmTs() {
    syncClock();
    return openStorage().getLongOr(NEXT_ALARM_TS_KEY, 0L);
  }

  /**
   * Returns the stored map of pending alarms, or an empty map if none is
   * stored or it cannot be read.
   */
  public Map<String, SortableEntry> getAlarmMap() {
    syncClock();
    PrefsStore.PrefsBundle alarmPrefs = openStorage();

    try {
      String json = alarmPrefs.getString(ALARM_MAP_KEY);

      if (json != null) {
        return new ValueMap(new JSONObject(json)).toData();
      }
    } catch (JSONException | JsonParseException e) {
      alarmPrefs.remove(ALARM_MAP_KEY).commit();
    }

    return new HashMap<>();
  }

  private PrefsStore.PrefsBundle openStorage() {
    try {
      return PrefsStore.getInstance(AppContext.get())
        .getPrefs(IntentActions.ALARM_STORE.getName());
    } catch (IllegalArgumentException e) {
      // Retry once.
      return PrefsStore.getInstance(AppContext.get())
        .getPrefs(IntentActions.ALARM_STORE.getName());
    }
  }

  /**
   * Overwrites the stored alarm map.
   *
   * @param alarmMap The map of pending alarms to persist.
   */
  public void setAlarmMap(Map<String, SortableEntry> alarmMap) {
    syncClock();
    PrefsStore.PrefsBundle alarmPrefs = openStorage();

    try {
      alarmPrefs.putString(ALARM_MAP_KEY, new ValueMap(alarmMap).toJson().toString()).commit();
    } catch (JsonParseException e) {
      alarmPrefs.remove(ALARM_MAP_KEY).commit();
    }
  }

  /**
   * Stores the next alarm timestamp.
   *
   * @param nextAlarmTs The scheduled alarm time.
   */
  public void setNextAlarmTs(long nextAlarmTs) {
    syncClock();
    openStorage().putLong(NEXT_ALARM_TS_KEY, nextAlarmTs).commit();
  }

}
