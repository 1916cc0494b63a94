/*
 * Groups a map query, its label, a center Location, a search type and a Favor into one object. The
 * constructor keeps each reference as given, without copying or null checks.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.location.Location;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType;

public final class FavorMapRequest {
    public final String mapQuery;
    public final String queryLabel;
    public final Location centerLocation;
    /**
     * This field is package-private and not final, unlike the rest, so code in this package may
     * reassign it after construction.
     */
    LocationSearchType locationSearchType;
    public final Favor favor;

    public FavorMapRequest(String mapQuery,
                           String queryLabel,
                           Location centerLocation,
                           LocationSearchType locationSearchType,
                           Favor favor) {
        this.mapQuery = mapQuery;
        this.queryLabel = queryLabel;
        this.centerLocation = centerLocation;
        this.locationSearchType = locationSearchType;
        this.favor = favor;
    }
}
