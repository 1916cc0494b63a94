package com.alvotia.core;

import java.util.Collection;

public class GeoFenceSet implements Keyed {

    private Collection<CellTower> geoFences;
    private long timestamp;

    public GeoFenceSet(Collection<CellTower> geoFences, long timestamp) {
        this.geoFences = geoFences;
        this.timestamp = timestamp;
    }

    public Collection<CellTower> getGeoFences() {
        return geoFences;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoFenceSet that = (GeoFenceSet) o;

        if (timestamp != that.timestamp) return false;
        return geoFences != null ? geoFences.equals(that.geoFences) : that.geoFences == null;
    }

    @Override
    public int hashCode() {
        int result = geoFences != null ? geoFences.hashCode() : 0;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
