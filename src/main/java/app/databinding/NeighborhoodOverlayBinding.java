/*
 * Binds the neighborhood_overlay layout, a ConstraintLayout tree, to typed references for its map
 * viewport, hotspot widgets, recenter button, compose content and layout helpers such as barriers,
 * groups and a guideline. bind first casts the root, which also becomes errorLayout. It then looks
 * up twelve required children in a fixed order and wraps two of them in nested bindings by calling
 * their own bind methods. inflate only builds the tree and delegates to bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.run.HotspotBarView;

public final class NeighborhoodOverlayBinding implements ViewBinding {
  /**
   * Same object as errorLayout; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * Holds the nested binding built from the overlay_bottom_card_layout child rather than the child
   * view itself; overlayInsetCardListLayout works the same way.
   */
  @NonNull
  public final NeighborhoodBottomCardBinding overlayBottomCardLayout;

  @NonNull
  public final Barrier overlayBottomMapBarrier;

  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final Guideline overlayGuideline;

  @NonNull
  public final NeighborhoodInsetCardListBinding overlayInsetCardListLayout;

  /**
   * Kept as a plain View, since bind only checks that it is present and applies no widget cast.
   */
  @NonNull
  public final View overlayMapViewport;

  @NonNull
  public final HotspotBarView overlayNeighborhoodHotspotBarView;

  @NonNull
  public final Group overlayNeighborhoodHotspotGroup;

  @NonNull
  public final View overlayNeighborhoodHotspotInterceptor;

  @NonNull
  public final ComposeView overlayNeighborhoodLookingForFavorsLayout;

  @NonNull
  public final FloatingActionButton overlayNeighborhoodPositionRecenterFab;

  @NonNull
  public final Barrier overlayTopMapBarrier;

  private NeighborhoodOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout,
      @NonNull NeighborhoodBottomCardBinding overlayBottomCardLayout,
      @NonNull Barrier overlayBottomMapBarrier, @NonNull Group overlayGroup,
      @NonNull Guideline overlayGuideline,
      @NonNull NeighborhoodInsetCardListBinding overlayInsetCardListLayout,
      @NonNull View overlayMapViewport,
      @NonNull HotspotBarView overlayNeighborhoodHotspotBarView,
      @NonNull Group overlayNeighborhoodHotspotGroup,
      @NonNull View overlayNeighborhoodHotspotInterceptor,
      @NonNull ComposeView overlayNeighborhoodLookingForFavorsLayout,
      @NonNull FloatingActionButton overlayNeighborhoodPositionRecenterFab,
      @NonNull Barrier overlayTopMapBarrier) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.overlayBottomCardLayout = overlayBottomCardLayout;
    this.overlayBottomMapBarrier = overlayBottomMapBarrier;
    this.overlayGroup = overlayGroup;
    this.overlayGuideline = overlayGuideline;
    this.overlayInsetCardListLayout = overlayInsetCardListLayout;
    this.overlayMapViewport = overlayMapViewport;
    this.overlayNeighborhoodHotspotBarView = overlayNeighborhoodHotspotBarView;
    this.overlayNeighborhoodHotspotGroup = overlayNeighborhoodHotspotGroup;
    this.overlayNeighborhoodHotspotInterceptor = overlayNeighborhoodHotspotInterceptor;
    this.overlayNeighborhoodLookingForFavorsLayout = overlayNeighborhoodLookingForFavorsLayout;
    this.overlayNeighborhoodPositionRecenterFab = overlayNeighborhoodPositionRecenterFab;
    this.overlayTopMapBarrier = overlayTopMapBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborhoodOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; the manual addView
    // that follows dereferences parent, so it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.neighborhood_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborhoodOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when break exits the block it still names the first
    // view that was missing; in that case views later in the sequence are never searched for.
    missingId: {
      // Unlike the other fields, errorLayout is not searched for: it is the root itself, cast
      // first, so a root of another type throws ClassCastException before any child lookup.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.overlay_bottom_card_layout;
      // Looked up as a plain View and handed to the nested binding's bind only after the null
      // check; any exception that call raises leaves this method before later lookups run.
      View overlayBottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottomCardLayout == null) {
        break missingId;
      }
      NeighborhoodBottomCardBinding binding_overlayBottomCardLayout = NeighborhoodBottomCardBinding.bind(overlayBottomCardLayout);

      id = R.id.overlay_bottom_map_barrier;
      Barrier overlayBottomMapBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (overlayBottomMapBarrier == null) {
        break missingId;
      }

      id = R.id.overlay_group;
      Group overlayGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.overlay_guideline;
      Guideline overlayGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (overlayGuideline == null) {
        break missingId;
      }

      id = R.id.overlay_inset_card_list_layout;
      // Handled like the bottom card: found as a View, checked for null, then wrapped by
      // NeighborhoodInsetCardListBinding.bind.
      View overlayInsetCardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayInsetCardListLayout == null) {
        break missingId;
      }
      NeighborhoodInsetCardListBinding binding_overlayInsetCardListLayout = NeighborhoodInsetCardListBinding.bind(overlayInsetCardListLayout);

      id = R.id.overlay_map_viewport;
      View overlayMapViewport = ViewBindings.findChildViewById(rootView, id);
      if (overlayMapViewport == null) {
        break missingId;
      }

      id = R.id.overlay_neighborhood_hotspot_bar_view;
      HotspotBarView overlayNeighborhoodHotspotBarView = (HotspotBarView) ViewBindings.findChildViewById(rootView, id);
      if (overlayNeighborhoodHotspotBarView == null) {
        break missingId;
      }

      id = R.id.overlay_neighborhood_hotspot_group;
      Group overlayNeighborhoodHotspotGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (overlayNeighborhoodHotspotGroup == null) {
        break missingId;
      }

      id = R.id.overlay_neighborhood_hotspot_interceptor;
      View overlayNeighborhoodHotspotInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (overlayNeighborhoodHotspotInterceptor == null) {
        break missingId;
      }

      id = R.id.overlay_neighborhood_looking_for_favors_layout;
      ComposeView overlayNeighborhoodLookingForFavorsLayout = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (overlayNeighborhoodLookingForFavorsLayout == null) {
        break missingId;
      }

      id = R.id.overlay_neighborhood_position_recenter_fab;
      FloatingActionButton overlayNeighborhoodPositionRecenterFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (overlayNeighborhoodPositionRecenterFab == null) {
        break missingId;
      }

      id = R.id.overlay_top_map_barrier;
      Barrier overlayTopMapBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (overlayTopMapBarrier == null) {
        break missingId;
      }

      // rootView and errorLayout receive the same root object, and the two nested bindings are
      // passed in place of their container views.
      return new NeighborhoodOverlayBinding((ConstraintLayout) rootView, errorLayout,
          binding_overlayBottomCardLayout, overlayBottomMapBarrier, overlayGroup, overlayGuideline,
          binding_overlayInsetCardListLayout, overlayMapViewport, overlayNeighborhoodHotspotBarView,
          overlayNeighborhoodHotspotGroup, overlayNeighborhoodHotspotInterceptor,
          overlayNeighborhoodLookingForFavorsLayout, overlayNeighborhoodPositionRecenterFab,
          overlayTopMapBarrier);
    }
    // Reached only by break; getResourceName turns the saved id into a package:type/entry name, so
    // a missing recenter button gives a message ending in
    // id/overlay_neighborhood_position_recenter_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
