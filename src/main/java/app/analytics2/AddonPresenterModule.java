/*
 * Hands out whatever AddonPresenter.getInstance() returns, unchanged, for the factory to
 * null-check.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.AddonPresenter;

public class AddonPresenterModule {

    public AddonPresenter provideAddonPresenter() {
        return AddonPresenter.getInstance();
    }
}
