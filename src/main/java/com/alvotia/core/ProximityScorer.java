package com.alvotia.core;

/**
 * Distance-based scorer. Compares two attributes by the distance between
 * their locations and by their accuracy.
 */
public class ProximityScorer implements Scorer {

    private static final float MAX_RANGE = 500.0f;
    private static final float RANGE_MARGIN = 50.0f;

    private final float threshold;
    private final double maxAdjustment;

    public ProximityScorer(float threshold, double maxAdjustment) {
        this.threshold = threshold;
        this.maxAdjustment = maxAdjustment;
    }

    private double distanceWeight(float distance) {
        float span = (distance <= threshold)
                ? threshold - RANGE_MARGIN
                : MAX_RANGE - threshold;

        double raw = MathUtils.lerp(-1.0 / span, threshold / span, distance);
        return MathUtils.clampDouble(raw, -1.0, 1.0);
    }

    @Override
    public RadioSnapshot score(Attribute left, Attribute right) {
        if (left == null || right == null) return RadioSnapshot.of(1);

        AccuracyInfo leftAcc = left.getAccuracyInfo();
        AccuracyInfo rightAcc = right.getAccuracyInfo();
        if (leftAcc == null || rightAcc == null) return RadioSnapshot.of(1);

        LocationSample leftLoc = leftAcc.getLocation();
        LocationSample rightLoc = rightAcc.getLocation();
        if (leftLoc == null || rightLoc == null) return RadioSnapshot.of(1);

        float leftAccuracy = leftLoc.getAccuracy();
        float rightAccuracy = rightLoc.getAccuracy();
        float avgAccuracy = (leftAccuracy + rightAccuracy) * 0.5f;
        float distance = GeoUtils.distanceMeters(
                leftLoc.getLatitude(), leftLoc.getLongitude(),
                rightLoc.getLatitude(), rightLoc.getLongitude());

        boolean dataConnected = distance <= threshold;
        double rawScore = combinedScore(distance, leftAccuracy, rightAccuracy);
        double adjusted = applyPenalty(rawScore, left.getLocationData(), right.getLocationData());

        return new RadioSnapshot.RadioSnapshotBuilder()
                .simState(1)
                .dataConnected(dataConnected)
                .signalStrength(distance)
                .signalQuality(avgAccuracy)
                .cellIdentity(NormalizedValue.of(adjusted))
                .build();
    }

    private double combinedScore(float distance, float accA, float accB) {
        double avgNorm = (normalize(accA) + normalize(accB)) * 0.5;
        double weight = distanceWeight(distance);
        return avgNorm * weight;
    }

    private double normalize(float accuracy) {
        double raw = MathUtils.lerp(-0.0022222222222222222, 1.1111111111111112, accuracy);
        return MathUtils.clampDouble(raw, 0.0, 1.0);
    }

    private double applyPenalty(double score, LocationData adjustment, LocationData current) {
        if (adjustment != null || current != null) {
            if (isFlagged(adjustment) || isFlagged(current)) {
                score = MathUtils.clampDouble(score, -maxAdjustment, maxAdjustment);
            }
        }
        return score;
    }

    private boolean isFlagged(LocationData data) {
        return data != null && 1 == data.getStatus();
    }
}
