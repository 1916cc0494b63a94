/*
 * Supplies an IdVerifyPresenter to Dagger through the held module's providePlainPresenter method,
 * which is called anew on each get().
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.IdVerifyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlainPresenterFactory implements Factory<IdVerifyPresenter> {

    private PlainPresenterModule module;

    public PlainPresenterFactory(PlainPresenterModule module) {
        this.module = module;
    }

    @Override
    public IdVerifyPresenter get() {
        return proxyProvidePlainPresenter(module);
    }

    public static IdVerifyPresenter proxyProvidePlainPresenter(PlainPresenterModule instance) {
        // A null from the module throws here rather than at the injection site.
        return Preconditions.checkNotNullFromProvides(instance.providePlainPresenter());
    }
}
