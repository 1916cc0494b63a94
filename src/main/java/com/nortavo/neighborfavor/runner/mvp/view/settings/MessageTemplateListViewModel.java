/*
 * Backs the template list screen. It turns a failure in the list request into a localized UI error
 * stream and starts a template sync for the logged-in runner. The constructor rejects null for all
 * five dependencies. Later, syncMessageTemplates hands the timestamps preference, the preference
 * store, the user id, the sync facade and this view model to TemplateSyncHelper. That helper is
 * where the actual syncing is done.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import preferences.Preference;

import android.content.Context;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.RequestViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.utils.TemplateSyncHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.util.List;
import java.util.Set;

import app.sync.SyncFacade;

import rx.Observable;
public class MessageTemplateListViewModel extends RequestViewModel<List<MessageTemplate>> {

  private final Context context;
  private final SyncFacade syncCoordinator;

  AccountManager accountManager;

  Preference<Set<String>> timestampsPreference;

  PreferenceStore preferencesManager;

  public MessageTemplateListViewModel(
      Context context,
      SyncFacade syncCoordinator,
      AccountManager accountManager,
      Preference<Set<String>> timestampsPreference,
      PreferenceStore preferencesManager
  ) {

    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(accountManager);
    Preconditions.checkNotNull(syncCoordinator);
    Preconditions.checkNotNull(timestampsPreference);
    Preconditions.checkNotNull(preferencesManager);

    this.syncCoordinator = syncCoordinator;
    this.context = context;
    this.accountManager = accountManager;
    this.timestampsPreference = timestampsPreference;
    this.preferencesManager = preferencesManager;
  }

  /**
   * Passes the "get message templates failed" string to the inherited error stream, so subscribers
   * receive errors that carry this message.
   */
  public Observable<UiException> errorObservable() {
    return this.getErrorStream(context.getString(R.string.get_message_templates_failed_error));
  }

  void syncMessageTemplates() {

    // With nobody logged in there is no user id to sync for, so the call does nothing.
    if (accountManager.getCurrentUser() == null) {
      return;
    }

    final String userId = accountManager.getCurrentUser().getId();

    // Passes this view model as the last argument, so the helper works with this instance's
    // request state.
    TemplateSyncHelper.syncTemplates(
        timestampsPreference,
        preferencesManager,
        userId,
        syncCoordinator,
        this
    );
  }
}
