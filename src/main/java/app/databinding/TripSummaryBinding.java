/*
 * Binds a LinearLayout root to confirm and dismiss MaterialButtons, a FavorCellView, a title
 * TextView and a RecyclerView. There are two inflate overloads: the single-argument one delegates
 * with no parent and no attaching, and the other inflates and then calls bind. The bind method
 * resolves each child in a fixed order. When a child is missing, bind throws a
 * NullPointerException naming the first missing id. After a successful bind, every field and
 * getRoot refer to the same view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.delivery.shared.favor.cell.FavorCellView;
import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final FavorCellView reminder;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView tripSummaryRecyclerView;

  private TripSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton dismissButton,
      @NonNull FavorCellView reminder, @NonNull TextView title,
      @NonNull RecyclerView tripSummaryRecyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.reminder = reminder;
    this.title = title;
    this.tripSummaryRecyclerView = tripSummaryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false. The caller must attach
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching happens in the branch
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both reminder and
      // trip_summary_recycler_view missing, the exception names reminder only.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      // Both buttons share the MaterialButton type and are told apart only by their ids. Swapping
      // those ids in the layout would swap the fields silently rather than fail.
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.reminder;
      FavorCellView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trip_summary_recycler_view;
      RecyclerView tripSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new TripSummaryBinding((LinearLayout) rootView, confirmButton, dismissButton, reminder,
          title, tripSummaryRecyclerView);
    }
    // Only reached through a break, so id holds the failing lookup, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
