/*
 * Base activity that activates an assignment companion on creation, inflates the subclass layout,
 * locks the screen to portrait, and ties analytics, event-bus notifications and the add-on flow to
 * the lifecycle. Its collaborator fields are never assigned here; FavorActivityInjector writes
 * them, and they must be set before onCreate, because onCreate calls activate on
 * assignmentCompanion. Screen analytics fire on resume and pause only when a subclass returns a
 * non-null AnalyticsScreenId. The bus registration spans onStart to onStop, so push notifications
 * reach onPushNotificationEvent only in that window. A single field holds the connectivity dialog,
 * so repeated requests reuse one that is already showing.
 */
package com.nortavo.neighborfavor.runner.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import app.assignment.AssignedResourceId;
import app.notifications.model.AlertNotification;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.AnalyticsEventSender;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment;
import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivity;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationType;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEvent;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.ToastUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;

import org.greenrobot.eventbus.ThreadMode;

import user.User2;

/**
 * Base activity class for placing common business logic and config
 */
public abstract class FavorActivity extends AppCompatActivity implements AnalyticsEvent {

  /**
   * These fields are filled by FavorActivityInjector, which lives in the same package and so can
   * reach the package-private ones directly.
   */
  AccountManager mAccountManager;
  protected org.greenrobot.eventbus.EventBus eventBus;
  PreferenceStore mPreferencesManager;
  protected FavorRepository favorRepository;
  protected MarketRepository marketRepository;
  protected PushQueueManager mFavorPushManager;
  protected RunnerAnalyticsManager mRunnerAnalyticsManager;
  protected ActiveRunnerInteractor isRunningInteractor;
  protected AnalyticsManager firebaseAnalyticsPlatform;
  protected Gson gson;
  protected DarkModeChecker nightModeUtils;

  /**
   * Holds the last built connectivity dialog. It is reset to null only after a dismiss, which lets
   * showConnectivityDialog tell a dialog still on screen from a stale one.
   */
  private SimpleFavorDialog connectivityDialog;

  protected FavorActivityAssignmentCompanion assignmentCompanion;

  /**
   * Layout to inflate in onCreate. Returning 0 skips setContentView, so a subclass can set its
   * content some other way.
   */
  protected abstract int getLayoutResId();

  /**
   * Runs in onCreate right after super.onCreate and before any layout is set. Subclasses may
   * override it to change how the companion is attached.
   */
  protected void attachAssignmentCompanion() {
    assignmentCompanion.activate(this);
  }

