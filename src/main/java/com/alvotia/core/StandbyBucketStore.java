package com.alvotia.core;

import android.content.Context;

public class StandbyBucketStore {
    private static final String KEY_STANDBY_BUCKET = "last_android_standby_bucket";
    private static final String KEY_REPORTED_DAY = "last_reported_day";
    private static final String KEY_QUERY_END_TIME = "last_query_end_time";

    public StandbyBucketStore(Context context) {
        AppContext.init(context);
    }

    public Integer getStandbyBucket() {
        return this.getPrefs().contains(KEY_STANDBY_BUCKET) ? Integer.valueOf(this.getPrefs().getIntOrZero(KEY_STANDBY_BUCKET)) : null;
    }

    public String getReportedDay() {
        return this.getPrefs().getString(KEY_REPORTED_DAY);
    }

    public void setStandbyBucket(Integer bucket) {
        if (null != bucket) {
            this.getPrefs().putInt(KEY_STANDBY_BUCKET, bucket.intValue()).commit();
        }
    }

    public long getQueryEndTime() {
        return this.getPrefs().getLongOr(KEY_QUERY_END_TIME, 0L);
    }

    public void setReportedDay(String day) {
        this.getPrefs().putString(KEY_REPORTED_DAY, day).commit();
    }

    public void setQueryEndTime(long millis) {
        this.getPrefs().putLong(KEY_QUERY_END_TIME, millis).commit();
    }

    private PrefsStore.PrefsBundle getPrefs() {
        try {
            return PrefsStore.getInstance(AppContext.getContext()).getPrefs(SdkConstants.PrefsNames.getFileName());
        } catch (IllegalArgumentException ex) {
            return PrefsStore.getInstance(AppContext.getContext()).getPrefs(SdkConstants.PrefsNames.getFileName());
        }
    }
}
