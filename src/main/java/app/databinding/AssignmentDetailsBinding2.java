/*
 * Binds a CoordinatorLayout root to five descendants: a MapView, a FrameLayout, an
 * AssignmentDetailsView, a ChipGroup and an OverlayStatefulLoader. The inflate method creates the
 * tree, optionally adds it to the given parent, and then calls bind. The bind method searches for
 * each child in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException carrying that view's resource name. When bind succeeds, every public field
 * refers to a live view in the same tree that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.chip.ChipGroup;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentDetailsView;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssignmentDetailsBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView acceptanceMapView;

  @NonNull
  public final FrameLayout assignmentBottomSheet;

  @NonNull
  public final AssignmentDetailsView assignmentDetails;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final OverlayStatefulLoader overlayLoaderAssignment;

  private AssignmentDetailsBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull MapView acceptanceMapView, @NonNull FrameLayout assignmentBottomSheet,
      @NonNull AssignmentDetailsView assignmentDetails, @NonNull ChipGroup chipGroup,
      @NonNull OverlayStatefulLoader overlayLoaderAssignment) {
    this.rootView = rootView;
    this.acceptanceMapView = acceptanceMapView;
    this.assignmentBottomSheet = assignmentBottomSheet;
    this.assignmentDetails = assignmentDetails;
    this.chipGroup = chipGroup;
    this.overlayLoaderAssignment = overlayLoaderAssignment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the inflated root but is never attached here.
    // Attaching is left to the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentDetailsBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null, so only the earliest missing
      // view is named. For example, if both chip_group and overlay_loader_assignment are absent,
      // chip_group is reported.
      id = R.id.acceptance_map_view;
      MapView acceptanceMapView = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceMapView == null) {
        break missingId;
      }

      id = R.id.assignment_bottom_sheet;
      FrameLayout assignmentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBottomSheet == null) {
        break missingId;
      }

      id = R.id.assignment_details;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but of another class throws ClassCastException instead of taking the missing-id path.
      AssignmentDetailsView assignmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetails == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.overlay_loader_assignment;
      OverlayStatefulLoader overlayLoaderAssignment = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoaderAssignment == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AssignmentDetailsBinding2((CoordinatorLayout) rootView, acceptanceMapView,
          assignmentBottomSheet, assignmentDetails, chipGroup, overlayLoaderAssignment);
    }
    // The id here is the one whose lookup returned null, because each lookup assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
