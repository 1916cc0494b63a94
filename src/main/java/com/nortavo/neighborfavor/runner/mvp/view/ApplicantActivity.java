/*
 * Screen that offers a profile-completion action, a logout action and a contact text with tappable
 * links. ApplicantPresenter is attached and asked to sync user flags in onResume, and detached in
 * onPause. It answers through the DynamicSyncView callbacks, and each callback here moves the
 * runner to another screen: login, the apply page, the decoded onboarding portal, or the
 * onboarding wizard.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.OnboardingPortal;
import com.nortavo.neighborfavor.runner.mvp.presenter.ApplicantPresenter;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;

import environment.ApiEnvironment;
import app.idcapture.DynamicSyncView;

import java.net.URLDecoder;

import javax.inject.Inject;

public class ApplicantActivity extends Hilt_ApplicantActivity implements DynamicSyncView {
    @Inject ApplicantPresenter presenter;
    @BindView(R.id.applicant_logout) View logout;
    @BindView(R.id.applicant_complete) View completeView;
    @BindView(R.id.applicant_contact_body) TextView contactBodyView;
    @BindView(R.id.activity_applicant_progress) FavorProgressBar progressBar;
    @Inject AccountManager accountManager;

    public static Intent createIntent(Context sourceActivity) {
        return new Intent(sourceActivity, ApplicantActivity.class);
    }

    /**
     * Shows the progress bar before asking for the profile URL; showResult and hideProgress hide
     * it again, while showError finishes the screen without hiding it.
     */
    private void onCompleteClick(View v) {
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadProfileUrl();
    }

    private void onLogoutClick(View v) {
        presenter.logout();
    }

    @Override
    public void showProgress() {
        // Opens the login screen and leaves the progress bar as it is.
        LoginActivity.start(this);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // The apply URL is built from the current API environment's base URL and opened in
        // whatever app handles ACTION_VIEW.
        String url = Constants.getApplyUrl(ApiEnvironment.get(this).getBaseUrl());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showResult(OnboardingPortal onboardingPortal) {
        progressBar.setVisibility(View.GONE);
        try {
            // The portal address arrives URL-encoded Base64. It is URL-decoded as ASCII, then
            // Base64-decoded with the URL-safe alphabet. Any exception, including no app to open
            // the link, is swallowed, and the progress bar is already hidden.
            String encodedData = URLDecoder.decode(onboardingPortal.getEncodedUrl(),"ASCII");
            String data = new String(Base64.decode(encodedData, Base64.URL_SAFE));
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
        } catch (Exception ignore) {
        }
    }

    @Override
    public void showError() {
        startActivity(OnboardingWizardActivity.newIntent(this));
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_applicant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant);
        ButterKnife.bind(this);

        completeView.setOnClickListener(this::onCompleteClick);
        logout.setOnClickListener(this::onLogoutClick);

        // Each link span gets an UnderlineSpan over the same range whose draw state turns
        // underlining off, so the links draw without an underline. LinkMovementMethod makes them
        // respond to taps.
        Spannable spannable = (Spannable) Html.fromHtml(getString(R.string.applicant_contact_body));
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            spannable.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0);
        }
        contactBodyView.setText(spannable);
        contactBodyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause limits presenter callbacks to the resumed
        // screen, and the flag sync runs again on every resume.
        presenter.setView(this);
        presenter.syncUserFlags();
    }

    @Override
    public String getScreenId2() {
        return null;
    }
}
