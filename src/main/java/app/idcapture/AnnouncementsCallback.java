/*
 * Declares a single callback that receives a loaded list of Announcement objects.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;

import java.util.List;

public interface AnnouncementsCallback {
    void onAnnouncementsLoaded(List<Announcement> events);
}
