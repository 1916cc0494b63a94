/*
 * Converts between a ConsentSet and its JSON form by wrapping each AddressRecord in a ConsentEntry
 * and handing JSON reading and writing to ConsentJsonMapper.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ConsentState2 implements JsonConvertible {

    public Set<ConsentEntry> consents;

    public ConsentState2() {
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return ConsentJsonMapper.toJson(this);
    }

    /**
     * Unwraps each entry back into its record, so duplicate records collapse in the HashSet;
     * consents must already be filled, either by the ConsentSet constructor or by fromJson.
     */
    public ConsentSet toConsentSet() {
        HashSet<AddressRecord> records = new HashSet<AddressRecord>();
        for (ConsentEntry entry : this.consents) {
            records.add(entry.getRecord());
        }
        return new ConsentSet(records);
    }

    public ConsentState2(ConsentSet defaults) {
        consents = new HashSet<ConsentEntry>();
        for (AddressRecord record : defaults.getRecords()) {
            consents.add(new ConsentEntry(record));
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        ConsentJsonMapper.fromJson(this, json);
    }

    /**
     * OptionsManager rebuilds stored consent through this constructor and then calls toConsentSet;
     * a JSON shape ConsentJsonMapper rejects surfaces as JsonParseException.
     */
    public ConsentState2(JSONObject json) throws JsonParseException {
        this();
        this.fromJson(json);
    }
}
