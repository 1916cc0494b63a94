package com.alvotia.core;

/**
 * An activity type paired with a transition type (enter or exit), as used for activity
 * transition requests. Used in sets, so equal pairs are equal.
 */
public class GridPoint {

    private final int activityType;
    private final int transitionType;

    public GridPoint(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GridPoint that = (GridPoint) o;
        return activityType == that.activityType && transitionType == that.transitionType;
    }

    @Override
    public int hashCode() {
        return 31 * activityType + transitionType;
    }
}
