/*
 * Binds the favor-fragment layout, whose root is a CoordinatorLayout, to typed fields for seven
 * views. inflate creates the tree and passes it to bind, which searches six ids in order and
 * throws with the first one that is absent. The coordinatorLayout field is the root itself.
 * dranoTroFragmentContainer is found under the id favor_details_fragment_container, so the field
 * name does not match its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;
import com.nortavo.neighborfavor.runner.views.SwipeToConfirmView;

public final class FavorFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeToConfirmView advanceButton;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, filled by a cast of the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the view whose id is favor_details_fragment_container; look for that id in the layout,
   * not for a name matching this field.
   */
  @NonNull
  public final FragmentContainerView dranoTroFragmentContainer;

  @NonNull
  public final FavorProgressBar progressBar;

  @NonNull
  public final OverlayStatefulLoader statefulLoader;

  @NonNull
  public final MaterialToolbar toolbar;

  private FavorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeToConfirmView advanceButton, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView dranoTroFragmentContainer,
      @NonNull FavorProgressBar progressBar, @NonNull OverlayStatefulLoader statefulLoader,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.advanceButton = advanceButton;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dranoTroFragmentContainer = dranoTroFragmentContainer;
    this.progressBar = progressBar;
    this.statefulLoader = statefulLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached until the caller adds it.
   */
  @NonNull
  public static FavorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching happens in the addView
    // call.
    View root = inflater.inflate(R.layout.favor_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If advance_button is found but appbar is missing, the break fires with id still set to
    // R.id.appbar, and the views after it are never searched.
    missingId: {
      id = R.id.advance_button;
      SwipeToConfirmView advanceButton = ViewBindings.findChildViewById(rootView, id);
      if (advanceButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, once advanceButton and
      // appbar were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.favor_details_fragment_container;
      FragmentContainerView dranoTroFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dranoTroFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FavorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateful_loader;
      OverlayStatefulLoader statefulLoader = ViewBindings.findChildViewById(rootView, id);
      if (statefulLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FavorFragmentBinding((CoordinatorLayout) rootView, advanceButton, appbar,
          coordinatorLayout, dranoTroFragmentContainer, progressBar, statefulLoader, toolbar);
    }
    // Converts the id to its resource name for the message, naming the first view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
