package com.alvotia.core;

/**
 * Four measured values of one metric, sent as one event part.
 */
public class MetricsSnapshot {
    private final Long primary;
    private final Long secondary;
    private final Long tertiary;
    private final Long quaternary;

    public MetricsSnapshot(Long primary, Long secondary, Long tertiary, Long quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public Long getPrimary() {
        return primary;
    }

    public Long getSecondary() {
        return secondary;
    }

    public Long getTertiary() {
        return tertiary;
    }

    public Long getQuaternary() {
        return quaternary;
    }
}
