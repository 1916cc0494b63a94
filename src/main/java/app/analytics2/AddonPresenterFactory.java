/*
 * Hands Dagger an AddonPresenter by calling the held module's provider method on every get(),
 * caching nothing.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.presenter.AddonPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddonPresenterFactory implements Factory<AddonPresenter> {

    private AddonPresenterModule module;

    public AddonPresenterFactory(AddonPresenterModule module) {
        this.module = module;
    }

    @Override
    public AddonPresenter get() {
        return proxyProvideAddonPresenter(module);
    }

    public static AddonPresenter proxyProvideAddonPresenter(AddonPresenterModule instance) {
        // A null result from the module throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAddonPresenter());
    }
}
