package com.alvotia.core;

import org.json.JSONObject;

public class TimedPayload2 {

    private long startTime;
    private long endTime;

    private JSONObject payload;

    public TimedPayload2(long start, long end, JSONObject payload) {
        this.startTime = start;
        this.endTime = end;
        this.payload = payload;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public JSONObject getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedPayload2 that = (TimedPayload2) o;

        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }
}
