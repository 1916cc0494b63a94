package app.idcapture;

import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import models.json.AnnouncementState;

/**
 * Implements every HomeView method by only logging at debug level. Nothing is shown or stored, so
 * the calls have no visible effect.
 */
public class NoOpHomeView implements HomeView {
    @Override
    public void onLoadingStarted() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onLoadingFinished() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void showFtueBanner(FtueResponse ftueResponse) {
        // This is the only method with its own log text, so its calls can be told apart from the
        // rest in the log.
        LogHelper.logMessage("Called FTUE Banner");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onCogsLoaded(CogsResponse task, int runners) {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onRetry() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onEmptyState() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onReset() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void showDialog(AnnouncementState state) {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onReload() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onDestroyView() {
        LogHelper.logMessage("Called stub!");
    }
}
