package app.idcapture;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.ArrayList;

/**
 * Every callback only writes a debug log, so this can be passed where an AddonView is required
 * and no reaction is wanted.
 */
public class NoOpAddonView implements AddonView {
    @Override
    public void onAnnouncementReceived(ArrayList<Favor> favors, Announcement announcement) {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void closeScreen() {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void showNotRecognizedDialog(Announcement announcement) {
        LogHelper.logMessage("Dummy method called..");
    }

    @Override
    public void openReceiptDetails() {
        LogHelper.logMessage("Dummy method called..");
    }
}
