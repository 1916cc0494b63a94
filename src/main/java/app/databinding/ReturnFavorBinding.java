/*
 * Binds the return-favor layout, rooted at a CoordinatorLayout, to six typed fields. inflate
 * creates the tree and passes it to bind, which searches five ids in order and throws naming the
 * first missing one. The coordinatorLayout field is the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup;
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout;

public final class ReturnFavorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView; bind assigns it by a cast rather than by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FavorProgressBar progressBar;

  @NonNull
  public final FavorTextInputLayout returnFavorAdditionalComments;

  @NonNull
  public final MaterialButton returnFavorSubmit;

  @NonNull
  public final FavorRadioGroup returnReasonsRadioGroup;

  /**
   * Called only from bind, with every view already found.
   */
  private ReturnFavorBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FavorProgressBar progressBar,
      @NonNull FavorTextInputLayout returnFavorAdditionalComments,
      @NonNull MaterialButton returnFavorSubmit,
      @NonNull FavorRadioGroup returnReasonsRadioGroup) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.returnFavorAdditionalComments = returnFavorAdditionalComments;
    this.returnFavorSubmit = returnFavorSubmit;
    this.returnReasonsRadioGroup = returnReasonsRadioGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is left detached and the inflater makes no layout params for it.
   */
  @NonNull
  public static ReturnFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.return_favor, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnFavorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If return_favor_submit is missing, appbar, progress_bar and return_favor_additional_comments
    // are found first, then the break leaves id at R.id.return_favor_submit.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CoordinatorLayout, after appbar was
      // found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      FavorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.return_favor_additional_comments;
      FavorTextInputLayout returnFavorAdditionalComments = ViewBindings.findChildViewById(rootView, id);
      if (returnFavorAdditionalComments == null) {
        break missingId;
      }

      id = R.id.return_favor_submit;
      MaterialButton returnFavorSubmit = ViewBindings.findChildViewById(rootView, id);
      if (returnFavorSubmit == null) {
        break missingId;
      }

      id = R.id.return_reasons_radio_group;
      FavorRadioGroup returnReasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonsRadioGroup == null) {
        break missingId;
      }

      return new ReturnFavorBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          progressBar, returnFavorAdditionalComments, returnFavorSubmit, returnReasonsRadioGroup);
    }
    // Maps the numeric id to its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
