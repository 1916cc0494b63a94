package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.IdVerifyPresenter;

/**
 * Builds a new IdVerifyPresenter on every call, so instances are not shared.
 */
public class PlainPresenterModule {

    public IdVerifyPresenter providePlainPresenter() {
        return new IdVerifyPresenter();
    }
}
