/*
 * Turns the dependencies resolved by the factory into a MainViewModel by passing them straight to
 * its constructor.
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

public class ViewModelModule {

    /**
     * No argument is checked or altered here. Each call constructs a new view model, and the
     * parameter order is mirrored in the factory proxy, so a change to the constructor signature
     * needs both places updated.
     */
    public MainViewModel provideViewModel(Context context, SyncFacade syncManager, DynamicSyncCoordinator dynamicSyncCoordinator, AccountManager accountManager, PreferenceStore preferencesManager, RunnerRepository runnerRepository, FavorRepository favorRepository, FtueInteractor ftueInteractor, FlagStore featureFlagManager) {
        return new MainViewModel(context, syncManager, dynamicSyncCoordinator, accountManager, preferencesManager, runnerRepository, favorRepository, ftueInteractor, featureFlagManager);
    }
}
