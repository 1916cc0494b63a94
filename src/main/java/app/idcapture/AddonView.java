/*
 * Declares four callbacks for a view: receiving an announcement with a list of favors, showing a
 * not-recognized dialog for one, closing the screen, and opening receipt details.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;

import java.util.ArrayList;

public interface AddonView {
    void onAnnouncementReceived(ArrayList<Favor> favors, Announcement announcement);

    void closeScreen();

    void showNotRecognizedDialog(Announcement announcement);

    void openReceiptDetails();
}
