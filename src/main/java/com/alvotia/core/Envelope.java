package com.alvotia.core;

import com.alvotia.TransactionAddress;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The stored form of a transaction address: its type (billing, shipping or home) and the address.
 */
public class Envelope implements JsonConvertible {

    public String payload;
    public AddressRecord2 address;

    public Envelope() {
    }

    public Envelope(TransactionAddress transactionAddress) {
        this.payload = transactionAddress.getType();
        if (transactionAddress.getAddress() != null) {
            this.address = new AddressRecord2(transactionAddress.getAddress());
        }
    }

    public TransactionAddress toModel() {
        return new TransactionAddress(payload, address != null ? address.toAddress() : null);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return EventJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        EventJson.fromJson(this, json);
    }

    /**
     * The JSON form as a map; null when it cannot be built.
     */
    public HashMap<String, Serializable> toMap() {
        try {
            return JsonMapConverter.toMap(toJson());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static Set<TransactionAddress> toSerializable(Set<Envelope> envelopes) {
        Set<TransactionAddress> addresses = new HashSet<>();
        for (Envelope envelope : envelopes) {
            addresses.add(envelope.toModel());
        }
        return addresses;
    }

    public static Set<Envelope> fromSet(Set<TransactionAddress> addresses) {
        Set<Envelope> envelopes = new HashSet<>();
        for (TransactionAddress address : addresses) {
            envelopes.add(new Envelope(address));
        }
        return envelopes;
    }
}
