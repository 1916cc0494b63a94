package com.alvotia.core;

import org.json.JSONObject;

/**
 * One stored consent record, in the form kept as JSON.
 */
public class ConsentEntry implements JsonConvertible {

    public String id;
    public String status;
    public Long timestamp;
    public String source;

    public ConsentEntry() {
    }

    public ConsentEntry(AddressRecord record) {
        this.id = record.getCountryName();
        this.status = record.getLocality();
        this.timestamp = record.getTimestamp();
        this.source = record.getPostalCode();
    }

    public AddressRecord getRecord() {
        return new AddressRecord.Builder()
                .setCountryName(id)
                .setLocality(status)
                .setTimestamp(timestamp)
                .setPostalCode(source)
                .build();
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return SessionJson2.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        SessionJson2.fromJson(this, json);
    }
}
