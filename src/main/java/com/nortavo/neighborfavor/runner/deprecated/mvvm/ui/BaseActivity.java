/*
 * Base screen for the runner app that ties the injected account, market, push and analytics
 * services to the activity lifecycle. onCreate inflates the subclass layout and locks the screen
 * to portrait. onStart registers the activity on an event bus the subclass supplies, and onStop
 * unregisters it and drops the subscriptions added through addSubscriptions. Each resume sends a
 * screen analytics event when the subclass has a screen id, then checks whether a pending push
 * should open the add-on screen. It also offers helpers for fragments in the content container,
 * the toolbar, system UI flags and a single bottom-sheet confirmation dialog.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivity;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEvent;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import javax.inject.Inject;

import user.User2;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseActivity extends AppCompatActivity
        implements AnalyticsEvent {

    /**
     * Obtained afresh in each onStart; null means the subclass listens to no bus, and both
     * register and unregister are skipped.
     */
    private EventBus mManagedEventBus;
    /**
     * Set from the moment a confirm sheet is created until it is dismissed; while set, it blocks a
     * second sheet, and only onDialogDismissed resets it.
     */
    private BottomSheetDialog mConfirmDialog = null;
    /**
     * onStop empties this with clear() rather than unsubscribe(), so the same composite keeps
     * accepting new subscriptions after the activity restarts.
     */
    protected final CompositeSubscription mRxSubscriptions = new CompositeSubscription();
    /**
     * Click handlers of the confirm dialog, kept until the dialog is dismissed.
     */
    private final CompositeSubscription mConfirmDialogSubscriptions = new CompositeSubscription();

    @Inject
    protected ActiveRunnerInteractor isRunningInteractor;

    @Inject
    protected AccountManager accountManager;

    @Inject
    protected FavorRepository favorRepository;

    @Inject
    protected MarketRepository marketRepository;

    @Inject
    protected PreferenceStore preferencesManager;

    @Inject
    protected PushQueueManager mFavorPushManager;

    @Inject
    protected LocationWarningManager locationCheckManager;

    @Inject
    protected RunnerAnalyticsManager runnerAnalyticsManager;

    /**
     * Get the managed event bus to listen to events.
     */
    protected abstract EventBus createManagedEventBus();

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 lets a subclass skip automatic inflation and set its content itself.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        // Every subclass is locked to portrait by this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Screens without a screen id send no pause or resume analytics.
        if(getScreenId2() != null) {
            sendAnalyticsEvent(this::onPauseAnalytics);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(getScreenId2() != null) {
            sendAnalyticsEvent(this::onResumeAnalytics);
        }
        // Runs on every resume, so a push that arrived while another screen was in front is picked
        // up as soon as an eligible screen comes back.
        startAddonFlowIfNeeded();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps each registration paired with
        // one removal while the activity is stopped.
        mManagedEventBus = createManagedEventBus();
        if (mManagedEventBus != null) {
            mManagedEventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops everything added through addSubscriptions; the confirm dialog click handlers are
        // kept until the dialog is dismissed.
        mRxSubscriptions.clear();
        if (mManagedEventBus != null) {
            mManagedEventBus.unregister(this);
        }
    }

    /**
     * Subscriptions added here are unsubscribed in the next onStop, so anything added lives only
     * until that stop.
     */
    protected void addSubscriptions(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            mRxSubscriptions.add(subscription);
        }
    }

    protected abstract int getLayoutResId();

    protected boolean hasBackStackEntries(){
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Replaces the content without animation; the back stack rules are those of
     * addFragmentWithOptions.
     */
    protected void addFragment(Fragment fragment, String tag, boolean isRoot) {
        addFragmentWithOptions(fragment, tag, isRoot, false);
    }

    protected void addFragmentWithOptions(Fragment fragment, String tag, boolean isRoot, boolean showAnimation) {
        if(isFinishing()) {
            // Do not allow events when activity is finishing.
            return;
        }

        final FragmentManager fm = getSupportFragmentManager();
        // A fragment whose tag is already in the manager is not added again, so each tag names at
        // most one fragment in the container.
        if (fm.findFragmentByTag(tag) != null) {
            LogHelper.logMessage("Requesting %s which is currently in the view hierarchy. Request ignored", fragment.getClass().getSimpleName());
            return;
        }
        FragmentTransaction transaction;
        // A root fragment empties the back stack and is not itself added to it. For example, with
        // two entries stacked, a root call leaves getBackStackCount at 0 once the transactions
        // run. A non-root call instead pushes an entry under the tag, making it three.
        if(isRoot) {
            // For root, we need to pop off the current stack
            transaction = clearBackStack(fm).beginTransaction();
        } else {

            // If not root, start replacing one.
            transaction = fm.beginTransaction().addToBackStack(tag);
        }
        if (showAnimation) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // The fragment always goes into R.id.fl_content, so any subclass using these helpers needs
        // that container in its layout.
        transaction.replace(R.id.fl_content, fragment, tag).commit();
    }

    /**
     * Pops everything up to and including the first entry, which empties the whole stack; a null
     * manager falls back to the activity's support manager.
     */
    protected FragmentManager clearBackStack(FragmentManager fragmentManager) {
        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            // popBackStack is queued rather than run at once; because the caller begins its
            // transaction afterwards, the pop is queued ahead of that transaction.
            fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        return fragmentManager;
    }

    protected int getBackStackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Installs the toolbar found by this id as the action bar and configures it, then returns the
     * same view.
     */
    protected MaterialToolbar initToolbar(int toolbarResourceId) {
        final MaterialToolbar toolbar = findViewById(toolbarResourceId);
        setSupportActionBar(toolbar);
        configureActionBar(getSupportActionBar());
        return toolbar;
    }

    protected void configureActionBar(ActionBar actionBar) {
        // Throws when there is no action bar, so it must be called after a toolbar or theme action
        // bar exists.
        Preconditions.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    protected void enterImmersiveMode() {
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // Adds the layout flags to whatever flags are already set, so content is laid out behind
        // the status bar without hiding the bar itself.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE ;
        decorView.setSystemUiVisibility(uiOptions);
    }

    protected void exitImmersiveMode(){
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // Clears only SYSTEM_UI_FLAG_FULLSCREEN, the flag setLowProfileMode sets; the layout flags
        // added by enterImmersiveMode stay set.
        uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN ;
        decorView.setSystemUiVisibility(uiOptions);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.show();
        }
    }

    protected void setLowProfileMode() {
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // Hides the status bar by flag and the action bar directly; exitImmersiveMode reverses
        // both.
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
    }

    /**
     * Shows the confirm sheet with OK and Cancel buttons; message is a string resource id, and
     * confirmCallback runs only on OK.
     */
    protected void showDefaultConfirmDialog(Action1<View> confirmCallback, int message) {
        showConfirmDialog(confirmCallback, message, R.string.ok, R.string.cancel);
    }

    private void showConfirmDialog(Action1<View> confirmCallback,
                                   int confirmMessageId,
                                   int confirmButtonTextId,
                                   int cancelButtonTextId) {
        // Only one confirm sheet may exist at a time; a call while one is showing is logged and
        // dropped, and the callback of the dropped call never runs.
        if(mConfirmDialog != null) {
            LogHelper.logMessage("Attempting multiple confirmation dialogs is prohibited. Ignoring");
            return;
        }

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_yes_no_sheet, null);
        TextView confirmMessage = dialogView.findViewById(R.id.tv_confirm_message);
        TextView confirmButton = dialogView.findViewById(R.id.btn_confirm_yes);
        TextView cancelButton = dialogView.findViewById(R.id.btn_confirm_no);

        confirmMessage.setText(confirmMessageId);
        confirmButton.setText(confirmButtonTextId);
        cancelButton.setText(cancelButtonTextId);

        // These click handlers go into mConfirmDialogSubscriptions and are dropped on dismiss.
        mConfirmDialogSubscriptions.addAll(
                RxView.clicks(confirmButton).subscribe(confirmEvent -> onConfirmClicked(confirmCallback, dialogView, confirmEvent)),
                RxView.clicks(cancelButton).subscribe(cancelEvent -> onCancelClicked(cancelEvent)));
        mConfirmDialog = new BottomSheetDialog(this);
        mConfirmDialog.setContentView(dialogView);
        // The dismiss listener is what frees this slot and the click handlers for the next sheet,
        // whichever way the sheet closes.
        mConfirmDialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        mConfirmDialog.show();
    }

    private void startAddonFlowIfNeeded() {
        // All three must hold: a pending push is queued, the session is valid and the runner is
        // active.
        if(mFavorPushManager.peekPendingPush() != null && accountManager.hasValidSession() && isRunningInteractor.isActive()) {
            final String currentScreenId = getScreenId2();
            if(currentScreenId == null) {
                // If current screen id is null, go to addon flow.
                LogHelper.logMessage("Starting addon flow!");
                startAddonActivity();
            } else {
                // These four screens never open the add-on flow on resume; any other id, or a null
                // id above, does.
                switch (currentScreenId) {
                    case "order_receipt_details":
                    case "order_add_on_modal":
                    case "order_checkout":
                    case "splash_screen":{
                        // Do Nothing
                        break;
                    }
                    default: {
                        // Anywhere else, go to addon flow
                        LogHelper.logMessage("Starting addon flow!");
                        startAddonActivity();
                    }
                }
            }
        }
    }

    public void startAddonActivity() {
        // canStart checks the same pending push again, so a push that fails its rules does not
        // open the add-on screen.
        if(AddonActivity.canStart(mFavorPushManager.peekPendingPush())) {
            LogHelper.logMessage("Starting Addon Activity");
            final Intent intent = new Intent(getApplicationContext(), AddonActivity.class);
            startActivity(intent);
        } else {
            LogHelper.logMessage("We did not meet requirements. Not starting addonActivity.");
        }
    }

    private void onConfirmClicked(Action1<View> confirmCallback, View dialogView, Void aVoid) {
        // The null check ignores a click that arrives after dismissal; the callback receives the
        // sheet's view so it can read other views inside it.
        if(mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            confirmCallback.call(dialogView);
        }
    }

    private void onCancelClicked(Void aVoid) {
        if(mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        mConfirmDialog = null;
        // Resetting the reference reopens the slot for showConfirmDialog, and clearing
        // unsubscribes this sheet's button clicks.
        mConfirmDialogSubscriptions.clear();
    }

    @Override
    public Activity getContext2() {
        return this;
    }

    private void onPauseAnalytics(String userId, String marketId, String installationId, String queryParam) {
        final String screenId = getScreenId2();
        // Rechecks the screen id at send time, since it is read again after the check in onPause.
        if (screenId == null) {
            return;
        }

        runnerAnalyticsManager.trackPause(this, userId, marketId, installationId, queryParam);
    }

    private void onResumeAnalytics(String userId, String marketId, String installationId, String queryParam) {
        final String screenId = getScreenId2();
        if(screenId != null) {
            // Resume is reported through trackFavorLink with the subclass event name, unlike
            // pause, which uses trackPause.
            runnerAnalyticsManager.trackFavorLink(this, userId, marketId, installationId, queryParam, getEventName());
        }
    }

    /**
     * Any exception while collecting ids or sending is logged and swallowed, so analytics never
     * breaks a lifecycle callback. User2 and market ids may be null, and the query string is always
     * empty.
     */
    protected void sendAnalyticsEvent(AnalyticsEventSender eventSender) {
        try {
            final User2 currentUser = accountManager.getCurrentUser();
            final String currentUserId = currentUser == null ? null : currentUser.getId();
            final Market currentMarket = marketRepository.getCurrentMarket();
            final String currentMarketId = currentMarket != null ? currentMarket.getId() : null;
            // An exception from any of these lookups skips the event altogether instead of sending
            // partial ids.
            final String installationId = preferencesManager.getInstallationIdPreference().getValue();
            // TODO: have a query param builder to provide more info to Ga.
            eventSender.sendEvent(currentUserId, currentMarketId, installationId, "");
        } catch (Exception e) {
            LogHelper.logException(e, "Error sending event");
        }
    }
}
