package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter;

/**
 * Constructs a new ReceiptDetailsPresenter on each call; callers do not share one.
 */
public class ReceiptPresenterModule {

    public ReceiptDetailsPresenter provideReceiptPresenter() {
        return new ReceiptDetailsPresenter();
    }
}
