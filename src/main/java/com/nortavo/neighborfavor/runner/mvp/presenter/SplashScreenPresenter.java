/*
 * Runs the app's launch checks as a state machine. start sets INTERNET_CHECK, proceed does the
 * work for the current SplashState, and each result either calls advanceState to move to nextStep
 * or jumps straight to ERROR_USER, DONE or an upgrade state. The usual order is internet, session,
 * version, onboarding flags (which also resolve the authentication result), permissions, location,
 * bootstrap, contact options and then DONE, where the view opens onboarding or home. proceed does
 * nothing while no view is attached, so attachView must come before start, and detaching halts the
 * sequence. Nothing here leaves INTERNET_CHECK, so the public advanceState or mark methods must be
 * called from outside.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

import app.idcapture.ProfileView;

import rx.android.schedulers.AndroidSchedulers;

import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationChecker;
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationResult;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Bootstrap;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import models.json.AppVersionJson;
import user.User2;
import user.UserFlags;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SplashScreenPresenter {

    private static final String TAG = "SplashScreenPresenter";

    /**
     * Null until start runs. proceed and advanceState only log while it is null.
     */
    protected SplashState currentState;

    /**
     * Stored under FORCE_UPGRADE_PREFERENCE. apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public void setForceUpgradePreference(boolean forceUpgrade) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("FORCE_UPGRADE_PREFERENCE", forceUpgrade);
        editor.apply();
    }

    /**
     * nextStep defines the forward chain. FORCE_UPGRADE and ERROR_USER return themselves, so
     * advancing from them re-runs the same state. OPTIONAL_UPGRADE rejoins the chain at
     * ONBOARDING_FLAGS, and DONE returns null, which advanceState refuses.
     */
    public enum SplashState {
        INTERNET_CHECK {
            @Override
            public SplashState nextStep() {
                return USER_STATE_CHECK;
            }
        },
        USER_STATE_CHECK {
            @Override
            public SplashState nextStep() {
                return VERSION_CHECK;
            }
        },
        VERSION_CHECK {
            @Override
            public SplashState nextStep() {
                return ONBOARDING_FLAGS;
            }
        },
        FORCE_UPGRADE {
            @Override
            public SplashState nextStep() {
                return FORCE_UPGRADE;
            }
        },
        OPTIONAL_UPGRADE {
            @Override
            public SplashState nextStep() {
                return ONBOARDING_FLAGS;
            }
        },
        ONBOARDING_FLAGS {
            @Override
            public SplashState nextStep() {
                return PERMISSIONS_CHECK;
            }
        },
        PERMISSIONS_CHECK {
            @Override
            public SplashState nextStep() {
                return LOCATION;
            }
        },
        LOCATION {
            @Override
            public SplashState nextStep() {
                return BOOTSTRAP;
            }
        },
        BOOTSTRAP {
            @Override
            public SplashState nextStep() {
                return CONTACT_OPTIONS;
            }
        },
        CONTACT_OPTIONS {
            @Override
            public SplashState nextStep() {
                return DONE;
            }
        },
        ERROR_USER {
            @Override
            public SplashState nextStep() {
                return ERROR_USER;
            }
        },
        DONE {
            @Override
            public SplashState nextStep() {
                return null;
            }
        };

        public abstract SplashState nextStep();

    }

    private ProfileView mView;
    private Warning mWarnings;

    private LocationRepository locationRepository;
    private BootstrapManager mBootStrapManager;
    private AccountManager mAccountManager;
    private DynamicSyncCoordinator mDynamicSyncCoordinator;
    private PreferenceStore mPreferencesManager;
    private SharedPreferences mSharedPreferences;
    private RunnerRepository runnerRepository;

    public SplashScreenPresenter(AccountManager accountManager,
                                 DynamicSyncCoordinator dynamicSyncCoordinator,
                                 LocationRepository locationRepository,
                                 BootstrapManager bootStrapManager,
                                 PreferenceStore preferencesManager,
                                 SharedPreferences sharedPreferences,
                                 RunnerRepository runnerRepository) {
        mAccountManager = accountManager;
        mDynamicSyncCoordinator = dynamicSyncCoordinator;
        this.locationRepository = locationRepository;
        mBootStrapManager = bootStrapManager;
        mPreferencesManager = preferencesManager;
        mSharedPreferences = sharedPreferences;
        this.runnerRepository = runnerRepository;
    }

    /**
     * Each emitted location advances from LOCATION to BOOTSTRAP. An error or a missing permission
     * calls markDone instead, which skips bootstrap and contact options. No scheduler is set here,
     * so the callbacks run on whichever thread the repository emits on.
     */
    private void checkLocation() {
        if (mView.hasLocationPermission()) {
            locationRepository.fetchLocationWithRetry(15, 2).subscribe(
                    new Subscriber<Location>() {
                        @Override
                        public void onNext(Location location) {
                            SplashScreenPresenter.this.advanceState();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LogHelper.logException(throwable, "Failed to get a location in Splash Screen.");
                            SplashScreenPresenter.this.markDone();
                        }
                    });
        }else{
            markDone();
        }
    }

    /**
     * The returned flags are not read. Success resolves the current user's authentication through
     * onAuthenticationChecked, which advances to PERMISSIONS_CHECK or switches to ERROR_USER.
     * Failure goes to ERROR_USER.
     */
    private void checkOnboardingFlags() {
        User2 user = mAccountManager.getCurrentUser();

        mDynamicSyncCoordinator.loadUserFlags(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onUserStateSuccess, this::onUserStateError);
    }

    private void onUserStateSuccess(UserFlags userFlags) {
        onAuthenticationChecked(mAccountManager.getCurrentUser());


    }

    private void onUserStateError(Throwable throwable) {
        markUserError();
    }

    /**
     * A valid session tags crash reports with the user id and advances to VERSION_CHECK. Otherwise
     * the login screen opens and the state stays at USER_STATE_CHECK.
     */
    private void checkUserState() {
        if (mAccountManager.hasValidSession()) {
            String id = mAccountManager.getCurrentUser().getId();
            FirebaseCrashlytics.getInstance().setUserId(id);
            advanceState();
        } else {
            mView.openLogin();
        }
    }

    private void fetchBootstrap(){
        // Emitted load states are ignored, and only completion advances to CONTACT_OPTIONS. The
        // error callback is empty, so after a failure the state remains BOOTSTRAP.
        mBootStrapManager.fetchBootstrap().subscribe(new Subscriber<LoadState<Bootstrap>>() {
            @Override
            public void onNext(LoadState<Bootstrap> bootstrap) {

            }

            @Override
            public void onCompleted() {
                advanceState();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Static, so it outlives a presenter instance. It stays null until onAuthenticationChecked
     * runs, and then handleUserError falls back to onNoInternet.
     */
    private static AuthenticationResult mUserAuthenticationResult;

    /**
     * Callbacks still pending may change currentState after this, but proceed and its handlers
     * then return without touching a view.
     */
    public void detachView() {
        mView = null;
    }

    /**
     * The result is observed on the main thread and handled by onVersionChecked or onVersionError.
     */
    private void checkVersion() {
        mDynamicSyncCoordinator.fetchCurrentVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onVersionChecked, this::onVersionError);
    }

    private void fetchContactOptions() {
        // Resetting first makes the state stream fetch again for this launch. Completion advances
        // to DONE, while an error is only logged and the sequence stays at CONTACT_OPTIONS.
        runnerRepository.resetContactOptions();
        runnerRepository.getContactOptionsState().subscribe(new Subscriber<LoadState<ContactOptionsResponse>>() {
            @Override
            public void onNext(LoadState<ContactOptionsResponse> contactOptionsResponseLoadState) {

            }

            @Override
            public void onCompleted() {
                SplashScreenPresenter.this.advanceState();
            }

            @Override
            public void onError(Throwable throwable) {
                LogHelper.logError(TAG, throwable, "Unable to fetch contact options on start");
            }
        });
    }

    /**
     * A version fetch failure is handled like a user error, so the view reacts according to the
     * last stored authentication result.
     */
    private void onVersionError(Throwable throwable) {
        markUserError();
    }

    /**
     * When onboarding is pending and the user needs attention, the preference stays true, so the
     * next start asks again. Otherwise it is cleared before openHome. Assumes a non-null current
     * user.
     */
    protected void onSplashDone() {
        if (mView == null) {
            return;
        }

        User2 user = mAccountManager.getCurrentUser();
        boolean showOnboarding = (Boolean) mPreferencesManager.getShowOnboardingPreference().get();

        boolean needsAttention = user.getNeedsAttention();
        if (showOnboarding) {
            if (needsAttention) {
                mView.openOnboarding();
                return;
            } else {
                mPreferencesManager.getShowOnboardingPreference().set(false);
            }
        }

        mView.openHome();
    }

    /**
     * Several branches finish asynchronously and re-enter through advanceState, markDone or
     * markUserError, which call proceed again.
     */
    protected void proceed() {
        if (mView == null) {
            return;
        }

        if (currentState != null) {

            LogHelper.log(TAG, "Current state is " + currentState);
            switch (currentState) {

                case INTERNET_CHECK:
                    mView.checkInternet();
                    break;
                case USER_STATE_CHECK:
                    checkUserState();
                    break;
                case VERSION_CHECK:
                    checkVersion();
                    break;
                case FORCE_UPGRADE:
                // Both upgrade states show the same warning, and the view decides what follows.
                // advanceState from OPTIONAL_UPGRADE goes to ONBOARDING_FLAGS, while FORCE_UPGRADE
                // only repeats itself.
                case OPTIONAL_UPGRADE:
                    mView.showUpgradeWarning(mWarnings);
                    break;
                case ONBOARDING_FLAGS:
                    checkOnboardingFlags();
                    break;
                case PERMISSIONS_CHECK:

                    // Advances only when the view reports the permissions handled; otherwise the view is called
                    // and the state waits.
                    boolean permissionsHandled = mView.permissionsHandled();

                    if (permissionsHandled) {
                        advanceState();
                    } else {
                        mView.openOnboarding();
                    }

                    break;
                case LOCATION:
                    checkLocation();
                    break;
                case BOOTSTRAP:
                    fetchBootstrap();
                    break;
                case CONTACT_OPTIONS:
                    fetchContactOptions();
                    break;

                case ERROR_USER:
                    handleUserError();
                    break;

                case DONE:
                    onSplashDone();
            }
        } else {
            LogHelper.logThrowable(TAG, new Throwable("Current state is null"));
        }
    }

    /**
     * ERROR_USER is also reached by version and flag failures after a valid result. That is why
     * VALID, VALID_DEACTIVATED_RUNNER and INVALID_NOT_BETA show the no-internet screen, while the
     * other invalid results route to login, number verification or the applicant screen.
     */
    private void handleUserError() {
        if (mView == null) {
            return;
        }

        if (mUserAuthenticationResult != null) {
            switch (mUserAuthenticationResult) {
                case VALID:
                case VALID_DEACTIVATED_RUNNER:
                case INVALID_NOT_BETA:
                    mView.onNoInternet();
                    break;
                case INVALID_NOT_RUNNER:
                    mView.openLogin();
                    break;
                case INVALID_PHONE_NOT_VALIDATED:
                    mView.openVerifyNumber();
                    break;
                case INVALID_APPLICANT:
                    mView.openApplicant();
                    break;
            }
        } else {
            mView.onNoInternet();
        }
    }

    public void attachView(ProfileView view) {
        mView = view;
    }

    /**
     * The result is stored in the static field that handleUserError reads later, and the app-wide
     * splash success flag is set. Valid results advance, normally from ONBOARDING_FLAGS to
     * PERMISSIONS_CHECK. Invalid ones jump straight to ERROR_USER.
     */
    public void onAuthenticationChecked(User2 user) {

        mUserAuthenticationResult = AuthenticationChecker.resolve(user);

        switch (mUserAuthenticationResult) {
            case VALID_DEACTIVATED_RUNNER:
            case VALID:
                FavorApp.Companion.setSplashChecksSucceeded(true);
                advanceState();
                break;
            case INVALID_NOT_RUNNER:
            case INVALID_PHONE_NOT_VALIDATED:
            case INVALID_NOT_BETA:
            case INVALID_APPLICANT:
                FavorApp.Companion.setSplashChecksSucceeded(false);
                currentState = SplashState.ERROR_USER;
                proceed();
                break;
        }
    }

    /**
     * A null version or an empty production URL means ERROR_USER. A warning sets FORCE_UPGRADE or
     * OPTIONAL_UPGRADE, stores the matching preference and shows the warning. Without a warning,
     * the preference is cleared and the state advances, normally from VERSION_CHECK to
     * ONBOARDING_FLAGS.
     */
    public void onVersionChecked(AppVersionJson appVersion) {

        if (appVersion == null || TextUtils.isEmpty(appVersion.getDistUrlProduction())) {
            currentState = SplashState.ERROR_USER;
            proceed();
        } else if (appVersion.getWarning() != null) {
            mWarnings = appVersion.getWarning();

            if (mWarnings.isBlocking()) {
                currentState = SplashState.FORCE_UPGRADE;
                setForceUpgradePreference(true);
            } else {
                currentState = SplashState.OPTIONAL_UPGRADE;
                setForceUpgradePreference(false);
            }

            proceed();
        } else {
            setForceUpgradePreference(false);
            advanceState();
        }
    }

    /**
     * Jumps to DONE from any state, skipping whatever steps remain.
     */
    public void markDone() {
        currentState = SplashState.DONE;
        proceed();
    }

    /**
     * Jumps to ERROR_USER from any state; handleUserError then picks the screen.
     */
    public void markUserError() {
        currentState = SplashState.ERROR_USER;
        proceed();
    }

    /**
     * Moves exactly one step and runs it. For example, CONTACT_OPTIONS becomes DONE, which calls
     * onSplashDone. Only DONE yields a null next step, which is logged and leaves the state
     * unchanged.
     */
    public void advanceState() {

        if (currentState == null) {
            LogHelper.logException(new Throwable("mCurrent state was null"), "mCurrent state was null");
        } else {
            SplashState nextStep = currentState.nextStep();
            if (nextStep == null) {
                LogHelper.logError(TAG, new Throwable("Next step is null"), "Current Step: " + currentState);
            } else {
                currentState = currentState.nextStep();
                proceed();
            }
        }
    }

    /**
     * Always restarts from INTERNET_CHECK, whatever state an earlier run reached.
     */
    public void start() {
        currentState = SplashState.INTERNET_CHECK;
        proceed();
    }
}
