/*
 * Holds one geofence and converts it to and from the FavorGeofence model. fromApi copies the ids,
 * radius, transition, callback and center point across. toApi starts from the mapper's output and
 * then rewrites the ids and transition from this object.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorGeofence;
import com.nortavo.neighborfavor.runner.utils.GeofenceEventMapper;

public class Geofence2 {

    private String id;
    private String geofence_id;
    private String callback;
    private String transition;
    private int radius;
    private String type;
    private Coordinates coordinates;

    public static Geofence2 fromApi(FavorGeofence geofence) {

        Geofence2 geofence2 = new Geofence2();
        // id takes the favor id and geofence_id the geo id, and toApi writes them back the same
        // way.
        geofence2.geofence_id = geofence.getGeoId();
        geofence2.id = geofence.getFavorId();
        geofence2.radius = geofence.getRadius();
        geofence2.transition = geofence.getTransition();
        geofence2.callback = geofence.getCallbackUrl();
        // Longitude is passed before latitude, the same order ReasonReport uses.
        geofence2.coordinates = new Coordinates(geofence.getCenterLongitude(), geofence.getCenterLatitude());

        return geofence2;
    }

    public String getCallback() {
        return callback;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getId() {
        return id;
    }

    public int getRadius() {
        return radius;
    }

    public String getTransition() {
        return transition;
    }

    public String getType() {
        return type;
    }

    public FavorGeofence toApi(){

        // Only the favor id, geo id and transition are overwritten after mapping, so radius,
        // callback and coordinates stay as the mapper set them.
        FavorGeofence geofence = GeofenceEventMapper.toGeofenceEventModel(this);
        geofence.setFavorId(id);
        geofence.setGeoId(geofence_id);
        geofence.setTransition(transition);

        return geofence;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", geofence_id = " + geofence_id + ", callback = " + callback + ", transition = " + transition + ", radius = " + radius + ", type = " + type + ", coordinates = " + coordinates + "]";
    }

}
