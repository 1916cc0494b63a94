package com.alvotia.core;

public class FlaggedItems implements ResultMarker {
    private final EventSlot<FlagsConfig> items;
    private final int kind;

    private FlaggedItems(EventSlot<FlagsConfig> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    public static FlaggedItems ofFlagged(EventSlot<FlagsConfig> sources) {
        return new FlaggedItems(sources, 1);
    }

    public static FlaggedItems ofUnflagged(EventSlot<FlagsConfig> sources) {
        return new FlaggedItems(sources, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FlaggedItems that = (FlaggedItems) other;
        if (kind != that.kind) {
            return false;
        }
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        return (items != null ? items.hashCode() : 0) * 31 + kind;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public EventSlot<FlagsConfig> getItems() {
        return items;
    }

    public int getKind() {
        return kind;
    }
}
