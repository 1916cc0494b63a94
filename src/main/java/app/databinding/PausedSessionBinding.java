/*
 * Binds the paused_session layout to typed references for its texts, buttons, images, two
 * guidelines and a loader overlay. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up eleven required children in alphabetical id order, casts each to its
 * declared type and returns them in one immutable holder. If any child is absent, bind throws
 * instead of returning a partial binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class PausedSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, while resumeSessionCta is a MaterialButton; a layout change to either
   * widget must keep these types or the casts in bind fail.
   */
  @NonNull
  public final TextView endSessionCta;

  @NonNull
  public final ImageView greyCircleBg;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind fail
   * even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final OverlayStatefulLoader loader;

  @NonNull
  public final ImageView navigationCta;

  @NonNull
  public final TextView pausedDescription;

  @NonNull
  public final TextView pausedTimeLeftDescription;

  @NonNull
  public final TextView pausedTimer;

  @NonNull
  public final TextView pausedTitle;

  @NonNull
  public final MaterialButton resumeSessionCta;

  private PausedSessionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endSessionCta,
      @NonNull ImageView greyCircleBg, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull OverlayStatefulLoader loader,
      @NonNull ImageView navigationCta, @NonNull TextView pausedDescription,
      @NonNull TextView pausedTimeLeftDescription, @NonNull TextView pausedTimer,
      @NonNull TextView pausedTitle, @NonNull MaterialButton resumeSessionCta) {
    this.rootView = rootView;
    this.endSessionCta = endSessionCta;
    this.greyCircleBg = greyCircleBg;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loader = loader;
    this.navigationCta = navigationCta;
    this.pausedDescription = pausedDescription;
    this.pausedTimeLeftDescription = pausedTimeLeftDescription;
    this.pausedTimer = pausedTimer;
    this.pausedTitle = pausedTitle;
    this.resumeSessionCta = resumeSessionCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PausedSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true the root is added to
    // parent by hand, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.paused_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PausedSessionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id set to the missing view. If
    // paused_timer is absent, the first eight lookups succeed, id is R.id.paused_timer, and the
    // two lookups after it are never tried.
    missingId: {
      id = R.id.end_session_cta;
      TextView endSessionCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endSessionCta == null) {
        break missingId;
      }

      id = R.id.grey_circle_bg;
      ImageView greyCircleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greyCircleBg == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.loader;
      // If a view with this id exists but is not an OverlayStatefulLoader, the result is a
      // ClassCastException, not the missing-view error; the same holds for every cast in this
      // block.
      OverlayStatefulLoader loader = (OverlayStatefulLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_cta;
      ImageView navigationCta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationCta == null) {
        break missingId;
      }

      id = R.id.paused_description;
      TextView pausedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pausedDescription == null) {
        break missingId;
      }

      id = R.id.paused_time_left_description;
      TextView pausedTimeLeftDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pausedTimeLeftDescription == null) {
        break missingId;
      }

      id = R.id.paused_timer;
      TextView pausedTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pausedTimer == null) {
        break missingId;
      }

      id = R.id.paused_title;
      TextView pausedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pausedTitle == null) {
        break missingId;
      }

      id = R.id.resume_session_cta;
      MaterialButton resumeSessionCta = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resumeSessionCta == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven children were found.
      return new PausedSessionBinding((ConstraintLayout) rootView, endSessionCta, greyCircleBg,
          guidelineEnd, guidelineStart, loader, navigationCta, pausedDescription,
          pausedTimeLeftDescription, pausedTimer, pausedTitle, resumeSessionCta);
    }
    // getResourceName yields package:type/entry, so the exception message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
