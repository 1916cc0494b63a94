/*
 * Gives typed access to an assignment offer's title, header, accept and decline buttons, and two
 * RecyclerViews. Unlike most bindings here, inflate adds the layout's content straight into the
 * given parent and then binds to that parent. The parent therefore becomes the root, and the
 * children are found beneath it. bind accepts any View as root and throws a NullPointerException
 * naming the first required ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;

public final class AssignmentOfferBinding implements ViewBinding {
  /**
   * Held as a plain View, since the root is whatever parent the layout was inflated into rather
   * than a fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final TextView assignmentTitle;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final RecyclerView flagRecyclerView;

  @NonNull
  public final ConstraintLayout header;

  private AssignmentOfferBinding(@NonNull View rootView, @NonNull MaterialButton acceptButton,
      @NonNull TextView assignmentTitle, @NonNull MaterialButton declineButton,
      @NonNull RecyclerView detailsRecyclerView, @NonNull RecyclerView flagRecyclerView,
      @NonNull ConstraintLayout header) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.assignmentTitle = assignmentTitle;
    this.declineButton = declineButton;
    this.detailsRecyclerView = detailsRecyclerView;
    this.flagRecyclerView = flagRecyclerView;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked explicitly, and a null throws a NullPointerException with the message
   * "parent" before any inflation happens.
   */
  @NonNull
  public static AssignmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so no separate
    // addView follows, and bind then searches parent's hierarchy.
    inflater.inflate(R.layout.assignment_offer, parent);
    return bind(parent);
  }

  @NonNull
  public static AssignmentOfferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from accept_button through header; a break leaves id on the missing view, while
    // success returns from inside the block.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.assignment_title;
      TextView assignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTitle == null) {
        break missingId;
      }

      id = R.id.decline_button;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.details_recycler_view;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.flag_recycler_view;
      RecyclerView flagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flagRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No cast is needed here because the root is stored as a View.
      return new AssignmentOfferBinding(rootView, acceptButton, assignmentTitle, declineButton,
          detailsRecyclerView, flagRecyclerView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
