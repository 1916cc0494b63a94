/*
 * Holds one warning from a notification payload: its id, a blocking flag, an announcement, a
 * banner and return-reason metadata. The warning type is not stored directly but derived from the
 * id the first time it is asked for.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

import app.returns.model.Banner;
import app.returns.model.ReturnReasonMetadata;

public class Warning {

    private String id;
    private boolean blocking;
    private Announcement announcement;
    private Banner banner;
    private ReturnReasonMetadata meta;
    private WarningsType type = null;

    public Announcement getAnnouncement() {
        return announcement;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public String getId() {
        return id;
    }

    public WarningsType getType() {
        // The type is looked up from the id on first use and cached. If the lookup yields null,
        // nothing is cached and the lookup runs again on the next call.
        if (this.type == null) type = WarningsType.Companion.findByValue(id);
        return type;
    }

    @Override
    public String toString() {
        // The meta field is printed under the label metadata.
        return "Notification Payload Warnings [id = " + id + ", blocking = " + blocking + ", announcement = " + announcement + ", banner = " + banner + ", metadata = " + meta + "]";
    }

}
