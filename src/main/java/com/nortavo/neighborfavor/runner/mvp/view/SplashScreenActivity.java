/*
 * Runs the launch screen. onCreate builds a SplashScreenPresenter from the injected managers and
 * the default SharedPreferences, onResume attaches this view and starts the presenter, and onPause
 * detaches it. The overridden view callbacks either let the presenter continue with advanceState,
 * or start the next screen and finish the splash. createAction maps dialog action ids to handlers
 * that retry, open wireless settings or open the store, and onCancel treats a cancelled dialog as
 * a retry. The mAborted flag is raised in onPause and cleared on resume, stop and retry; while it
 * is set, no no-internet dialog or delayed retry can be started.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import app.idcapture.ProfileView;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.core.ActionType;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.SplashScreenPresenter;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId;
import com.nortavo.neighborfavor.runner.utils.PermissionUtils;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;
import com.nortavo.neighborfavor.runner.views.ActionDialog;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;

import app.favor.dialogs.RunnerDialogs;

import java.util.ArrayList;

import javax.inject.Inject;

public class SplashScreenActivity extends Hilt_SplashScreenActivity
		implements RunnerDialogs.ActionResolver, ProfileView, DialogInterface.OnCancelListener {

	@Inject
	DynamicSyncCoordinator mDynamicSyncCoordinatior;
	@Inject
	AccountManager mAccountManager;
	@Inject
	BootstrapManager mBootStrapManager;
	@Inject
	LocationRepository locationRepository;
	@Inject
	RunnerRepository runnerRepository;
	@Inject
	PreferenceStore mPreferencesManager;
	/**
	 * This field is not injected. It is created in onCreate, so it is null before then, and every
	 * lifecycle method below assumes onCreate has run.
	 */
	SplashScreenPresenter splashScreenPresenter;

	@BindView(R.id.text_face_spinner)
	FavorProgressBar mSpinnerIv;

	/**
	 * The handler is created in onCreate on the main thread, so postDelayed runs the retry on that
	 * thread's looper.
	 */
	private Handler mHandler;
	/**
	 * onNoInternet builds this dialog lazily and replaces it on each rebuild; it stays null until
	 * the first offline check.
	 */
	private ActionDialog mNoInternetDialog;
	/**
	 * The flag is true from onPause until onResume, onStop or a retry clears it. While it is true,
	 * onNoInternet returns at once and retryAfterDelay schedules nothing.
	 */
	private boolean mAborted = false;

	@Override
	public String getScreenId2() {
		return AnalyticsScreenId.LAUNCH.getScreenId();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_splash_screen;
	}

	private void startPresenterLoad() {
		this.splashScreenPresenter.start();
	}

	/**
	 * This is the handler for "RETRY_FULL". After 2000 ms it calls start again, which restarts the
	 * presenter's flow instead of advancing one step as retryAfterCancel does.
	 */
	private void retryAfterDelay(Object o) {
		if(!mAborted) {
			mHandler.postDelayed(() -> startPresenterLoad(), 2000L);
		}
	}

	/**
	 * The splash stays underneath. Leaving for settings pauses it, and coming back runs onResume,
	 * which starts the presenter again.
	 */
	private void openWirelessSettings(Object o) {
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	/**
	 * Finishing after the store opens removes the splash, so returning from the store does not
	 * resume it.
	 */
	private void exitForAppUpdate(Object o) {
		RunnerDialogs.openPlayStore(this);
		finish();
	}

	/**
	 * This is the fallback for any other action id. It clears mAborted and lets the presenter
	 * continue from its current state, the same as cancelling a dialog.
	 */
	private void retryAfterCancel(Object o) {
		mAborted = false;
		splashScreenPresenter.advanceState();
	}

	/**
	 * isFinishing is checked again here because the activity may begin finishing between the
	 * posting in onNoInternet and this run.
	 */
	private void showNoInternetDialog() {
		if (!isFinishing()) {
			mNoInternetDialog.show();
		}
	}

	@Override
	public void openVerifyNumber() {
		// A current user must exist, since getCurrentUser() is dereferenced without a null check.
		startActivity(VerifyNumberActivity.createIntent(this, mAccountManager.getCurrentUser().getId()));
		finish();
	}

	@Override
	public boolean permissionsHandled() {
		// Example: an asked count of 1 with a permission missing gives false, while a count of 2
		// gives true even if permissions are still denied.
		return mPreferencesManager.getPermissionsAskedCountPreference().get() >= 2 || PermissionUtils.hasRequiredPermissions(this);
	}

	@Override
	public void openLogin() {
		// Like the other open methods, this finishes the splash and removes it from the back
		// stack, so back from the next screen does not return here.
		LoginActivity.start(this);
		finish();
	}

	@Override
	public void openOnboarding() {
		startActivity(OnboardingWizardActivity.newIntent(this));
		finish();
	}

	@Override
	public boolean hasLocationPermission() {
		return PermissionUtils.hasLocationPermission(this);
	}

	@Override
	public void openApplicant() {
		startActivity(ApplicantActivity.createIntent(this));
		finish();
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		mAborted = false;
		splashScreenPresenter.advanceState();
	}

	public static void launchFresh(Activity context) {
		Intent intent = new Intent(context, SplashScreenActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing splash instance in the
		// task, so the launch flow runs again from the top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void attachAssignmentCompanion() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		Window window = getWindow();
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
		SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// This line must stay after super.onCreate, where Hilt has filled the injected fields
		// passed to the presenter here.
		splashScreenPresenter = new SplashScreenPresenter(mAccountManager, mDynamicSyncCoordinatior, locationRepository, mBootStrapManager, mPreferencesManager, preferences, runnerRepository);
		mHandler = new Handler();
	}

	@Override
	public void showUpgradeWarning(Warning warning) {
		// The activity is passed in three argument positions. Because it implements ActionResolver
		// and OnCancelListener, its createAction and onCancel are the methods available to the
		// dialog.
		RunnerDialogs.showAnnouncement(warning, this, this, this);
	}

	// The splash screen is not closed with back; the task goes to the background instead.
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		splashScreenPresenter.detachView();
		mAborted = true;
		// Dismissing here means no dialog stays attached while the activity is in the background.
		if (mNoInternetDialog != null && mNoInternetDialog.isShowing()) {
			mNoInternetDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view is attached before start so that the presenter already holds it when the flow
		// begins.
		splashScreenPresenter.attachView(this);
		splashScreenPresenter.start();
		mAborted = false;
	}


	@Override
	protected void onStop() {
		super.onStop();
		mAborted = false;
	}

	@Override
	public rx.functions.Action1 createAction(String id, Actions action) {
		// A null id throws NullPointerException, because a switch on a String calls hashCode. Any
		// id not listed falls through to retryAfterCancel.
		switch (id) {
			case "RETRY_FULL":
				return (o) -> retryAfterDelay(o);
			case "ACTION_NETWORK_SETTINGS":
				return (o) -> openWirelessSettings(o);
			case "app-update":
				return (o) -> exitForAppUpdate(o);
		}
		return (o) -> retryAfterCancel(o);
	}

	@Override
	public void checkInternet() {
		// Without a network the flow stops here, and onNoInternet shows the no-internet dialog.
		if (FavorApp.from(this).isNetworkConnected()) {
			splashScreenPresenter.advanceState();
		} else {
			onNoInternet();
		}
	}

	@Override
	public void openHome() {
		startActivity(NavigationActivity.createIntent(this));
		finish();
	}

	@Override
	public void onNoInternet() {
		// A paused screen shows no dialog; the flow starts again through onResume.
		if (mAborted) return;
		// A dialog already on screen is left alone, so repeated offline checks do not stack
		// dialogs.
		if (mNoInternetDialog == null || !mNoInternetDialog.isShowing()) {
			Resources resources = getResources();
			Actions retry = new Actions(resources.getString(R.string.network_retry_desc));
			Actions settings = new Actions(resources.getString(R.string.enable_network_desc), ActionType.PRIMARY);

			// Double-brace initialisation creates an anonymous ArrayList subclass holding retry
			// and then settings, in that order.
			ArrayList<Actions> actions = new ArrayList<Actions>(2) {{
				add(retry);
				add(settings);
			}};

			mNoInternetDialog = RunnerDialogs.buildErrorDialog(this, resources.getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_description), "HARDCODED_INTERNET_ERROR", actions, true, null, null, R.drawable.internet_error_toast, this);

			if (!isFinishing()) {
				// runOnUiThread runs the call at once on the main thread and posts it from any
				// other thread.
				runOnUiThread(() -> showNoInternetDialog());
			}
		}
	}
}
