/*
 * Gives typed access to an assignment details row: its title, subtitle, description, icon, middle
 * column and line break. inflate creates the layout and bind looks up each view by ID. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first ID that
 * had no view. The inflated root becomes the binding's root and must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class AssignmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsDescription;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final LinearLayout detailsMiddleColumn;

  @NonNull
  public final TextView detailsSubtitle;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View lineBreak;

  private AssignmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsDescription, @NonNull ImageView detailsIcon,
      @NonNull LinearLayout detailsMiddleColumn, @NonNull TextView detailsSubtitle,
      @NonNull TextView detailsTitle, @NonNull View lineBreak) {
    this.rootView = rootView;
    this.detailsDescription = detailsDescription;
    this.detailsIcon = detailsIcon;
    this.detailsMiddleColumn = detailsMiddleColumn;
    this.detailsSubtitle = detailsSubtitle;
    this.detailsTitle = detailsTitle;
    this.lineBreak = lineBreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater takes layout params from parent without attaching, so the view
   * is added at most once. That happens below, only when attachToParent is true, and then parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static AssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, details_description first and line_break last, and the first
   * null ends the search.
   */
  @NonNull
  public static AssignmentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break is the failure path; a complete layout returns from inside, so
    // the lines after the block never run for it.
    missingId: {
      id = R.id.details_description;
      TextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.details_middle_column;
      LinearLayout detailsMiddleColumn = ViewBindings.findChildViewById(rootView, id);
      if (detailsMiddleColumn == null) {
        break missingId;
      }

      id = R.id.details_subtitle;
      TextView detailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsSubtitle == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.line_break;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AssignmentDetailsBinding((ConstraintLayout) rootView, detailsDescription,
          detailsIcon, detailsMiddleColumn, detailsSubtitle, detailsTitle, lineBreak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
