package com.alvotia.core;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The stored form of one cell tower of a scan: its radio type by name, cell id, area code, signal in dBm,
 * MCC and MNC.
 */
public class ProfileItem {
    private static final String[] TYPE_NAMES = {null, "gsm", "lte", "wcdma"};

    public String name;
    public Integer id;
    public Integer priority;
    public Integer rank;
    public Integer level;
    public Integer order;

    public ProfileItem() {
    }

    public ProfileItem(CellTower cellTower) {
        final int type = cellTower.getCellType();
        this.name = type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : null;
        this.id = cellTower.getCellId();
        this.priority = cellTower.getAreaCode();
        this.rank = cellTower.getSignalDbm();
        this.level = cellTower.getMcc();
        this.order = cellTower.getMnc();
    }

    public CellTower toCellTower() {
        final CellTower cellTower = new CellTower();
        for (int type = 1; type < TYPE_NAMES.length; type++) {
            if (TYPE_NAMES[type].equals(name)) {
                cellTower.setCellType(type);
            }
        }
        if (id != null) {
            cellTower.setCellId(id);
        }
        if (priority != null) {
            cellTower.setAreaCode(priority);
        }
        if (rank != null) {
            cellTower.setSignalDbm(rank);
        }
        if (level != null) {
            cellTower.setMcc(level);
        }
        if (order != null) {
            cellTower.setMnc(order);
        }
        return cellTower;
    }

    public JSONObject toJson() throws JsonParseException {
        return ProfileItemJsonCodec.toJsonObject(this);
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        ProfileItemJsonCodec.populateFromJson(this, json);
    }

    /** The same entries as the stored JSON form. */
    public Map<String, Serializable> toMap() {
        final Map<String, Serializable> map = new HashMap<>();
        try {
            final JSONObject json = toJson();
            final Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final Object value = json.opt(key);
                if (value instanceof Serializable) {
                    map.put(key, (Serializable) value);
                }
            }
        } catch (JsonParseException ignored) {
            // Values that can't be written are left out.
        }
        return map;
    }
}
