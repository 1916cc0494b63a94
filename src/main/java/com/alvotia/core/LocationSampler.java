/*
 * Declares location and sensor sampling, each returning an IdKey, plus timestamp lookups.
 */
package com.alvotia.core;

import android.location.Location;

public interface LocationSampler {

  IdKey sampleLocation(Location location, boolean force);

  Long getLastTimestamp();

  Long getLocationTime(Location location);

  IdKey sampleSensor(boolean force);
}
