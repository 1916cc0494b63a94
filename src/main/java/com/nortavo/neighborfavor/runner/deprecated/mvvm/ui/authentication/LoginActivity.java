/*
 * Runs the sign-in flow in one fragment container: a fresh start shows either the login form (when
 * a stored flag says an earlier request came back unauthorized) or a landing screen, and the
 * hosted fragments then call back through the listener interfaces implemented here to bring up the
 * form, reset password, MFA, help pages or external links. Fragment attach and back-stack
 * listeners keep the display mode in step with the fragment being shown. If a session already
 * exists at creation, the user is checked, an error dialog may appear, and the session is logged
 * out. Logout subscriptions go into one CompositeSubscription that lives from onCreate to
 * onDestroy, and successful verification hands off to the splash screen.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import rx.CompletableSubscriber;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginLandingFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragment;
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationChecker;
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationResult;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.PermissionUtils;
import com.nortavo.neighborfavor.runner.views.ActionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the host for the login, MFA and landing fragments, which reach it by casting their
 * context to their listener interfaces.
 */
public class LoginActivity extends Hilt_LoginActivity implements
        LoginFragment.LoginFragmentListener,
        LoginMfaFragment.Listener,
        LoginLandingFragment.LoginLandingListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Tags passed to the base class helpers when fragments are added to the host container.
     */
    private static final String FRAGMENT_TAG_LOGIN = LoginFragment.class.getSimpleName();
    private static final String FRAGMENT_TAG_LOGIN_LANDING = LoginLandingFragment.class.getSimpleName();
    private static final String FRAGMENT_TAG_RESET_PASSWORD = ResetPasswordFragment.class.getSimpleName();


    @Inject LogoutInteractor logoutInteractor;
    @Inject SharedPreferences sharedPreferences;
    @BindView(R.id.activity_login_image) ImageView mBackgroundImageView;

    /**
     * Holds logout subscriptions so they are cancelled in onDestroy; it must be created in
     * onCreate before any logout is subscribed.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * No-op callback for the OK button, so that button only dismisses the dialog.
     */
    private static void ignoreVoid(Void val) {
    }

    /**
     * Takes a Void argument so it can serve as a dialog button callback.
     */
    private void openSpotlight(Void val) {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                        "https://app.adj.st/navigate/spotlight" +
                                "?adjust_t=TRACKER_TOKEN" +
                                "&adjust_deeplink=courier%3A%2F%2Fnavigate%2fspotlight" +
                                "&adjust_fallback=https%3A%2F%2Fcourier.example%2Fdelivery" +
                                "&utm_source=runnerapp")));
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task's activities first, so back from
     * login leaves the app instead of returning to the screen that started it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Always offers OK, and adds a second button only for INVALID_NOT_RUNNER; for example, that
     * result gives OK plus the learn-more button, while any other result gives OK alone, with the
     * message taken from the result's string resource.
     */
    private void showAuthenticationError(AuthenticationResult authenticationResult) {
        List<ActionDialog.ActionButton> actions = new ArrayList<>();
        actions.add(new ActionDialog.ActionButton(
                getString(R.string.ok),
                LoginActivity::ignoreVoid,
                R.color.blue,
                R.drawable.button_action_white,
                7));
        if (AuthenticationResult.INVALID_NOT_RUNNER == authenticationResult) {
            actions.add(new ActionDialog.ActionButton(
                    getString(R.string.spotlight_learn_more),
                    this::openSpotlight,
                    R.color.white,
                    R.drawable.button_action_theme,
                    7));
        }
        ActionDialog.Builder builder = new ActionDialog.Builder(this)
                .setHorizontalActions(false)
                .setActions(actions)
                .setIconDrawable(R.drawable.favor_splash)
                .setDescriptionRes(authenticationResult.getMessageStringRes());
        builder.setBlocking(true);
        builder.build().show();
    }

    /**
     * Fires for each fragment attached to this activity, so a newly added screen sets the display
     * mode as soon as it appears.
     */
    private void onFragmentChanged(FragmentManager fragmentManager, Fragment fragment) {
        handleFragment(fragment);
    }

    /**
     * Popping the back stack reveals a fragment that is already attached, so no attach event
     * fires; this reads whichever fragment the host container now holds.
     */
    private void onBackStackChanged() {
        handleFragment(getSupportFragmentManager().findFragmentById(R.id.activity_login_fragment_host));
    }

    /**
     * The MFA screen leaves immersive mode, and every other screen uses low-profile mode; for
     * example, popping back from MFA to the login form switches to low-profile.
     */
    private void handleFragment(Fragment fragment) {
        if (fragment instanceof LoginMfaFragment) {
            exitImmersiveMode();
        } else {
            setLowProfileMode();
        }
    }

    @Override
    public String getEventName() {
        return null;
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected EventBus createManagedEventBus() {
        return null;
    }

    @Override public String getScreenId2() {
        return AnalyticsScreenId.LOG_IN.getScreenId();

    }

    /**
     * The logout is not awaited: super.onBackPressed runs straight after subscribing, and both
     * completion and error are ignored.
     */
    @Override
    public void onBackPressed() {
        // Leaving the first screen of the flow signs the user out.
        if (getBackStackCount() == 0) {
            logoutInteractor.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableSubscriber() {
                @Override
                public void onSubscribe(Subscription subscription) {
                    // Keeping the subscription means onDestroy can cancel it.
                    compositeSubscription.add(subscription);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        enterImmersiveMode();

        // Must exist before the logout at the end of this method subscribes into it.
        compositeSubscription = new CompositeSubscription();
        boolean unauthorizedResponse = sharedPreferences.getBoolean("unauthorized_response_key", false);

        // The listeners are registered before the first fragment is added, so its attach also sets
        // the display mode.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentChanged);
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);

        // After recreation the fragment manager restores the existing fragments, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            if (unauthorizedResponse) {
                addFragment(new LoginFragment(), FRAGMENT_TAG_LOGIN, true);
                // The flag is removed only after the login form is chosen, so the next fresh start
                // shows the landing screen.
                sharedPreferences.edit().remove("unauthorized_response_key").apply();
            } else {
                addFragment(new LoginLandingFragment(), FRAGMENT_TAG_LOGIN_LANDING, true);
            }
        }

        // Any existing session is ended here; the check below decides only whether an error dialog
        // is shown first.
        if (accountManager.hasValidSession()) {
            AuthenticationResult authenticationResult =
                    AuthenticationChecker.resolve(accountManager.getCurrentUser());
            // VALID, VALID_DEACTIVATED_RUNNER and INVALID_APPLICANT show no dialog; any other
            // result, such as INVALID_NOT_RUNNER, shows the blocking error dialog.
            if (!Arrays.asList(
                        AuthenticationResult.VALID,
                        AuthenticationResult.VALID_DEACTIVATED_RUNNER,
                        AuthenticationResult.INVALID_APPLICANT)
                    .contains(authenticationResult)) {
                showAuthenticationError(authenticationResult);
            } else {
                if (accountManager.getCurrentUser() != null) {
                    LogHelper.logException(new Throwable("invalid log in"), "invalid log in");
                }
            }
            // The logout runs whatever the resolved result, and its outcome is ignored.
            logoutInteractor.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableSubscriber() {
                @Override
                public void onSubscribe(Subscription subscription) {
                    compositeSubscription.add(subscription);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any logout still in flight; once unsubscribed, a CompositeSubscription
        // unsubscribes anything added to it later.
        compositeSubscription.unsubscribe();
    }


    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * If no installed app can handle the view intent, startActivity throws
     * ActivityNotFoundException, and the user sees a toast instead of a crash.
     */
    @Override public void onSignUpRequested() {
        Uri uri = Uri.parse("https://run.courier.example/");
        Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);

        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(LoginActivity.this, R.string.login_sign_up_generic_error, Toast.LENGTH_LONG).show();
            LogHelper.logError(TAG, e, "Error launching sign up web view");
        }
    }

    @Override public void onLoginFormRequested() {
        addFragmentWithOptions(LoginFragment.newInstance(), FRAGMENT_TAG_LOGIN, true, true);
    }

    @Override public void onResetPasswordRequested() {
        addFragmentWithOptions(ResetPasswordFragment.newInstance(), FRAGMENT_TAG_RESET_PASSWORD, false, true);
    }

    /**
     * The current fragment is hidden rather than replaced, so it keeps its state under the MFA
     * screen. Popping "MfaFragment" reverses the whole transaction and shows it again.
     */
    @Override public void onMfaRequired(String emailAddress, String password) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment loginFragment = fragmentManager.findFragmentById(R.id.activity_login_fragment_host);
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }

        // Custom animations apply only to operations added after this call, so they affect the MFA
        // add but not the hide above.
        transaction.setCustomAnimations(
                R.anim.fragment_slide_up_enter,
                R.anim.fragment_slide_up_exit,
                R.anim.fragment_slide_up_enter,
                R.anim.fragment_slide_up_exit)
            .add(R.id.activity_login_fragment_host,
                    LoginMfaFragment.newInstance(emailAddress, password),
                    "MfaFragment")
            .addToBackStack("MfaFragment")
            .commit();
    }

    @Override public void openWebUrl(String webUrl) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves the screen
        // unchanged.
        if (!TextUtils.isEmpty(webUrl)) {
            addFragment(HelpWebFragment.Companion.newInstance(webUrl), FRAGMENT_TAG_LOGIN, true);
        }
    }

    @Override public void onConsumerSignupRequested() {
        // The analytics event is sent before the link opens, so it is recorded even if no app can
        // open it.
        sendAnalyticsEvent(this::trackAnalyticsEvent);
        // Uses the same link as the learn-more dialog button, but here a missing handler is caught
        // and reported with a toast.
        Uri uri = Uri.parse("https://app.adj.st/navigate/spotlight" +
                "?adjust_t=TRACKER_TOKEN" +
                "&adjust_deeplink=courier%3A%2F%2Fnavigate%2fspotlight" +
                "&adjust_fallback=https%3A%2F%2Fcourier.example%2Fdelivery" +
                "&utm_source=runnerapp");
        Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);

        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(LoginActivity.this, R.string.login_sign_up_generic_error, Toast.LENGTH_LONG).show();
            LogHelper.logError(TAG, e, "Error opening consumer from login");
        }
    }

    @Override public void onClose() {
        // Goes through onBackPressed, so closing while no back stack remains also triggers the
        // logout there.
        onBackPressed();
    }

    @Override public void onVerified() {
        // The location service starts only when permission is already granted; without it, sign-in
        // still continues.
        if (PermissionUtils.hasLocationPermission(this)) {
            LogHelper.log(TAG, "BREAD-2715:onLogin");
            FavorApp.from(this).startLocationService();
        }
        // Finishing after the launch removes this screen, so back from the splash screen does not
        // return to login.
        SplashScreenActivity.launchFresh(this);
        finish();
    }

    private void trackAnalyticsEvent(String eventCategory, String eventAction, String eventLabel, String props) {
        // Labels the click with the element name "consumer_sign_up".
        runnerAnalyticsManager.trackElementClick(this, eventCategory, eventAction, eventLabel, props, "consumer_sign_up");
    }
}
