/*
 * Binds the neighborhoods_map layout: a Google Maps MapView, a FrameLayout, and an included
 * toolbar bound through ToolbarBinding. bind finds each child via ViewBindings in order and wraps
 * the toolbar root in its own binding. It throws naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.nortavo.neighborfavor.runner.R;

public final class NeighborhoodsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView neighborhoodsMapView;

  @NonNull
  public final FrameLayout neighborhoodsOverlayContainer;

  /**
   * Holds the binding of the included toolbar, not the view itself; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarNeighborhoodsRoot;

  private NeighborhoodsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView neighborhoodsMapView,
      @NonNull FrameLayout neighborhoodsOverlayContainer,
      @NonNull ToolbarBinding toolbarNeighborhoodsRoot) {
    this.rootView = rootView;
    this.neighborhoodsMapView = neighborhoodsMapView;
    this.neighborhoodsOverlayContainer = neighborhoodsOverlayContainer;
    this.toolbarNeighborhoodsRoot = toolbarNeighborhoodsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborhoodsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent cannot be null, because the root is added to it on the next
    // step.
    View root = inflater.inflate(R.layout.neighborhoods_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborhoodsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.neighborhoods_map_view;
      // findChildViewById looks through rootView's children and returns null when none carries the
      // id; the check below turns that null into the missing-view error.
      MapView neighborhoodsMapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodsMapView == null) {
        break missingId;
      }

      id = R.id.neighborhoods_overlay_container;
      FrameLayout neighborhoodsOverlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodsOverlayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_neighborhoods_root;
      // Looked up as a plain View, so a missing include is reported under
      // toolbar_neighborhoods_root before ToolbarBinding.bind is reached.
      View toolbarNeighborhoodsRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNeighborhoodsRoot == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarNeighborhoodsRoot = ToolbarBinding.bind(toolbarNeighborhoodsRoot);

      return new NeighborhoodsMapBinding((ConstraintLayout) rootView, neighborhoodsMapView,
          neighborhoodsOverlayContainer, binding_toolbarNeighborhoodsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
