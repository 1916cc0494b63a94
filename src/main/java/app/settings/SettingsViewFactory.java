/*
 * Supplies MessageTemplateListViewModel for Dagger. The constructor stores the SettingsModule and
 * five providers. On every call, get() resolves the Context, SyncFacade, AccountManager,
 * Set<String> preference and PreferenceStore in that order and forwards them to
 * proxyProvideSettingsView, which delegates to SettingsModule.provideSettingsView. That method
 * always constructs a new view model, so each get() produces a separate instance.
 */
package app.settings;

import preferences.Preference;

import android.content.Context;

import app.sync.SyncFacade;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsViewFactory implements Factory<MessageTemplateListViewModel> {
  private SettingsModule module;

  private Provider<Context> contextProvider;

  private Provider<SyncFacade> syncCoordinatorProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * Supplies the Preference holding a set of strings, which the view model receives as its
   * timestamps preference.
   */
  private Provider<Preference<Set<String>>> timestampsPreferenceProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  public SettingsViewFactory(SettingsModule module, Provider<Context> contextProvider,
      Provider<SyncFacade> syncCoordinatorProvider, Provider<AccountManager> accountManagerProvider,
      Provider<Preference<Set<String>>> timestampsPreferenceProvider,
      Provider<PreferenceStore> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.timestampsPreferenceProvider = timestampsPreferenceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MessageTemplateListViewModel get() {
    // The providers are resolved left to right, and each argument's position must match
    // proxyProvideSettingsView. All five types differ, so putting them in the wrong order fails to
    // compile instead of passing wrong values.
    return proxyProvideSettingsView(module, contextProvider.get(), syncCoordinatorProvider.get(), accountManagerProvider.get(), timestampsPreferenceProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static entry point that takes values already resolved, usable without a factory instance. The
   * result passes through Preconditions.d before return.
   */
  public static MessageTemplateListViewModel proxyProvideSettingsView(SettingsModule instance,
      Context context, SyncFacade syncCoordinator, AccountManager accountManager,
      Preference<Set<String>> timestampsPreference, PreferenceStore preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsView(context, syncCoordinator, accountManager, timestampsPreference, preferencesManager));
  }
}
