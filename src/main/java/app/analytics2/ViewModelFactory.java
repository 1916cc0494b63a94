/*
 * Assembles a MainViewModel for Dagger from nine dependencies, each held as a Provider alongside
 * the module. On every get(), each provider is resolved in the listed order, and the results are
 * passed by position to the module's provideViewModel, whose return value is null-checked. No view
 * model is kept here, so each get() resolves all providers and calls the module again.
 */
package app.analytics2;

import android.content.Context;

import app.sync.SyncFacade;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import feature.flags.FlagStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<MainViewModel> {

    private ViewModelModule module;
    private Provider<Context> contextProvider;
    /**
     * This provider supplies a SyncFacade, which reaches the module as its second argument.
     */
    private Provider<SyncFacade> syncCoordinatorProvider;
    private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;
    private Provider<AccountManager> accountManagerProvider;
    /**
     * The PreferenceStore from this provider arrives in the module as its fifth argument.
     */
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<RunnerRepository> runnerRepositoryProvider;
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<FtueInteractor> ftueInteractorProvider;
    private Provider<FlagStore> featureFlagManagerProvider;

    /**
     * All ten arguments are stored as given; no provider is called until get(), so constructing
     * the factory resolves none of the dependencies.
     */
    public ViewModelFactory(ViewModelModule module, Provider<Context> contextProvider, Provider<SyncFacade> syncCoordinatorProvider, Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider, Provider<AccountManager> accountManagerProvider, Provider<PreferenceStore> preferencesManagerProvider, Provider<RunnerRepository> runnerRepositoryProvider, Provider<FavorRepository> favorRepositoryProvider, Provider<FtueInteractor> ftueInteractorProvider, Provider<FlagStore> featureFlagManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.dynamicSyncCoordinatorProvider = dynamicSyncCoordinatorProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.runnerRepositoryProvider = runnerRepositoryProvider;
        this.favorRepositoryProvider = favorRepositoryProvider;
        this.ftueInteractorProvider = ftueInteractorProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
    }

    @Override
    public MainViewModel get() {
        // Java evaluates these arguments left to right before the module call, so if any provider
        // throws, provideViewModel is never reached. This order must match the parameter order of
        // proxyProvideViewModel.
        return proxyProvideViewModel(module, contextProvider.get(), syncCoordinatorProvider.get(), dynamicSyncCoordinatorProvider.get(), accountManagerProvider.get(), preferencesManagerProvider.get(), runnerRepositoryProvider.get(), favorRepositoryProvider.get(), ftueInteractorProvider.get(), featureFlagManagerProvider.get());
    }

    public static MainViewModel proxyProvideViewModel(ViewModelModule instance, Context context, SyncFacade syncManager, DynamicSyncCoordinator dynamicSyncCoordinator, AccountManager accountManager, PreferenceStore preferencesManager, RunnerRepository runnerRepository, FavorRepository favorRepository, FtueInteractor ftueInteractor, FlagStore featureFlagManager) {
        // Arguments pass through unchanged and in the same order to provideViewModel; a null view
        // model throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(context, syncManager, dynamicSyncCoordinator, accountManager, preferencesManager, runnerRepository, favorRepository, ftueInteractor, featureFlagManager));
    }
}
