package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * The identity of this install that the SDK shares between its parts: a unique code kept on the device.
 */
public abstract class Identity implements JsonConvertible {

    public String uniqueCode;

    public String getUniqueCode() {
        return uniqueCode;
    }

    /** Forgets the identity, on the device too; the next one gets a new code. */
    public abstract void clear(Context context);

    @Override
    public JSONObject toJson() throws JsonParseException {
        return IdentityJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        IdentityJson.fromJson(this, json);
    }
}
