package com.alvotia.core;

import android.location.Location;

public class LocationHolder {

    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isSameLocation(Location newLocation) {
        if (this.location == null && newLocation != null) return false;
        if (newLocation == null && this.location != null) return false;
        if (this.location == newLocation) return true;
        if (this.location.getLatitude() != newLocation.getLatitude()) return false;
        if (this.location.getLongitude() != newLocation.getLongitude()) return false;
        if (this.location.getAccuracy() != newLocation.getAccuracy()) return false;
        if (this.location.getTime() != newLocation.getTime()) return false;
        return this.location.getProvider() != null ? this.location.getProvider().equals(newLocation.getProvider()) : newLocation.getProvider() == null;
    }
}
