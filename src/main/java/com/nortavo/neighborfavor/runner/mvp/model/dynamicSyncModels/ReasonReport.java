/*
 * Report body naming a reason by id, with comments and a location, and reasonId is written under
 * the key reason_id.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

import com.google.gson.annotations.SerializedName;

public class ReasonReport {

    @SerializedName("reason_id")
    public String reasonId;
    public String comments;
    public Coordinates coordinates;

    public ReasonReport(String reasonId, String comment, double lat, double lng){
        this.reasonId = reasonId;

        // A null comment becomes an empty string, so comments is never null after construction.
        if(comment == null)
            this.comments = "";
        else
            this.comments = comment;

        this.coordinates = new Coordinates(lng, lat);
    }

}