  /**
   * Looks up the fragment tagged "AssignmentFragment" and compares its assignment info with
   * resourceId using equals. With no such fragment the answer is false. The cast assumes this tag
   * is only ever used for an AssignmentFragment.
   */
  public boolean isCurrentAssignment(AssignedResourceId resourceId) {
    AssignmentFragment assignmentFragment = (AssignmentFragment) getSupportFragmentManager().findFragmentByTag(
        "AssignmentFragment");
    if (assignmentFragment != null) {
      return assignmentFragment.getAssignmentInfo().equals(resourceId);
    }
    return false;
  }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The companion is activated before setContentView, so it is attached even when
      // getLayoutResId returns 0.
      attachAssignmentCompanion();
      if (getLayoutResId() != 0) {
        setContentView(getLayoutResId());
      }
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
      super.onPause();
      // Exit is reported only for activities that have a screen id, matching the entry event sent
      // in onResume.
      if (getScreenId() != null) {
        sendAnalyticsEvent(this::logScreenExit);
      }
    }

    @Override
    protected void onResume() {
      super.onResume();
      if (getScreenId() != null) {
        sendAnalyticsEvent(this::logScreenEntry);
      }
      // Checked on every resume, not only the first, so the add-on flow can start whenever the
      // activity returns to the foreground with a pending push.
      maybeStartAddonFlow();
    }

    public String getAccountId() {
      User2 currentUser = mAccountManager.getCurrentUser();
      // Null when no user is signed in, and that null is then passed into analytics events as the
      // account id.
      return currentUser != null ? currentUser.getId() : null;
    }

    public Activity getContext() {
      return this;
    }

    /**
     * getContext2 and getScreenId2 satisfy AnalyticsEvent by delegating to the existing accessors.
     */
    @Override
    public Context getContext2() {
      return getContext();
    }

    @Override
    public String getScreenId2() {
      return getScreenId();
    }

    public String getScreenId() {
      // Because the base getAnalyticsScreenId returns null, no screen events are sent unless a
      // subclass overrides it, and maybeStartAddonFlow then takes its null-screen branch.
      return getAnalyticsScreenId() != null ? getAnalyticsScreenId().getScreenId() : null;
    }

    @Override
    public String getEventName() {
      // Reads the observable's current value instead of subscribing, so the result is the favor id
      // at the moment of the call, or null when no favor is set.
      Favor serviceModel = favorRepository.currentFavorObservable().getValue();
      return serviceModel != null ? serviceModel.getFavorId() : null;
    }

    /**
     * Hook for subclasses. Returning non-null turns on screen entry and exit tracking and makes
     * the screen-id exclusion list in maybeStartAddonFlow apply.
     */
    public AnalyticsScreenId getAnalyticsScreenId() {
      return null;
    }

    /**
     * Gathers the account id, the current market id (null when no market is selected) and the
     * installation id, then passes them with an empty modality to the sender. Any exception is
     * logged and swallowed, so analytics failures do not propagate out of onPause or onResume.
     */
    protected void sendAnalyticsEvent(AnalyticsEventSender sender) {
      try {
        Market selectedMarket = marketRepository.getCurrentMarket();
        String marketId = selectedMarket == null ? null : selectedMarket.getId();
        String installationId = mPreferencesManager.getInstallationIdPreference().get();
        sender.sendEvent(getAccountId(), marketId,installationId,"");
      } catch (Exception err) {
        LogHelper.logException(err, "Error sending event");
      }
    }


  private void logScreenEntry(String accountId, String marketId,
      String installationId, String modality) {
    if (getScreenId() != null) {
      // Unlike the exit event, the entry event also carries getEventName, the current favor id.
      mRunnerAnalyticsManager.trackFavorLink(this, accountId, marketId, installationId,
          modality, getEventName());
    }
  }

    /**
     * Reports the exit with the same ids as the entry.
     */
    private void logScreenExit(String accountId, String marketId, String installationId, String modality) {
      if (getScreenId() == null) return;
      mRunnerAnalyticsManager.trackPause(this, accountId, marketId, installationId, modality);
    }


  /**
   * Finds the toolbar by id, installs it as the support action bar, then applies
   * configureActionBarDefaults to it before returning it.
   */
  protected MaterialToolbar setupToolbar(int toolbarId) {
    MaterialToolbar toolbar = findViewById(toolbarId);
    // Set the Toolbar as the action bar.
    setSupportActionBar(toolbar);
    // Get the ActionBar here to configure the way it behaves.
    ActionBar actionBar = getSupportActionBar();
    configureActionBarDefaults(actionBar);

    return toolbar;
  }

    protected void configureSystemBars() {
      // Skips the work once the activity is finishing.
      if (isFinishing()) {
        return;
      }
      // Find view by ID
      View contentView = findViewById(android.R.id.content);
      WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(
          getWindow(), contentView);

      // Adjust the system bar appearance depending on night mode
      windowInsetsController.setAppearanceLightStatusBars(!nightModeUtils.isDarkMode(this));
      windowInsetsController.setAppearanceLightNavigationBars(!nightModeUtils.isDarkMode(this));
    }

    protected void configureActionBar() {
      // Precondition: a support action bar must already exist, since the result of
      // getSupportActionBar is dereferenced directly.
      getSupportActionBar().hide();
    }

    protected void configureActionBarDefaults(ActionBar actionBar) {
      // Shows the Up affordance and hides the title. Subclasses can override this to use other
      // defaults.
      Preconditions.checkNotNull(actionBar);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * The bus delivers these on the main thread, and only while this activity is registered
     * between onStart and onStop.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushNotificationEvent(NotificationData data) {
      AlertNotification notification = data.payload;
      if (notification == null) return;
      NotificationType notificationType = notification.getType();
      switch (notificationType) {
        case NOTIFICATION_TYPE_FAVOR_CANCELLED:
        case NOTIFICATION_TYPE_FAVOR_REASSIGNED:
          // Cancel and reassign toasts are suppressed when the notification names the assignment
          // currently shown here, or when it carries a warning. For example, a cancellation whose
          // resource id matches the open AssignmentFragment shows nothing.
          if((notification.getResourceId() != null &&
                          isCurrentAssignment(
                                  new AssignedResourceId(notification.getResourceId()))) ||
                  notification.getWarning() != null){
            return;
          }
          Toast toast = ToastUtils.makeNotificationToast(this,
              notificationType,
              data.notificationBody,
              true);
          toast.show();
          break;
        // This base class ignores all other notification types.
        default:
      }
    }

    private void openWirelessSettings(Void unused) {
      startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Callback for the first dialog action, so choosing it runs no code of its own.
     */
    private static void doNothing(Void unused) {
      // Does nothing
    }

    public void showConnectivityDialog() {
      // A dialog already on screen is left alone. One that was built but is no longer showing gets
      // replaced by a new one.
      if (connectivityDialog != null) {
        if (connectivityDialog.isShowing()) {
          return;
        }
      }
      connectivityDialog = new SimpleFavorDialog.Builder(FavorActivity.this,
          2132017428,
          2132017427)
          .setIconResId(2131231826)
          .setActions(com.google.common.collect.ImmutableList.copyOf(new SimpleFavorDialog.Action[]{
              new SimpleFavorDialog.Action(
                  getString(2132018507),
                  FavorActivity::doNothing,
                  false
              ),
              new SimpleFavorDialog.Action(
                  getString(2132017847),
                  this::openWirelessSettings,
                  true
              )
          }))
          .setCancelable2(true)
          .build();
      // The dialog is always built, but it is shown only when the activity is not finishing.
      if (!isFinishing()) {
        connectivityDialog.show();
      }
    }

    public void dismissConnectivityDialog() {
      if (connectivityDialog != null && connectivityDialog.isShowing()) {
        connectivityDialog.dismiss();
        // Cleared only after a dismiss. A dialog that is no longer showing stays referenced until
        // the next showConnectivityDialog call replaces it.
        connectivityDialog = null;
      }
    }


    public void startAddonActivity() {
      // The decision rests with AddonActivity.canStart, given the pending push. The activity is
      // started with the application context.
      if (AddonActivity.canStart(mFavorPushManager.peekPendingPush())) {
        LogHelper.logMessage("Starting Addon Activity");
        startActivity(new Intent(getApplicationContext(), AddonActivity.class));
      } else {
        LogHelper.logMessage("We did not meet requirements. Not starting addonActivity.");
      }
    }

    private void maybeStartAddonFlow() {
      // Needs a pending push, a valid session and an active runner. If any one is missing, the
      // flow ends here.
      if (mFavorPushManager.peekPendingPush() == null
          || !mAccountManager.hasValidSession()
          || !isRunningInteractor.isActive()) return;
      if (getScreenId() == null) {
        LogHelper.logMessage("Starting addon flow!");
        startAddonActivity();
      } else {
        // These screen ids suppress the flow. For example, an activity whose screen id is
        // "order_checkout" never starts AddonActivity on resume, while any other non-null id does.
        switch (getScreenId()) {
          case "order_checkout":
          case "order_add_on_modal":
          case "receipt_adjustment":
          case "splash_screen":
          case "order_receipt_details":
            break;
          default:
            LogHelper.logMessage("Starting addon flow!");
            startAddonActivity();
        }
      }
    }


    @Override
    protected void onStart() {
      super.onStart();
      // Registering in onStart pairs with unregistering in onStop, so a stopped activity gets no
      // bus events.
      eventBus.register(this);
    }

    @Override
    protected void onStop() {
      super.onStop();
      eventBus.unregister(this);
    }

    @Override
    protected void onDestroy() {
      // The dialog is dismissed before super.onDestroy, while the activity's window still exists.
      dismissConnectivityDialog();
      super.onDestroy();
    }

}
