package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored form of a behaviour score: its label, how many samples it rests on, and the score. The JSON
 * keys stay hidden like the layer's other keys, each under its own number.
 */
public class BehaviorData {
    private static final String KEY_LABEL = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 9});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 10});
    private static final String KEY_SCORE = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 11});

    public String label;
    public Integer count;
    public double score;

    public BehaviorData() {
    }

    public BehaviorData(ScoreRecord record) {
        this.label = record.getLabel();
        this.count = record.getCount();
        this.score = record.getScore();
    }

    public ScoreRecord toRecord() {
        return new ScoreRecord.ScoreRecordBuilder()
                .setLabel(label)
                .setCount(count)
                .setScore(score)
                .build();
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_LABEL, label);
            json.put(KEY_COUNT, count);
            json.put(KEY_SCORE, score);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_LABEL)) {
                label = json.getString(KEY_LABEL);
            }
            if (!json.isNull(KEY_COUNT)) {
                count = json.getInt(KEY_COUNT);
            }
            if (!json.isNull(KEY_SCORE)) {
                score = json.getDouble(KEY_SCORE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
