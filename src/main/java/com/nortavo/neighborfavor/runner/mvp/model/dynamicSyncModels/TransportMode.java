/*
 * Holds one transport mode entry with an id, a name and a transport_mode value, plus string id
 * constants for the known modes. Equality compares all three fields, and hashCode combines the
 * same three fields so that equal objects hash alike.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

public class TransportMode {

    /**
     * Ids are strings rather than numbers, so compare them with getId() using equals.
     */
    public static final String BIKE_ID = "2";
    public static final String CAR_ID = "1";
    public static final String MOTORCYCLE_ID = "3";
    public static final String TRUCK_ID = "4";

    private String id;
    private String name;
    private String transport_mode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {

        if(!(o instanceof TransportMode)) return false;

        TransportMode transportMode2 = (TransportMode) o;

        return (transportMode2.id.equals(this.id)
                && transportMode2.name.equals(this.name)
                && transportMode2.transport_mode.equals(this.transport_mode));
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0; for example, when all three are null the result is 31 *
        // (31 * 0 + 0) + 0 = 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (transport_mode != null ? transport_mode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", transport_mode = " + transport_mode + ", name = " + name + "]";
    }
}
