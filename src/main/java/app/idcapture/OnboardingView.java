/*
 * Declares onboarding view callbacks: step index and selection, loading and button state, next and
 * skip clicks, and messages or errors as text or an int resource id.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.OnboardingStep;

public interface OnboardingView {
    void onStepIndexChanged(int position);

    void onStepSelected(OnboardingStep step);

    void setLoading(boolean loading);

    void onNextClicked();

    void showError(String msg);

    void setButtonEnabled(boolean enabled);

    void showMessage(String msg);

    void onSkipClicked();

    void showErrorResId(int errorStringResId);
}
