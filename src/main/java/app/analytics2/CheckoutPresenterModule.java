/*
 * Returns CheckoutPresenter.getInstance() as is, leaving null checks to the factory.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.CheckoutPresenter;

public class CheckoutPresenterModule {

    public CheckoutPresenter provideCheckoutPresenter() {
        return CheckoutPresenter.getInstance();
    }
}
