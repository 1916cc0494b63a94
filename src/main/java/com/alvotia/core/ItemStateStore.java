package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemStateStore {
    public PersistentStore backend;
	private final Integer initialState;
	private Integer currentState;
	public HashMap<String, ScopedKey> entries;

    public ItemStateStore(PersistentStore backend) {
        this.backend = backend;
		this.initialState = 0;
		this.currentState = initialState;
		this.entries = backend.load() != null ? backend.load() : new HashMap<>();
    }

    public boolean hasBlockedEntry() {
		for (final ScopedKey entry : entries.values()) {
            if (entry == null) {
				continue;
			}

            if (isBlocked(entry)) {
                return true;
            }
        }

        return false;
    }

    public List<TrackedItem> getAllowedItems() {
		List<TrackedItem> allowedItems = new ArrayList<>();

		for (final ScopedKey entry : entries.values()) {
		    if (entry == null) {
		        continue;
            }

		    if (isAllowed(entry)) {
		        allowedItems.add(entry.getKey());
            }
        }

        return allowedItems;
    }

    public void setCurrentState(Integer state) {
        this.currentState = state;
    }

    public void updateStates(int newState, int stateKind) {

        for (final ScopedKey entry: entries.values()) {
            updateItemState(entry.getKey(), newState, stateKind);
        }

        backend.save(entries);
    }

    public void addItem(TrackedItem item) {
        if (item == null) {
            return;
        }

        final ScopedKey structState = new ScopedKey.Builder()
                .setKey(item)
                .setMajor(initialState)
                .setMinor(currentState)
                .build();

        entries.put(item.getId(), structState);
        backend.save(entries);
    }

    public void retainOnly(List<TrackedItem> itemsToKeep) {
        if (itemsToKeep == null || itemsToKeep.isEmpty()) {
            clearAll();
            return;
        }

        List<ScopedKey> items = new ArrayList<>(entries.values());

        for (ScopedKey structState : items) {
            TrackedItem item = structState.getKey();
            if (!itemsToKeep.contains(item)) {
                entries.remove(item.getId());
            }
        }

        backend.save(entries);
    }

    public boolean isItemAllowed(TrackedItem detection) {
        ScopedKey item = entries.get(detection.getId());

        if (item == null) {
            return true;
        }

        return isAllowed(item);
    }

    public void putRawItems(List<DetectionEvent> items) {
        if (items == null) {
            return;
        }

        for (DetectionEvent item : items) {
            TrackedItem wrappedItem = TrackedItem.from(item);
            ScopedKey structState = new ScopedKey.Builder()
                    .setKey(wrappedItem)
                    .setMajor(initialState)
                    .setMinor(currentState)
                    .build();

            entries.put(wrappedItem.getId(), structState);
        }
        backend.save(entries);
    }

    public void removeAllowedItems() {
        List<TrackedItem> items = getAllowedItems();
        for (TrackedItem item : items) {
            entries.remove(item.getId());
        }
        backend.save(entries);
    }

	public void removeItem(TrackedItem item) {
        if (item == null) {
            return;
        }

        entries.remove(item.getId());
        backend.save(entries);
	}

    private boolean isBlocked(ScopedKey item) {
        return item.getMajor() == 2 || item.getMinor() == 2;
    }

	public List<TrackedItem> getItemsByState(int state) {
        List<TrackedItem> items = new ArrayList<>();

        for (ScopedKey item : entries.values()) {
            if (item == null) {
                continue;
            }

            if ((state == 0 && item.getMinor() == 2) || (state == 1 && item.getMajor() == 2)) {
                items.add(item.getKey());
            }
        }

		return items;
	}

    public void updateItemStates(List<DetectionEvent> items, int newState, int stateKind) {

        for (DetectionEvent item : items) {
            TrackedItem wrappedItem = TrackedItem.from(item);
            updateItemState(wrappedItem, newState, stateKind);
        }

        backend.save(entries);
    }

    public void remapStates(int oldState, int newState) {

        for (String id : new ArrayList<String>(entries.keySet())) {
            ScopedKey entry = entries.get(id);

            if (entry == null) {
                continue;
            }

            final ScopedKey.Builder newEntry = entry.toBuilder();

            if (entry.getMinor() == oldState) {
                newEntry.setMinor(newState);
            }

            if (entry.getMajor() == oldState) {
                newEntry.setMajor(newState);
            }

            entries.put(id, newEntry.build());
        }

        backend.save(entries);
    }

    public void clearAll() {
        entries.clear();
        backend.clear();
    }

    // stateKind 0 updates the minor state, 1 the major state
    private void updateItemState(TrackedItem wrappedItem, int newState, int stateKind) {
        String id = wrappedItem.getId();
        ScopedKey entry = entries.get(id);
        if (entry != null) {
            final ScopedKey.Builder newEntry = entry.toBuilder();

            if (stateKind == 0) {
                newEntry.setMinor(newState);
            } else if (stateKind == 1) {
                newEntry.setMajor(newState);
            }

            entries.put(id, newEntry.build());
        }
    }

    private boolean isAllowed(ScopedKey item) {
        return ((item.getMajor() == 1 || item.getMajor() == 3) && (item.getMinor() == 1 || item.getMinor() == 3));
    }
}
