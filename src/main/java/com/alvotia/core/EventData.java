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
    public JSONObject toJson() throws JsonParseException {
        return SessionJson.toJson(this);
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> info = new HashMap<>();

        MapUtils.putIfNotNull(info, StringKeys.encodedKey1, this.name);
        MapUtils.putIfNotNull(info, StringKeys.encodedKey2, this.title);
        MapUtils.putIfNotNull(info, StringKeys.encodedKey3, this.category);
        MapUtils.putIfNotNull(info, StringKeys.encodedKey4, this.description);
        MapUtils.putIfNotNull(info, StringKeys.encodedKey5, (Serializable) this.attributes);
        if (geo != null) {
            MapUtils.putIfNotNull(info, StringKeys.encodedKey6, geo.toHashMapSafe());
        }
        if (this.envelopes != null) {
            final HashSet<Map<String, Serializable>> serializedEnvelopes = new HashSet<>();
            for (final Envelope envelope : this.envelopes) {
                serializedEnvelopes.add(envelope.toMap());
            }
            info.put(StringKeys.encodedKey7, serializedEnvelopes);
        }

        return info;
    }

    public TransactionEvent toModel() {
        TransactionEvent.Builder builder =
                new TransactionEvent.Builder()
                        .accountId(this.name)
                        .deviceId(this.category)
                        .signupId(this.title)
                        .transactionId(this.description)
                        .properties(this.attributes);

        if (this.geo != null) {
            builder = builder.userAddress(this.geo.toUserAddress());
        }

        if (this.envelopes != null) {
            builder = builder.transactionAddresses(Envelope.toSerializable(this.envelopes));
        }

        return builder.build();
    }
    public EventData(JSONObject json) throws JsonParseException {
        this();

        this.fromJson(json);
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
        if (fromModel.getTransactionAddresses() != null) {
            this.envelopes = Envelope.fromSet(fromModel.getTransactionAddresses());
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        SessionJson.fromJson(this, json);
    }
}
