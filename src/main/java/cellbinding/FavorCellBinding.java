package cellbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortavo.neighborfavor.runner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout favor_cell, the content of a FavorCellView. Every view is required; bind fails
 * on the first one that is absent.
 */
public final class FavorCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView detail;

  @NonNull
  public final View favorCellBottomBorder;

  @NonNull
  public final ImageView leftGroupIcon;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rightDetail;

  @NonNull
  public final ImageView rightLeadingIcon;

  @NonNull
  public final ImageView rightSquareImage;

  @NonNull
  public final ImageView rightTrailingIcon;

  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private FavorCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView detail, @NonNull View favorCellBottomBorder,
      @NonNull ImageView leftGroupIcon, @NonNull ImageView notificationDot,
      @NonNull TextView quantity, @NonNull TextView rightDetail,
      @NonNull ImageView rightLeadingIcon, @NonNull ImageView rightSquareImage,
      @NonNull ImageView rightTrailingIcon, @NonNull ImageView roundImage,
      @NonNull TextView title, @NonNull ImageView titleIcon, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.body = body;
    this.detail = detail;
    this.favorCellBottomBorder = favorCellBottomBorder;
    this.leftGroupIcon = leftGroupIcon;
    this.notificationDot = notificationDot;
    this.quantity = quantity;
    this.rightDetail = rightDetail;
    this.rightLeadingIcon = rightLeadingIcon;
    this.rightSquareImage = rightSquareImage;
    this.rightTrailingIcon = rightTrailingIcon;
    this.roundImage = roundImage;
    this.title = title;
    this.titleIcon = titleIcon;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favor_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.favor_cell_bottom_border;
      View favorCellBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (favorCellBottomBorder == null) {
        break missingId;
      }

      id = R.id.left_group_icon;
      ImageView leftGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftGroupIcon == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.right_detail;
      TextView rightDetail = ViewBindings.findChildViewById(rootView, id);
      if (rightDetail == null) {
        break missingId;
      }

      id = R.id.right_leading_icon;
      ImageView rightLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightLeadingIcon == null) {
        break missingId;
      }

      id = R.id.right_square_image;
      ImageView rightSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (rightSquareImage == null) {
        break missingId;
      }

      id = R.id.right_trailing_icon;
      ImageView rightTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTrailingIcon == null) {
        break missingId;
      }

      id = R.id.round_image;
      ImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new FavorCellBinding((ConstraintLayout) rootView, body, detail, favorCellBottomBorder,
          leftGroupIcon, notificationDot, quantity, rightDetail, rightLeadingIcon, rightSquareImage,
          rightTrailingIcon, roundImage, title, titleIcon, toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
