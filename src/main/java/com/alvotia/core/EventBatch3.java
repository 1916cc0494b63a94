/*
 * A collection of EventItem objects wrapping ScopedKey values. It converts to and from JSON
 * through EventBatchJsonMapper, and to a map from tracked-item id to ScopedKey.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class EventBatch3 implements JsonConvertible {

    public EventBatch3() {
    }

    /**
     * Public, and left null by the no-argument constructor; toMap treats null as empty.
     */
    public Collection<EventItem> items;

    @Override
    public JSONObject toJson() throws JsonParseException {
        return EventBatchJsonMapper.toJson(this);
    }

    public HashMap<String, ScopedKey> toMap() {
        // Items whose scoped key has no TrackedItem are skipped. When two items share an id, the
        // later one in iteration order replaces the earlier.
        HashMap<String, ScopedKey> map = new HashMap<>();
        if (this.items != null) {
            for (EventItem item : this.items) {
                ScopedKey scopedKey = item.getScopedKey();
                TrackedItem key = scopedKey.getKey();
                if (key != null) {
                    map.put(key.getId(), scopedKey);
                }
            }
        }
        return map;
    }

    /**
     * Runs the no-argument constructor, then fills fields from the object; a mapping failure
     * surfaces as JsonParseException.
     */
    public EventBatch3(JSONObject jsonData) throws JsonParseException {
        this();
        fromJson(jsonData);
    }

    public EventBatch3(Collection<ScopedKey> scopedKeys) {
        // The argument must not be null, since the loop iterates it directly; an empty collection
        // gives an empty list.
        items = new ArrayList<EventItem>();
        for (ScopedKey scopedKey : scopedKeys) {
            items.add(new EventItem(scopedKey));
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        EventBatchJsonMapper.fromJson(this, json);
    }
}
