package com.alvotia.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The stored form of the user's privacy settings ({@link Credentials}): a label, the consent flags and the
 * consent given or denied per type.
 */
public class SdkSettings implements JsonConvertible {
    public String label;
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagC;
    public Boolean flagD;
    public Set<ConsentEntry> consents;
    public Set<String> tags;
    public Long timestamp;
    public String token;

    public SdkSettings() {
    }

    public SdkSettings(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public SdkSettings(Credentials credentials) {
        this.label = credentials.getLabel();
        this.flagA = credentials.getPrimaryFlag();
        this.flagB = credentials.getSecondaryFlag();
        this.flagC = credentials.getTertiaryFlag();
        if (credentials.getPayload() != null && credentials.getPayload().getRecords() != null) {
            this.consents = new HashSet<>();
            for (AddressRecord record : credentials.getPayload().getRecords()) {
                if (record != null) {
                    this.consents.add(new ConsentEntry(record));
                }
            }
        }
    }

    public Credentials toCredentials() {
        ConsentSet payload = null;
        if (consents != null) {
            final Set<AddressRecord> records = new HashSet<>();
            for (ConsentEntry consent : consents) {
                if (consent != null) {
                    records.add(consent.getRecord());
                }
            }
            payload = new ConsentSet(records);
        }
        return new Credentials.Builder()
                .setLabel(label)
                .setPrimaryFlag(flagA)
                .setSecondaryFlag(flagB)
                .setTertiaryFlag(flagC)
                .setPayload(payload)
                .build();
    }

    /** The same entries as the stored JSON form, with arrays as lists and objects as maps. */
    public Map<String, Serializable> toMap() {
        try {
            return toMap(toJson());
        } catch (JsonParseException e) {
            return new HashMap<>();
        }
    }

    private static HashMap<String, Serializable> toMap(JSONObject json) {
        final HashMap<String, Serializable> map = new HashMap<>();
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Serializable value = toSerializable(json.opt(key));
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static Serializable toSerializable(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            final JSONArray array = (JSONArray) value;
            final ArrayList<Serializable> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toSerializable(array.opt(i)));
            }
            return list;
        }
        return value instanceof Serializable && value != JSONObject.NULL ? (Serializable) value : null;
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return SettingsJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        SettingsJson.fromJson(this, json);
    }
}
