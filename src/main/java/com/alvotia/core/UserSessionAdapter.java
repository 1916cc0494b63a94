/*
 * Converts TimedValue to and from JSON by copying its name, start time and end time into public
 * fields, which JsonMapper then serializes or fills.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionAdapter implements JsonConvertible {
    public long endTime;
    public long startTime;
    public String sessionId;

    /**
     * The name becomes sessionId, and JsonMapper.toJson turns the copied fields into the returned
     * string.
     */
    public static String toJsonString(TimedValue dl) throws JsonParseException {
        return new UserSessionAdapter(dl).toJson().toString();
    }

    public UserSessionAdapter() {
    }

    public JSONObject toJson() throws JsonParseException {
        return JsonMapper.toJson(this);
    }

    private UserSessionAdapter(JSONObject json) throws JsonParseException {
        JsonMapper.fromJson(this, json);
    }

    /**
     * A malformed string makes the JSONObject constructor throw JSONException, which is wrapped
     * here. A JsonParseException from JsonMapper passes through unwrapped.
     */
    public static TimedValue fromJsonString(String userSessionData) throws JsonParseException {
        try {
            return new UserSessionAdapter(new JSONObject(userSessionData)).toSession();
        } catch (JSONException e) {
            throw new JsonParseException("UserSessionAdapter has failed", e);
        }
    }

    private UserSessionAdapter(TimedValue dl) {
        this.sessionId = dl.getName();
        this.startTime = dl.getStartTime();
        this.endTime = dl.getEndTime();
    }

    private TimedValue toSession() {
        return new TimedValue(this.sessionId, this.startTime, this.endTime);
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        JsonMapper.fromJson(this, json);
    }
}
