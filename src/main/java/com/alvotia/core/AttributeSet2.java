package com.alvotia.core;

/**
 * The motion state passed between the visit trackers: the current activity record and the one before it.
 */
public class AttributeSet2 implements Keyed {
    private final ActivityRecord4 previous;
    private final ActivityRecord4 current;

    /** The state before anything is known: an unknown current record and no previous one. */
    public AttributeSet2() {
        this.previous = null;
        this.current = ActivityRecord4.unknown();
    }

    AttributeSet2(Builder builder) {
        this.previous = builder.previous;
        this.current = builder.current != null ? builder.current : ActivityRecord4.unknown();
    }

    public ActivityRecord4 getCurrent() {
        return current;
    }

    public ActivityRecord4 getRecord() {
        return current;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AttributeSet2 that = (AttributeSet2) o;
        return java.util.Objects.equals(previous, that.previous) && java.util.Objects.equals(current, that.current);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(previous, current);
    }

    public static class Builder {
        private ActivityRecord4 previous;
        private ActivityRecord4 current;

        public Builder setCurrent(ActivityRecord4 current) {
            this.current = current;
            return this;
        }

        public AttributeSet2 build() {
            return new AttributeSet2(this);
        }
    }
}
