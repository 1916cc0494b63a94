package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class ItemSets {

    private final Set<DetectionEvent> extraItems;
    private final Set<DetectionEvent> baseItems;

    public ItemSets(Set<DetectionEvent> baseItems) {
        this(new HashSet<DetectionEvent>(), baseItems);
    }

    public Set<DetectionEvent> getExtraItems() {
        return extraItems;
    }

    public Set<DetectionEvent> getAllItems() {
        Set<DetectionEvent> result = new HashSet<>(baseItems);
        if (extraItems != null) {
            result.addAll(extraItems);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemSets itemSets = (ItemSets) o;

        if (extraItems != null ? !extraItems.equals(itemSets.extraItems) : itemSets.extraItems != null)
            return false;
        return baseItems != null ? baseItems.equals(itemSets.baseItems) : itemSets.baseItems == null;
    }

    @Override
    public int hashCode() {
        int result = extraItems != null ? extraItems.hashCode() : 0;
        result = 31 * result + (baseItems != null ? baseItems.hashCode() : 0);
        return result;
    }

    public Set<DetectionEvent> getBaseItems() {
        return baseItems;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public ItemSets(Set<DetectionEvent> extraItems, Set<DetectionEvent> baseItems) {
        this.extraItems = extraItems;
        this.baseItems = baseItems;
    }
}
