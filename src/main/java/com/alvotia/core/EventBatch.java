/*
 * Holds one timestamped batch of cell-tower entries as ProfileItem objects, built from a ScanBatch
 * or from JSON. JSON reading and writing go through ProfileJson, toMap gives a Serializable map of
 * the timestamp and the per-cell maps, and toSnapshot turns the items back into a ScanBatch.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventBatch implements JsonConvertible {

    public java.util.Collection<ProfileItem> items;

    public long timestamp;

    public EventBatch() {
    }

    /**
     * Null cells in the scan are dropped, so items can hold fewer entries than getCells.
     */
    public EventBatch(ScanBatch scanBatch) {
        items = new java.util.ArrayList<>();
        for (CellTower cellTower : scanBatch.getCells()) {
            if (cellTower != null) {
                items.add(new ProfileItem(cellTower));
            }
        }

        timestamp = scanBatch.getTimestamp();
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        ProfileJson.fromJson(this, json);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return ProfileJson.toJson(this);
    }

    public EventBatch(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        map.put(ScanKeys.TIMESTAMP, this.timestamp);
        // If items is null, the map holds only the timestamp; if items is empty, the map also
        // holds an empty cells list.
        if (items != null) {
            java.util.ArrayList list = new java.util.ArrayList<>(items.size());
            for (ProfileItem item : items) {
                list.add(item.toMap());
            }
            map.put(ScanKeys.CELLS, list);
        }
        return map;
    }

    public ScanBatch toSnapshot() {
        // A null items field is replaced with an empty list, so this call also changes the
        // object's state before building the snapshot.
        if (items == null) {
            items = new java.util.ArrayList<>();
        }
        java.util.ArrayList<CellTower> cellTowers = new java.util.ArrayList<>();
        for (ProfileItem item : items) {
            cellTowers.add(item.toCellTower());
        }

        return new ScanBatch(cellTowers, timestamp);
    }
}
