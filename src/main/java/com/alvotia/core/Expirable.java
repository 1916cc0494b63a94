package com.alvotia.core;

import java.util.Comparator;

/**
 * An entry valid between a start and an end time, ordered by its start time.
 */
public interface Expirable extends Comparable<Expirable>, Comparator<Expirable> {

    String getId();

    long getStartTime();

    long getEndTime();
}
