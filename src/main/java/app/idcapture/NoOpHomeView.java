/*
 * Implements all eleven HomeView methods with bodies that only write a debug log line. Calls
 * through this view change no state, and every argument is ignored.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;
import com.nortavo.neighborfavor.runner.utils.LogUtils;

import models.json.AnnouncementState;

public class NoOpHomeView implements HomeView {
    @Override
    public void onLoadingStarted() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onLoadingFinished() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void showFtueBanner(FtueResponse ftueResponse) {
        LogUtils.debug("Called FTUE Banner");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onCogsLoaded(CogsResponse task, int runners) {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onRetry() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onEmptyState() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onReset() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void showDialog(AnnouncementState state) {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onReload() {
        LogUtils.debug("Called stub!");
    }

    @Override
    public void onDestroyView() {
        LogUtils.debug("Called stub!");
    }
}
