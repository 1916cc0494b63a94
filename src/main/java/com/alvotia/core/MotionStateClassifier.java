package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class MotionStateClassifier implements AttributeMerger {
    private static final boolean DEFAULT_ENABLE_ACTIVITY = true;
    private static final double DEFAULT_EPSILON = 0.01;
    private static final double DEFAULT_NOISE = 0.10;
    private static final float DEFAULT_MIN_CONFIDENCE = 0.15f;
    private static final int DEFAULT_WINDOW_SIZE = 75;
    private static final int DEFAULT_MIN_SAMPLES = 1;
    private static final double DEFAULT_DECAY_RATE = 0.9;
    private static final double DEFAULT_MAX_WEIGHT = 1.0;
    private static final boolean DEFAULT_ENABLE_BASE = true;
    private static final float DEFAULT_MAX_DISTANCE = 200.0f;
    private static final double DEFAULT_WEIGHT_D = 0.75;
    private static final float DEFAULT_RATIO = 0.6f;
    private static final double DEFAULT_WEIGHT_C = 0.30;
    private static final double DEFAULT_WEIGHT_B = 0.75;
    private static final boolean DEFAULT_SKIP_FILTER = false;
    private static final double DEFAULT_WEIGHT_A = 0.75;
    private static final boolean DEFAULT_ENABLE_SMOOTHING = true;
    public ActivityScorer scorer;
    public Set<Scorer> factors;

    public MotionStateClassifier(Config config) {
        scorer = new ActivityScorer(config.getDouble(StringConstants2.MOTION_SCORER_FACTOR, 1.0));
        addFactors(factors = new HashSet(), config);
    }

    @Override
    public AttributeSet2 merge(AttributeSet2 state, Attribute record) {
        ActivityRecord4 prev = state.getRecord();
        ActivityRecord4 updated = classify(prev, record);
        return new AttributeSet2.Builder().withRecord(prev).withResult(updated).build();
    }

    @Override
    public boolean conflicts(Attribute a, Attribute b) {
        Set<RadioSnapshot> snapshots = new HashSet();
        NormalizedValue result = this.collectScores(snapshots, a, b);
        return result.getValue() > 0;
    }

    private ActivityRecord4 classify(ActivityRecord4 prev, Attribute newRecord) {
        if(newRecord == null) return prev;
        if(!prev.isKnown()) {
            ActivityRecord4.Builder builder = prev.toBuilder();
            return builder.setActivity("unknown").setAttribute(newRecord).build();
        }
        Attribute last = prev.getAttribute();
        Set<RadioSnapshot> snapshots = new HashSet();
        NormalizedValue result = this.collectScores(snapshots, last, newRecord);
        double confidence = scorer.confidence(result);
        String date = "unknown";
        if(result.getValue() != 0) {
            date = result.getValue() < 0 ? "transit" : "stationary";
        }

        TransitionInfo stateFactor = scorer.transition(newRecord, date, confidence, snapshots);
        ActivityRecord4.Builder merged = new ActivityRecord4.Builder();
        return merged.setActivity(date).setAttribute(newRecord).setScore(confidence).setTransition(stateFactor).build();
    }

    private NormalizedValue collectScores(Set<RadioSnapshot> snapshots, Attribute previous, Attribute attribute) {
        for(Scorer factor : this.factors) {
            RadioSnapshot score = factor.score(previous, attribute);
            snapshots.add(score);
        }

        return scorer.aggregate(snapshots);
    }

    private void addFactors(Set<Scorer> factors, Config config) {
        if(config.getBoolean(StringConstants2.MOTION_SIGNAL_SCORER_ENABLED, DEFAULT_ENABLE_BASE)) {
            factors.add((new SignalScorer.Builder()).setLevel(config.getInt(StringConstants2.MOTION_SIGNAL_SCORER_LEVEL, 1)).setRatio(config.getFloat(StringConstants2.MOTION_SIGNAL_SCORER_RATIO, 0.15F)).setEnabled(config.getBoolean(StringConstants2.MOTION_SIGNAL_SCORER_SKIP_FILTER, DEFAULT_SKIP_FILTER)).setSpread(config.getDouble(StringConstants2.MOTION_SIGNAL_SCORER_SPREAD, 0.75)).setEpsilon(config.getDouble(StringConstants2.MOTION_SIGNAL_SCORER_EPSILON, 0.01)).setLimit(config.getDouble(StringConstants2.MOTION_SIGNAL_SCORER_LIMIT, 0.75)).build());
        }

        if(config.getBoolean(StringConstants2.MOTION_PROXIMITY_SCORER_ENABLED, DEFAULT_ENABLE_SMOOTHING)) {
            factors.add(new ProximityScorer(config.getFloat(StringConstants2.MOTION_PROXIMITY_MAX_DISTANCE, 200.0F), config.getDouble(StringConstants2.MOTION_PROXIMITY_WEIGHT, 0.75)));
        }

        if(config.getBoolean(StringConstants2.MOTION_SIMILARITY_SCORER_ENABLED, DEFAULT_ENABLE_ACTIVITY)) {
            factors.add((new CollectionSimilarity.SimilarityBuilder()).setPivot(config.getFloat(StringConstants2.MOTION_SIMILARITY_PIVOT, 0.6F)).setClampLimit(config.getDouble(StringConstants2.MOTION_SIMILARITY_CLAMP_LIMIT, 0.3)).setLowerSpan(config.getDouble(StringConstants2.MOTION_SIMILARITY_LOWER_SPAN, 0.9)).setUpperSpan(config.getDouble(StringConstants2.MOTION_SIMILARITY_UPPER_SPAN, 0.1)).build());
        }

        factors.add(new ThresholdScorer(config.getInt(StringConstants2.MOTION_THRESHOLD_WINDOW_SIZE, DEFAULT_WINDOW_SIZE)));
    }
}
