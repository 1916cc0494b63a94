/*
 * Binds the coordinator screen layout to typed view references. inflate loads
 * Layouts.coordinatorScreen, optionally attaches it to a parent, and hands the root to bind, which
 * looks up eleven child views by id in a fixed order. A binding is built only when every lookup
 * succeeds. The first missing view stops the search and raises a NullPointerException that names
 * its resource. The root is kept private and returned by getRoot, while the eleven children are
 * public final fields set once by the private constructor.
 */
package app.ui.bindings;

import resources.Layouts;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.steps.ui.view.ShadowedNestedScrollView;

public final class CoordinatorLayoutBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout because bind casts the root to that type. It is separate from the
   * coordinatorLayout field, which is a child found by id.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final MaterialDivider divider;

  public final LinearLayout headerLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final View spacerView;

  public final NestedScrollView scrollView;

  public final Pi2NavigationBar navigationBar;

  public final ShadowedNestedScrollView shadowedScrollView;

  public final ConstraintLayout footerLayout;

  public final FrameLayout overlayFrame;

  /**
   * Private, so instances come only from bind, which has already checked each of the eleven views
   * for null.
   */
  private CoordinatorLayoutBinding(CoordinatorLayout rootView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      MaterialDivider divider, LinearLayout headerLayout,
      CoordinatorLayout coordinatorLayout, View spacerView,
      NestedScrollView scrollView, Pi2NavigationBar navigationBar,
      ShadowedNestedScrollView shadowedScrollView,
      ConstraintLayout footerLayout, FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.spacerView = spacerView;
    this.scrollView = scrollView;
    this.navigationBar = navigationBar;
    this.shadowedScrollView = shadowedScrollView;
    this.footerLayout = footerLayout;
    this.overlayFrame = overlayFrame;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent false means addView is never reached, so the root comes back
   * detached.
   */
  public static CoordinatorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoordinatorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout itself rather than
    // the parent, which is what bind needs. parent must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(Layouts.coordinatorScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorLayoutBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in order, and any null breaks out past the return to the error path, so only the
    // first missing view is reported. Example: if contentLayout and frameLayout are found but
    // divider is not, id is ViewIds.divider at the break. The message then names that resource,
    // even if later views are missing too.
    missingId: {
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.shadowedScrollView;
      ShadowedNestedScrollView shadowedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shadowedScrollView == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new CoordinatorLayoutBinding((CoordinatorLayout) rootView, contentLayout, frameLayout,
          divider, headerLayout, coordinatorLayout, spacerView, scrollView, navigationBar,
          shadowedScrollView, footerLayout, overlayFrame);
    }
    // This String does not clash with the label of the same name, because Java keeps statement
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
