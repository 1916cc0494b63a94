package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuth extends PersistableModel {
    private static final String logTag = ClassTags.tagFor(BaseAuth.class);
    private static final long defaultTimeout = 7000000;
    private static final long serialId = -8310323902235603016L;
    public String authToken;
    public long expiryMillis = defaultTimeout;
    private long lastUpdated = 0;
    public String refreshToken;
    public String sessionId = "";

    public BaseAuth(int version) {
        super(version);
    }

    public BaseAuth(Context context, int version, String authToken2, String refreshToken2) {
        super(version);
        setCredentials(context, authToken2, refreshToken2);
    }

    private void resetExpiry() {
        this.expiryMillis = defaultTimeout;
    }

    public long getExpiry() {
        return this.expiryMillis;
    }

    public abstract String getTypeName();

    @Override
    public JSONObject toJson() throws JsonParseException {
        return RecordJsonCodec.toJson(this);
    }

    @Override
    public synchronized boolean saveToDisk(Context context) {
        return super.saveToDisk(context);
    }

    public void setCredentials(Context context, String authToken2, String refreshToken2) {
        if (authToken2 != null && refreshToken2 != null) {
            this.authToken = authToken2;
            this.refreshToken = refreshToken2;
            this.sessionId = "";
            this.expiryMillis = defaultTimeout;
            this.lastUpdated = 1;
            loadFromDisk(context);
        }
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public boolean hasSession() {
        return (this.sessionId == null || this.sessionId.isEmpty()) ? false : true;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public void setLastUpdated(long lastUpdated2) {
        this.lastUpdated = lastUpdated2;
    }

    public String getKeyName() {
        return StorageKeys.KEY_THREE;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public boolean isValid() {
        return (this.authToken == null || this.refreshToken == null) ? false : true;
    }

    public void parseFrom(JSONObject response) {
        try {
            String _JWT_KEY = StorageKeys.KEY_THREE;
            if (response.has(_JWT_KEY)) {
                this.sessionId = response.getString(_JWT_KEY);
            }
            String _EXP_KEY = StorageKeys.KEY_FOUR;
            if (response.has(_EXP_KEY)) {
                // the response gives the expiry in seconds
                this.expiryMillis = response.getLong(_EXP_KEY) * 1000;
            } else {
                resetExpiry();
            }
            this.lastUpdated = System.currentTimeMillis();
        } catch (JSONException e) {
            if (SdkInfo2.isTestMode()) {
                Log.w(logTag, "Authentication Error", e);
            }
        }
    }

    public void setSessionId(String sessionId2) {
        this.sessionId = sessionId2;
    }

    public void setExpiry(long expiryMillis2) {
        this.expiryMillis = expiryMillis2;
    }

    @Override
    public boolean clearStorage(Context context) {
        return super.clearStorage(context);
    }

    @Override
    public void fromJson(JSONObject j) throws JsonParseException {
        RecordJsonCodec.fillFromJson(this, j);
    }
}
