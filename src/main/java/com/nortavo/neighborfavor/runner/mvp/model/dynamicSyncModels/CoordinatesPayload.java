/*
 * Pairs a Coordinates value with an optional type string, and the one-argument constructor leaves
 * type null.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

public class CoordinatesPayload {

    public Coordinates coordinates;
    public String type;

    public CoordinatesPayload(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public CoordinatesPayload(Coordinates coordinates, String type) {
        this.coordinates = coordinates;
        this.type = type;
    }

}
