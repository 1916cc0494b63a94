/*
 * Binds an already-inflated divider made of a top break, a fill and a bottom break view under a
 * ConstraintLayout root. There is no inflate here; bind is the sole factory and throws a
 * NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewDividerBottomBreak;

  @NonNull
  public final View viewDividerFill;

  @NonNull
  public final View viewDividerTopBreak;

  /**
   * Private so that every instance comes from bind with all three views found.
   */
  private DividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewDividerBottomBreak, @NonNull View viewDividerFill,
      @NonNull View viewDividerTopBreak) {
    this.rootView = rootView;
    this.viewDividerBottomBreak = viewDividerBottomBreak;
    this.viewDividerFill = viewDividerFill;
    this.viewDividerTopBreak = viewDividerTopBreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The bottom break is checked first, then the fill, then the top break. If only the top break
    // is missing, the two earlier lookups succeed and the message names view_divider_top_break.
    missingId: {
      id = R.id.view_divider_bottom_break;
      View viewDividerBottomBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBreak == null) {
        break missingId;
      }

      id = R.id.view_divider_fill;
      View viewDividerFill = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFill == null) {
        break missingId;
      }

      id = R.id.view_divider_top_break;
      View viewDividerTopBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTopBreak == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only after
      // all three children were found.
      return new DividerBinding((ConstraintLayout) rootView, viewDividerBottomBreak,
          viewDividerFill, viewDividerTopBreak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
