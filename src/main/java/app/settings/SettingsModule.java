/*
 * Holds the construction logic used by PresenterFactory and SettingsViewFactory. Each method takes
 * its dependencies as arguments and builds a new object with them. The module keeps no state and
 * caches nothing, so whoever calls it decides whether an instance is shared.
 */
package app.settings;

import preferences.Preference;

import android.content.Context;

import app.sync.SyncFacade;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListViewModel;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

import java.util.Set;

/**
 * Module for settings.
 */
public class SettingsModule {

    /**
     * The arguments pass straight to the MessageTemplateListViewModel constructor in the same
     * order, so a change to that constructor must be mirrored here and in SettingsViewFactory.
     */
    public MessageTemplateListViewModel provideSettingsView(Context context, SyncFacade syncCoordinator, AccountManager accountManager, Preference<Set<String>> timestampsPreference, PreferenceStore preferencesManager) {
        return new MessageTemplateListViewModel(context, syncCoordinator, accountManager, timestampsPreference, preferencesManager);
    }

    public MarketAnnouncementPresenter providePresenter(MarketRepository datasourceMarket) {
        return new MarketAnnouncementPresenter(datasourceMarket);
    }
}
