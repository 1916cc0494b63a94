/*
 * Hands Dagger a ReceiptDetailsPresenter by calling the held module's provideReceiptPresenter on
 * each get(); this class stores no presenter.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptPresenterFactory implements Factory<ReceiptDetailsPresenter> {

    private ReceiptPresenterModule module;

    public ReceiptPresenterFactory(ReceiptPresenterModule module) {
        this.module = module;
    }

    @Override
    public ReceiptDetailsPresenter get() {
        return proxyProvideReceiptPresenter(module);
    }

    public static ReceiptDetailsPresenter proxyProvideReceiptPresenter(ReceiptPresenterModule instance) {
        // Public and static, so the module method can be invoked without a factory instance; null
        // results throw.
        return Preconditions.checkNotNullFromProvides(instance.provideReceiptPresenter());
    }
}
