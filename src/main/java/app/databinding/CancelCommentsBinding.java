/*
 * Wraps the view tree of the cancel-comments layout and keeps typed references to its root and
 * eighteen of its views. inflate builds the tree with a LayoutInflater and hands the root to bind.
 * bind looks up seventeen views by id in a fixed order, then either returns a fully populated
 * binding or throws, naming the first id it could not find. The root must be a CoordinatorLayout,
 * and the coordinatorLayout field is that same root rather than a separate child. Fields are final
 * and set once, so a binding reflects the tree as it was when bind ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.cancel.CommentsView;
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class CancelCommentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and reached only through getRoot, which narrows
   * the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group commentsGroup;

  @NonNull
  public final CommentsView commentsView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FavorRadioGroup favorRadioGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline insetGuideline;

  @NonNull
  public final View midDivider;

  @NonNull
  public final OverlayStatefulLoader overlayLoader;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * the call.
   */
  private CancelCommentsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull View bottomDivider, @NonNull Group commentsGroup,
      @NonNull CommentsView commentsView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline endGuideline, @NonNull FavorRadioGroup favorRadioGroup,
      @NonNull ImageView icon, @NonNull Guideline insetGuideline, @NonNull View midDivider,
      @NonNull OverlayStatefulLoader overlayLoader, @NonNull MaterialButton primaryButton,
      @NonNull ScrollView scrollView, @NonNull Guideline startGuideline,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomDivider = bottomDivider;
    this.commentsGroup = commentsGroup;
    this.commentsView = commentsView;
    this.coordinatorLayout = coordinatorLayout;
    this.endGuideline = endGuideline;
    this.favorRadioGroup = favorRadioGroup;
    this.icon = icon;
    this.insetGuideline = insetGuideline;
    this.midDivider = midDivider;
    this.overlayLoader = overlayLoader;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflater builds no layout params for the root and attaches it
   * nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CancelCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // always false here, and attaching is done by hand below, which adds the root at the end of
    // parent with those params.
    View root = inflater.inflate(R.layout.cancel_comments, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate, for example a root
   * already set as an activity's content.
   */
  @NonNull
  public static CancelCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that was null. If appbar is present but bottomDivider is absent, the second break
    // fires, the error names bottomDivider, and the later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.comments_group;
      Group commentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.comments_view;
      CommentsView commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      // The root is used for this field without a lookup. If rootView is not a CoordinatorLayout,
      // this cast throws ClassCastException, but only after appbar, bottomDivider, commentsGroup
      // and commentsView were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.favor_radio_group;
      FavorRadioGroup favorRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (favorRadioGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inset_guideline;
      Guideline insetGuideline = ViewBindings.findChildViewById(rootView, id);
      if (insetGuideline == null) {
        break missingId;
      }

      id = R.id.midDivider;
      View midDivider = ViewBindings.findChildViewById(rootView, id);
      if (midDivider == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      OverlayStatefulLoader overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, so every field handed to the
      // constructor is non-null.
      return new CancelCommentsBinding((CoordinatorLayout) rootView, appbar, bottomDivider,
          commentsGroup, commentsView, coordinatorLayout, endGuideline, favorRadioGroup, icon,
          insetGuideline, midDivider, overlayLoader, primaryButton, scrollView, startGuideline,
          subtitle, title, toolbar, topDivider);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id as
    // written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException instead of a null field, so callers
    // can use each field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
