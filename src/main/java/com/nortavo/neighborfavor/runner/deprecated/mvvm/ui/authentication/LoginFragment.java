/*
 * Shows the email and password form, passes the credentials to a LoginViewModel and reacts to its
 * load state: loading disables the button, an error re-enables it and chooses the MFA step or a
 * dialog, and success tells the host that sign-in is complete. The host activity must implement
 * LoginFragmentListener; onAttach enforces this, and all navigation goes through that listener.
 * Click and focus streams are bound when the view is created, into a CompositeSubscription that is
 * cleared with the view and unsubscribed on detach. An injected Prefiller can fill the fields each
 * time the view is created.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.core.ActionType;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.extensions.AnnouncementDialogKt;
import com.nortavo.neighborfavor.runner.feature.login.LoginViewModel;
import com.nortavo.neighborfavor.runner.model.ErrorResponse;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.views.FavorEditText;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;

import models.json.AnnouncementState;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fragment for handling login within the app.
 */
public class LoginFragment extends Hilt_LoginFragment {
    /**
     * Injection supplies this; DEFAULT leaves both fields as inflated.
     */
    public interface Prefiller {
        Prefiller DEFAULT = (emailEditText, passwordEditText) -> {
            // Whoa! Do nothing!
        };

        void prefill(EditText emailEditText, EditText passwordEditText);
    }

    /**
     * Serves both as the screen id and as the analytics element name for the login click.
     */
    public static final String LOG_IN = "log_in";

    /**
     * The host contract; onAttach casts the context to it.
     */
    interface LoginFragmentListener {
        void onSignUpRequested();
        void onMfaRequired(String emailAddress, String password);
        void onVerified();
        void onResetPasswordRequested();
    }

    @BindView(R.id.fragment_login_view_group) ViewGroup loginViewGroup;
    @BindView(R.id.fragment_login_email_edit_text) FavorEditText emailEditText;
    @BindView(R.id.fragment_login_password_edit_text) EditText passwordEditText;
    @BindView(R.id.fragment_login_reset_password) View resetPasswordView;
    @BindView(R.id.fragment_login_sign_up) TextView altActionTextView;
    @BindView(R.id.fragment_login_button_next) Button ctaButton;

    @Inject Prefiller prefiller;

    private LoginViewModel viewModel;
    private CompositeSubscription compositeSubscription;
    /**
     * Loading, error and success are handled; any other state is ignored. For example, an
     * ErrorState re-enables the button that loading disabled, then routes its error through
     * showError.
     */
    private void updateViewState(LoadState loadState) {
        if (loadState instanceof LoadState.LoadingState) {
            ctaButton.setEnabled(false);
        } else if (loadState instanceof LoadState.ErrorState) {
            ctaButton.setEnabled(true);
            showError(((LoadState.ErrorState) loadState).getError());
        } else if (loadState instanceof LoadState.SuccessState) {
            fragmentListener.onVerified();
        }
    }

    /**
     * Assigned in onAttach, so callbacks that use it are valid only while attached.
     */
    private LoginFragmentListener fragmentListener;

    /**
     * Sets focus style for email field.
     * @param emailHasFocus true if email has focus
     */
    private void onEmailFocusChanged(Boolean emailHasFocus) {
        if (emailHasFocus) {
            setEmailFocused(true);
        } else {
            setEmailFocused(false);
        }
    }

    private void onResetPasswordClicked(Void val) {
        fragmentListener.onResetPasswordRequested();
    }

    private void trackLoginAnalytics(String eventCategory, String eventAction, String eventLabel, String props) {
        runnerAnalyticsManager.trackElementClick(this, eventCategory, eventAction, eventLabel, props, LOG_IN);
    }

    /**
     * Logs in with the entered email and password.
     */
    private void onLoginClicked(Void val) {
        viewModel.login(emailEditText.getText().toString(), passwordEditText.getText().toString());
        sendAnalyticsEvent(this::trackLoginAnalytics);
    }

