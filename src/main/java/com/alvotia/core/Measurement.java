package com.alvotia.core;

import org.json.JSONObject;

public class Measurement implements JsonConvertible {
    public Boolean enabled;

    public double score;
    public Double weight;

    public Measurement() {
    }

    public Measurement(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public Measurement(WeightedScore record) {
        enabled = record.getEnabled();
        score = record.getScore();
        weight = record.getWeight();
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return StateJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        StateJson.fromJson(this, json);
    }

    public WeightedScore toRecord() {
        return new WeightedScore.ScoreBuilder()
                .withEnabled(enabled)
                .withWeight(weight)
                .withScore(score)
                .build();
    }
}
