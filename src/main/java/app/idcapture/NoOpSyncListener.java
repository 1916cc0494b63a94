package app.idcapture;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.ArrayList;

/**
 * Every callback only writes a debug log, so this can be passed where a SyncListener is required
 * and no reaction is wanted.
 */
public class NoOpSyncListener implements SyncListener {
    @Override
    public void onAnnouncementReceived(ArrayList<Favor> favors, Announcement announcement) {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void onSyncStarted() {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void onAnnouncementDismissed(Announcement dismissedAnnouncement) {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void onSyncFailed() {
        LogHelper.logMessage("Dummy method called..");
    }
}
