/*
 * Identifies an activity by its simple class name plus an index, as a value key for hash-based
 * collections: two keys are equal only when both the index and the name (null included) match.
 */
package com.alvotia.core;

import android.app.Activity;

public class ActivityKey {
    private String activityName;
    private int index;

    public ActivityKey(String name, int index) {
        this.activityName = name;
        this.index = index;
    }

    /**
     * A null activity leaves the name null; equals and hashCode both treat a null name as a valid
     * value.
     */
    public ActivityKey(Activity activity, int index) {
        if (activity != null) {
            this.activityName = activity.getClass().getSimpleName();
        }
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public String toString() {
        return super.toString();
    }

    public String getActivityName() {
        return this.activityName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActivityKey callbackKey = (ActivityKey) obj;
        if (this.index != callbackKey.index) {
            return false;
        }
        return this.activityName != null ? this.activityName.equals(callbackKey.activityName) : callbackKey.activityName == null;
    }

    /**
     * Name hash times 31 plus index, so a null name with index 3 hashes to 3.
     */
    public int hashCode() {
        return ((this.activityName != null ? this.activityName.hashCode() : 0) * 31) + this.index;
    }
}