    private void trackSignUpAnalytics(String eventCategory, String eventAction, String eventLabel, String props) {
        runnerAnalyticsManager.trackElementClick(this, eventCategory, eventAction, eventLabel, props, "sign_up");
    }

    private void onSignUpClicked(Void val) {
        sendAnalyticsEvent(this::trackSignUpAnalytics);
        fragmentListener.onSignUpRequested();
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function; only a SECONDARY action goes to reset
     * password, and other action types do nothing here.
     */
    private Unit handleAction(Actions action) {
        if (action.getActionType() == ActionType.SECONDARY) {
            fragmentListener.onResetPasswordRequested();
        }

        return Unit.INSTANCE;
    }

    @Override public String getScreenId2() {
        return LOG_IN;
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Reads the email and password last submitted from the view model, not from the fields. A
     * LoginError with both values present goes, in this order, to MFA if required, to the
     * announcement's actions if the first warning id is "login-failed", or otherwise to a dialog
     * built from the error JSON. Anything else goes to a generic dialog as a UiException.
     */
    private void showError(Throwable throwable) {
        String emailAddress = viewModel.getEmail();
        String password = viewModel.getPassword();

        if (throwable instanceof LoginError && !TextUtils.isEmpty(emailAddress) && !TextUtils.isEmpty(password)) {
            LoginError loginError = (LoginError) throwable;

            ErrorResponse errorResponse = loginError.getVndErrorJson();
            AnnouncementState alert = null;
            // Without an error body, alert stays null, so only the MFA branch or the error-JSON
            // dialog can apply.
            if (errorResponse != null) {
                alert = errorResponse.getFirstWarning();
            }

            if (loginError.requiresMfa()) {
                fragmentListener.onMfaRequired(emailAddress, password);
            } else if (
                    alert != null &&
                    alert.getId().equals("login-failed")) {
                AnnouncementDialogKt.showActions(
                        alert.getAnnouncement(),
                        requireContext(),
                        this::handleAction);
            } else {
                SimpleFavorDialog.Builder builder = new SimpleFavorDialog.Builder(requireContext(), loginError.getVndErrorJson());
                builder.build().show();
            }
        } else {
            SimpleFavorDialog.Builder builder = new SimpleFavorDialog.Builder(getContext(), (UiException) throwable);
            builder.build().show();
        }
    }

    public void setEmailFocused(boolean isCurrentlyFocused) {
        if (isCurrentlyFocused) {
            emailEditText.showClearIcon();
        } else {
            emailEditText.hideClearIcon();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            fragmentListener = (LoginFragmentListener) context;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the interface the host must implement.
            throw new ClassCastException("Must implement LoginFragmentListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeSubscription = new CompositeSubscription();

        // Scoped to this fragment, so the view model and its load state survive view recreation
        // but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.getLoginResponse().observe(this, this::updateViewState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the view's bindings but leaves the composite usable for the next
        // onViewCreated.
        compositeSubscription.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unsubscribe() makes the composite unusable, which is fine because onCreate creates a new
        // one.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClicks(compositeSubscription);
        setEmailFocused(false);

        // Runs before the input type is set, so prefilled text is masked afterwards.
        prefiller.prefill(emailEditText, passwordEditText);

        // Setting a password input type switches the font to monospace, so the typeface is set
        // again afterwards.
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        passwordEditText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.inter_normal));
    }

    protected void bindClicks(CompositeSubscription compositeSubscription) {
        compositeSubscription.add(RxView.focusChanges(emailEditText).subscribe(this::onEmailFocusChanged));
        compositeSubscription.add(RxView.clicks(resetPasswordView).subscribe(this::onResetPasswordClicked));
        // throttleFirst passes the first click in each 300 ms window and drops the rest. It emits
        // on the computation scheduler, so observeOn brings the login call back to the main
        // thread.
        compositeSubscription.add(RxView.clicks(ctaButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS) // Prevents double clicking.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginClicked));
        compositeSubscription.add(RxView.clicks(altActionTextView).subscribe(this::onSignUpClicked));
    }
}
