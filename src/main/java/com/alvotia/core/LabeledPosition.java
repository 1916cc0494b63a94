package com.alvotia.core;

public class LabeledPosition {
    private final String label;
    private final int position;

    public LabeledPosition(String label, int updateMinTime) {
        this.label = label;
        this.position = updateMinTime;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LabeledPosition that = (LabeledPosition) o;

        if (position != that.position) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + position;
        return result;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
