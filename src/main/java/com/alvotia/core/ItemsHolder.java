package com.alvotia.core;

public class ItemsHolder implements Keyed {

    private EventSlot<TimedPayload> items;

    public ItemsHolder(EventSlot<TimedPayload> items) {
        this.items = items;
    }

    public EventSlot<TimedPayload> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemsHolder that = (ItemsHolder) o;

        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
