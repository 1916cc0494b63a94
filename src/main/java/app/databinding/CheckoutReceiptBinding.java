/*
 * Wraps the checkout-receipt layout, whose root is a ConstraintLayout, and keeps typed references
 * to seventeen views in it. inflate creates the tree and passes its root to bind. bind searches
 * sixteen ids one after another, then either builds the binding or throws with the name of the
 * first id that came back null. The frameLayoutCheckout field is the root itself, taken by a cast
 * instead of a search. Nothing is looked up again later, so the fields keep pointing at the views
 * found during bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;
import com.nortavo.neighborfavor.runner.views.GradientScrollView;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class CheckoutReceiptBinding implements ViewBinding {
  /**
   * Private handle on the root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout cogsValidationCell;

  @NonNull
  public final ImageView cogsValidationCellCaret;

  /**
   * A ConstraintLayout Group, which applies its visibility to every view it references, so the
   * views it lists can be shown or hidden in one call.
   */
  @NonNull
  public final Group cogsValidationCellGroup;

  @NonNull
  public final ImageView cogsValidationCellIcon;

  @NonNull
  public final TextView cogsValidationCellLabel;

  @NonNull
  public final TextView cogsValidationItemCount;

  @NonNull
  public final MaterialButton confirmTotalReceiptButton;

  /**
   * Typed as GradientScrollView, so bind fails with ClassCastException at the assignment if the
   * view with id content is of another class.
   */
  @NonNull
  public final GradientScrollView content;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, so it needs no id of
   * its own.
   */
  @NonNull
  public final ConstraintLayout frameLayoutCheckout;

  @NonNull
  public final RoundedImageView locationImageview;

  @NonNull
  public final TextView orderLocationTv;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final OverlayStatefulLoader overlayLoader;

  @NonNull
  public final ConstraintLayout receiptHeaderLayout;

  /**
   * Only the view itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView receiptRecyclerView;

  @NonNull
  public final DranoTroBanner runnerReceiptBanner;

  /**
   * Only bind calls this, and only after each view has been found, so no argument is null.
   */
  private CheckoutReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout cogsValidationCell, @NonNull ImageView cogsValidationCellCaret,
      @NonNull Group cogsValidationCellGroup, @NonNull ImageView cogsValidationCellIcon,
      @NonNull TextView cogsValidationCellLabel, @NonNull TextView cogsValidationItemCount,
      @NonNull MaterialButton confirmTotalReceiptButton, @NonNull GradientScrollView content,
      @NonNull ConstraintLayout frameLayoutCheckout, @NonNull RoundedImageView locationImageview,
      @NonNull TextView orderLocationTv, @NonNull TextView orderTitleTv,
      @NonNull OverlayStatefulLoader overlayLoader, @NonNull ConstraintLayout receiptHeaderLayout,
      @NonNull RecyclerView receiptRecyclerView, @NonNull DranoTroBanner runnerReceiptBanner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cogsValidationCell = cogsValidationCell;
    this.cogsValidationCellCaret = cogsValidationCellCaret;
    this.cogsValidationCellGroup = cogsValidationCellGroup;
    this.cogsValidationCellIcon = cogsValidationCellIcon;
    this.cogsValidationCellLabel = cogsValidationCellLabel;
    this.cogsValidationItemCount = cogsValidationItemCount;
    this.confirmTotalReceiptButton = confirmTotalReceiptButton;
    this.content = content;
    this.frameLayoutCheckout = frameLayoutCheckout;
    this.locationImageview = locationImageview;
    this.orderLocationTv = orderLocationTv;
    this.orderTitleTv = orderTitleTv;
    this.overlayLoader = overlayLoader;
    this.receiptHeaderLayout = receiptHeaderLayout;
    this.receiptRecyclerView = receiptRecyclerView;
    this.runnerReceiptBanner = runnerReceiptBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the inflater builds no layout params
   * for it.
   */
  @NonNull
  public static CheckoutReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach; parent only sizes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.checkout_receipt, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, such as one already inflated by a fragment or
   * an adapter.
   */
  @NonNull
  public static CheckoutReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each search, so a break leaves it holding the id that was not found. If
    // cogs_validation_cell_caret is missing, the breaks for appbar and cogs_validation_cell are
    // skipped, the third one fires, and the thrown message names the caret id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cogs_validation_cell;
      ConstraintLayout cogsValidationCell = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationCell == null) {
        break missingId;
      }

      id = R.id.cogs_validation_cell_caret;
      ImageView cogsValidationCellCaret = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationCellCaret == null) {
        break missingId;
      }

      id = R.id.cogs_validation_cell_group;
      Group cogsValidationCellGroup = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationCellGroup == null) {
        break missingId;
      }

      id = R.id.cogs_validation_cell_icon;
      ImageView cogsValidationCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationCellIcon == null) {
        break missingId;
      }

      id = R.id.cogs_validation_cell_label;
      TextView cogsValidationCellLabel = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationCellLabel == null) {
        break missingId;
      }

      id = R.id.cogs_validation_item_count;
      TextView cogsValidationItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cogsValidationItemCount == null) {
        break missingId;
      }

      id = R.id.confirm_total_receipt_button;
      MaterialButton confirmTotalReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmTotalReceiptButton == null) {
        break missingId;
      }

      id = R.id.content;
      GradientScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Needs no lookup. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // though only after the nine earlier views were found.
      ConstraintLayout frameLayoutCheckout = (ConstraintLayout) rootView;

      id = R.id.location_imageview;
      RoundedImageView locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.order_location_tv;
      TextView orderLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (orderLocationTv == null) {
        break missingId;
      }

      id = R.id.order_title_tv;
      TextView orderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTv == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      OverlayStatefulLoader overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.receipt_header_layout;
      ConstraintLayout receiptHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderLayout == null) {
        break missingId;
      }

      id = R.id.receipt_recycler_view;
      RecyclerView receiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerView == null) {
        break missingId;
      }

      id = R.id.runner_receipt_banner;
      DranoTroBanner runnerReceiptBanner = ViewBindings.findChildViewById(rootView, id);
      if (runnerReceiptBanner == null) {
        break missingId;
      }

      // Reached only when all sixteen searches succeeded.
      return new CheckoutReceiptBinding((ConstraintLayout) rootView, appbar, cogsValidationCell,
          cogsValidationCellCaret, cogsValidationCellGroup, cogsValidationCellIcon,
          cogsValidationCellLabel, cogsValidationItemCount, confirmTotalReceiptButton, content,
          frameLayoutCheckout, locationImageview, orderLocationTv, orderTitleTv, overlayLoader,
          receiptHeaderLayout, receiptRecyclerView, runnerReceiptBanner);
    }
    // getResourceName maps the numeric id back to its full name, so the exception text identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking any one of these views fails at bind
    // time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
