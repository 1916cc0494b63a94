/*
 * Declares the home screen contract: loading and progress state, showFtueBanner, cogs data with an
 * assignment id, retry, empty, reset and reload events, announcement dialogs and view teardown.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;

import models.json.AnnouncementState;

public interface HomeView {
    void onLoadingStarted();

    void onLoadingFinished();

    void showFtueBanner(FtueResponse rta);

    void setProgressVisible(boolean b);

    void onCogsLoaded(CogsResponse data, int assignmentId);

    void onRetry();

    void onEmptyState();

    void onReset();

    void showDialog(AnnouncementState state);

    void onReload();

    void onDestroyView();
}
