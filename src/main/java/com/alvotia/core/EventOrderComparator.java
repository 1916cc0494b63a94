/*
 * Compares detection events by a rank taken from their type: arrival 3, departure 2,
 * active_localization 1 and any other 0. Ranks are compared with MathUtils.compareInts, and equal
 * ranks fall back to comparing sequence numbers.
 */
package com.alvotia.core;

import java.util.Comparator;

public class EventOrderComparator implements Comparator<DetectionEvent> {
    @Override
    public int compare(DetectionEvent e1, DetectionEvent e2) {
        int p1 = priorityOf(e1);
        int p2 = priorityOf(e2);

        if (p1 == p2) {
            return MathUtils.compareInts(e1.getSequence(), e2.getSequence());
        }
        return MathUtils.compareInts(p1, p2);
    }

    private int priorityOf(DetectionEvent ev) {
        switch (ev.getType()) {
            case "arrival":              return 3;
            case "departure":            return 2;
            case "active_localization":  return 1;
            default:                    return 0;
        }
    }
}
