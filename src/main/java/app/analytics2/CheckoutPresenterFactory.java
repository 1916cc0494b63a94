/*
 * Hands Dagger a CheckoutPresenter by calling the held module's provider method on each get(); no
 * result is stored here.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.CheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutPresenterFactory implements Factory<CheckoutPresenter> {

    private CheckoutPresenterModule module;

    public CheckoutPresenterFactory(CheckoutPresenterModule module) {
        this.module = module;
    }

    @Override
    public CheckoutPresenter get() {
        return proxyProvideCheckoutPresenter(module);
    }

    public static CheckoutPresenter proxyProvideCheckoutPresenter(CheckoutPresenterModule instance) {
        // Public and static, so it can be called without a factory instance; a null return throws
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideCheckoutPresenter());
    }
}
