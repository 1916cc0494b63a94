/*
 * Binds the onboarding layout, rooted at a FrameLayout, to eight typed views. inflate builds the
 * tree and hands it to bind, which searches eight ids in a fixed order and throws with the name of
 * the first one it cannot find. The root has no alias field, so getRoot is the only way to reach
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.StaticSeekBar;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;

public final class OnboardingBinding implements ViewBinding {
  /**
   * onboardingView is a separate view found by id, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout navigationTwoButtons;

  @NonNull
  public final MaterialButton onboardingButtonBack;

  @NonNull
  public final MaterialButton onboardingButtonNext;

  @NonNull
  public final FrameLayout onboardingNavigation;

  @NonNull
  public final FavorProgressBar onboardingProgressBar;

  @NonNull
  public final MaterialButton onboardingSingleButton;

  @NonNull
  public final StaticSeekBar onboardingStepProgress;

  @NonNull
  public final FrameLayout onboardingView;

  /**
   * Private; bind is its only caller and passes only views it has already found.
   */
  private OnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout navigationTwoButtons, @NonNull MaterialButton onboardingButtonBack,
      @NonNull MaterialButton onboardingButtonNext, @NonNull FrameLayout onboardingNavigation,
      @NonNull FavorProgressBar onboardingProgressBar,
      @NonNull MaterialButton onboardingSingleButton, @NonNull StaticSeekBar onboardingStepProgress,
      @NonNull FrameLayout onboardingView) {
    this.rootView = rootView;
    this.navigationTwoButtons = navigationTwoButtons;
    this.onboardingButtonBack = onboardingButtonBack;
    this.onboardingButtonNext = onboardingButtonNext;
    this.onboardingNavigation = onboardingNavigation;
    this.onboardingProgressBar = onboardingProgressBar;
    this.onboardingSingleButton = onboardingSingleButton;
    this.onboardingStepProgress = onboardingStepProgress;
    this.onboardingView = onboardingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and the root stays
   * detached.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; if an attach is requested, the addView call just
    // below does it.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing one of the ids throws while the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so breaking out leaves the missing view's id behind. If
    // only onboarding_view is absent, seven lookups succeed and the eighth break reports
    // onboarding_view.
    missingId: {
      id = R.id.navigation_two_buttons;
      LinearLayout navigationTwoButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationTwoButtons == null) {
        break missingId;
      }

      id = R.id.onboarding_button_back;
      MaterialButton onboardingButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_button_next;
      MaterialButton onboardingButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_navigation;
      FrameLayout onboardingNavigation = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNavigation == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_bar;
      FavorProgressBar onboardingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressBar == null) {
        break missingId;
      }

      id = R.id.onboarding_single_button;
      MaterialButton onboardingSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSingleButton == null) {
        break missingId;
      }

      id = R.id.onboarding_step_progress;
      StaticSeekBar onboardingStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepProgress == null) {
        break missingId;
      }

      id = R.id.onboarding_view;
      FrameLayout onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all eight views were found; a root of
      // another class throws ClassCastException at this point.
      return new OnboardingBinding((FrameLayout) rootView, navigationTwoButtons,
          onboardingButtonBack, onboardingButtonNext, onboardingNavigation, onboardingProgressBar,
          onboardingSingleButton, onboardingStepProgress, onboardingView);
    }
    // Turns the numeric id into its resource name, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
