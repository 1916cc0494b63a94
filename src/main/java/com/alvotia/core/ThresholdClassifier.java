package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ThresholdClassifier {

    private final IntRange highCheck;
    private final IntRange lowCheck;

    public ThresholdClassifier(IntRange highCheck, IntRange lowCheck) {
        this.highCheck = highCheck;
        this.lowCheck = lowCheck;
    }

    /**
     * Returns 2 when the strongest signal falls in the high range, 1 when it falls in the low range, else 0.
     */
    public int classify(Collection<CellTower> pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return 0;
        }

        List<CellTower> cellPairs = new ArrayList<>(pairs);

        Collections.sort(
                cellPairs,
                new Comparator<CellTower>() {
                    @Override
                    public int compare(CellTower o1, CellTower o2) {
                        return o2.getSignalDbm() - o1.getSignalDbm();
                    }
                }
        );

        CellTower mostSignal = cellPairs.get(0);
        if (highCheck.contains(mostSignal.getSignalDbm())) {
            return 2;
        }
        if (lowCheck.contains(mostSignal.getSignalDbm())) {
            return 1;
        }
        return 0;
    }
}
