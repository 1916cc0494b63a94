package com.alvotia.core;

/**
 * Identity of one detected event in the item state store: two items are the same when their ids match.
 */
public class TrackedItem {
    private final String id;

    public TrackedItem(String id) {
        this.id = id;
    }

    public static TrackedItem from(DetectionEvent event) {
        return new TrackedItem(event.getId());
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id != null ? id.equals(((TrackedItem) o).id) : ((TrackedItem) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
