package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CollectionSimilarity implements Scorer {

    public static final int MIN_LEVEL = 1;
    private final double clampLimit;
    private final float pivot;
    private final double lowerSpan;
    private final double upperSpan;

    @Override
    public RadioSnapshot score(Attribute attr1, Attribute attr2) {
        if (attr1 == null || attr2 == null) {
            return RadioSnapshot.of(2);
        }

        ScanBatch batch1 = attr1.getBatch();
        ScanBatch batch2 = attr2.getBatch();

        if (batch1 == null || batch2 == null) {
            return RadioSnapshot.of(2);
        }

        Collection<CellTower> cells1 = batch1.getCells();
        Collection<CellTower> cells2 = batch2.getCells();
        if (cells1 == null || cells2 == null || cells1.isEmpty() || cells2.isEmpty()) {
            return RadioSnapshot.of(2);
        }

        int minSize = Math.min(cells1.size(), cells2.size());
        double similarity = normalizedOverlap(cells1, cells2);
        double normalizedScore = normalizeScore(
                similarity,
                minSize
        );

        boolean isMatch = similarity > pivot && normalizedScore > 0.0;

        return new RadioSnapshot.RadioSnapshotBuilder()
                .simState(2)
                .roaming(isMatch)
                .cellIdentity(NormalizedValue.of(normalizedScore))
                .signalDbm(similarity)
                .phoneType(minSize).build();
    }

    public static class SimilarityBuilder {

        private double clampLimit;
        private float pivot;
        private double upperSpan;
        private double lowerSpan;

        public static double getLowerSpan(SimilarityBuilder similarityBuilder) {
            return similarityBuilder.upperSpan;
        }

        public static double getUpperSpan(SimilarityBuilder similarityBuilder) {
            return similarityBuilder.lowerSpan;
        }

        public static double getClampLimit(SimilarityBuilder similarityBuilder) {
            return similarityBuilder.clampLimit;
        }
        public static float getPivot(SimilarityBuilder similarityBuilder) {
            return similarityBuilder.pivot;
        }

        public SimilarityBuilder setClampLimit(double clampLimit) {
            this.clampLimit = clampLimit;
            return this;
        }

        public SimilarityBuilder setPivot(float pivot) {
            this.pivot = pivot;
            return this;
        }

        public SimilarityBuilder setUpperSpan(double upperSpan) {
            this.upperSpan = upperSpan;
            return this;
        }

        public SimilarityBuilder setLowerSpan(double lowerSpan) {
            this.lowerSpan = lowerSpan;
            return this;
        }

        public CollectionSimilarity build() {
            return new CollectionSimilarity(this);
        }
    }

    private CollectionSimilarity(SimilarityBuilder similarityBuilder) {
        this.clampLimit = SimilarityBuilder.getClampLimit(similarityBuilder);
        this.pivot = SimilarityBuilder.getPivot(similarityBuilder);
        this.upperSpan = SimilarityBuilder.getUpperSpan(similarityBuilder);
        this.lowerSpan = SimilarityBuilder.getLowerSpan(similarityBuilder);
    }

    /**
     * Computes the similarity of two collections of CellTower objects.
     * <p>
     * Each entry is weighted by 2 raised to a tenth of its signal value. The weight of the entries whose ScanKey
     * appears in both collections is divided by the total weight of all entries.
     *
     * @param collection1 - The first collection of CellTower objects to compare
     * @param collection2 - The second collection of CellTower objects to compare
     * @return The shared weight divided by the total weight, or 0 when the total weight is 0
     */
    private double normalizedOverlap(Collection<CellTower> collection1, Collection<CellTower> collection2) {
        Map<ScanKey, Integer> map1 = toWeightMap(collection1);
        Map<ScanKey, Integer> map2 = toWeightMap(collection2);

        double sharedWeight = sharedWeight(map1, map2);
        double totalWeight = totalWeight(map1, map2);

        return totalWeight != 0 ? sharedWeight / totalWeight : 0.0;
    }

    private double totalWeight(Map<ScanKey, Integer> map1, Map<ScanKey, Integer> map2) {
        ArrayList<Integer> values = new ArrayList<>(map1.values());
        values.addAll(map2.values());

        double value = 0.0;
        int signal;
        for (Integer datum : values) {
            signal = datum;
            value += weight(signal);
        }

        return value;
    }

    private Map<ScanKey, Integer> toWeightMap(Collection<CellTower> collection) {
        Map<ScanKey, Integer> resultMap = new HashMap<>();
        ScanKey scanKey;
        for (CellTower pair : collection) {
            scanKey = ScanKey.of(pair);
            resultMap.put(scanKey, pair.getSignalDbm());
        }

        return resultMap;
    }

    private double sharedWeight(Map<ScanKey, Integer> map1, Map<ScanKey, Integer> map2) {
        double sharedWeight = 0.0;
        for (ScanKey key : map1.keySet()) {
            if (map2.containsKey(key)) {
                sharedWeight += weight(map1.get(key)) + weight(map2.get(key));
            }
        }
        return sharedWeight;
    }

    /**
     * Maps a similarity score linearly around the pivot and clamps the result
     * <p>
     * Returns 0 when the smaller of the compared collections has at most one entry.
     *
     * @param score      - The score value to normalize
     * @param minNetworkSize - The minimum number of networks in the passed collections
     * @return The mapped score, clamped to the configured limit
     */
    private double normalizeScore(double score, int minNetworkSize) {
        boolean hasNoScore = minNetworkSize <= MIN_LEVEL;
        if (hasNoScore) {
            return 0.0;
        }

        double a;
        double b;
        double clampedScore;

        if (score <= pivot) {
            a = -1 / (lowerSpan - pivot);
            b = pivot / (lowerSpan - pivot);
        } else {
            a = 1 / (upperSpan - pivot);
            b = -pivot / (upperSpan - pivot);
        }

        clampedScore = MathUtils.lerp(a, b, score);
        clampedScore = MathUtils.clampDouble(
                clampedScore,
                -clampLimit,
                clampLimit
        );

        return clampedScore;
    }

    private double weight(int signal) {
        return Math.pow(2, ((double) signal) / 10);
    }
}
