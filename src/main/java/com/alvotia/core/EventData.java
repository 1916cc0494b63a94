/*
 * Carries one event's account, signup, device and transaction identifiers, plus properties, an
 * optional address and envelopes. It converts among JSON through SessionJson, a map of
 * Serializable values and the TransactionEvent model. Fields are public and set directly. In both
 * toModel and the TransactionEvent constructor, name maps to the account ID, title to the signup
 * ID, category to the device ID and description to the transaction ID.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EventData implements JsonConvertible {
    public Set<Envelope> envelopes;
    public String name;
    public String title;
    public String category;
    public String description;
    public Map<String, String> attributes;
    public AddressRecord2 geo;

    public EventData() {}

    @Override
    public JSONObject toJsonObject() throws JsonParseException {
        return SessionJson.toJson(this);
    }

    /**
     * Null scalar fields are left out through putIfNotNull. Envelopes are added only when the set
     * is non-null, each converted by its own toMap, so an empty set still produces an empty entry
     * under KEY_7.
     */
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> info = new HashMap<>();

        MapUtils.putIfNotNull(info, StringKeys.KEY_1, this.name);
        MapUtils.putIfNotNull(info, StringKeys.KEY_2, this.title);
        MapUtils.putIfNotNull(info, StringKeys.KEY_3, this.category);
        MapUtils.putIfNotNull(info, StringKeys.KEY_4, this.description);
        // The cast throws ClassCastException if the attributes map's class is not Serializable.
        MapUtils.putIfNotNull(info, StringKeys.KEY_5, (Serializable) this.attributes);
        if (geo != null) {
            MapUtils.putIfNotNull(info, StringKeys.KEY_6, geo.toHashMapSafe());
        }
        if (this.envelopes != null) {
            final HashSet<Map<String, Serializable>> serializedEnvelopes = new HashSet<>();
            for (final Envelope envelope : this.envelopes) {
                serializedEnvelopes.add(envelope.toMap());
            }
            info.put(StringKeys.KEY_7, serializedEnvelopes);
        }

        return info;
    }

    public TransactionEvent toModel() {
        TransactionEvent.Builder builder =
                new TransactionEvent.Builder()
                        .setAccountId(this.name)
                        .setDeviceId(this.category)
                        .setSignupId(this.title)
                        .setTransactionId(this.description)
                        .setProperties(this.attributes);

        // Address and envelopes are set on the builder only when present; otherwise the builder's
        // own defaults remain.
        if (this.geo != null) {
            builder = builder.setUserAddress(this.geo.toRecord());
        }

        if (this.envelopes != null) {
            builder = builder.setEnvelopes(Envelope.toSerializable(this.envelopes));
        }

        return builder.build();
    }
    /**
     * Starts from the empty constructor, then fills the fields from JSON.
     */
    public EventData(JSONObject json) throws JsonParseException {
        this();

        this.fromJsonObject(json);
    }

    public EventData(TransactionEvent fromModel) {
        this.name = fromModel.getAccountId();
        this.title = fromModel.getSignupId();
        this.category = fromModel.getDeviceId();
        this.description = fromModel.getTransactionId();
        this.attributes = fromModel.getProperties();
        if (fromModel.getUserAddress() != null) {
            this.geo = new AddressRecord2(fromModel.getUserAddress());
        }
        if (fromModel.getEnvelopes() != null) {
            this.envelopes = Envelope.fromSet(fromModel.getEnvelopes());
        }
    }

    @Override
    public void fromJsonObject(JSONObject json) throws JsonParseException {
        SessionJson.fromJson(this, json);
    }
}
