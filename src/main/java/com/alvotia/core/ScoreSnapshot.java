package com.alvotia.core;

import org.json.JSONObject;

/**
 * Holds a point's altitude, speed and accuracy
 *
 */
public class ScoreSnapshot implements JsonConvertible {

    /**
     * Point altitude
     */
    public Float lowerBound;

    /**
     * Point speed
     */
    public double score;

    /**
     * Point accuracy
     */
    public Float upperBound;

    public ScoreSnapshot() {
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return ScoreJsonCodec.toJson(this);
    }

    public GeoPoint toRecord() {
        return new GeoPoint.ScoreRecordBuilder()
                .withAltitude(this.lowerBound)
                .withAccuracy(this.upperBound)
                .withSpeed(this.score)
                .build();
    }

    public ScoreSnapshot(JSONObject jSONObject) throws JsonParseException {
        this();
        fromJson(jSONObject);
    }

    public ScoreSnapshot(GeoPoint geoPoint) {
        this.lowerBound = geoPoint.getAltitude();
        this.score = geoPoint.getSpeed();
        this.upperBound = geoPoint.getAccuracy();
    }

    @Override
    public void fromJson(JSONObject jSONObject) throws JsonParseException {
        ScoreJsonCodec.fromJson(this, jSONObject);
    }
}
