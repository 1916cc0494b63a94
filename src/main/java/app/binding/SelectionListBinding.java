/*
 * Binds one inflated layout whose root is a CoordinatorLayout to typed references for eight
 * required children: an image view, a plain View, a navigation bar, a RecyclerView and four text
 * views. inflate inflates the layout and passes the root to bind. bind resolves each child once
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public final class SelectionListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView icon;

  public final View iconDivider;

  public final Pi2NavigationBar navbar;

  /**
   * This is bound as a plain RecyclerView. This class sets no adapter or layout manager on it.
   */
  public final RecyclerView list;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView hintText;

  public final TextView footerText;

  private SelectionListBinding(CoordinatorLayout rootView, ImageView icon, View iconDivider,
      Pi2NavigationBar navbar, RecyclerView list, TextView titleText, TextView bodyText,
      TextView hintText, TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconDivider = iconDivider;
    this.navbar = navbar;
    this.list = list;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SelectionListBinding bind(View rootView) {
    int id;
    // Lookups follow field order and stop at the first null, leaving id at that view's id. For
    // example, if the icon and divider are present but the navigation bar is not, id is b0_2.V and
    // its resource name goes into the message.
    missingId: {
      id = b0_2.O;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = b0_2.R;
      View iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = b0_2.V;
      Pi2NavigationBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = b0_2.m0;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = b0_2.u0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = b0_2.v0;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = b0_2.w0;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = b0_2.x0;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException for any other root type, and this
      // happens only after all eight children were found.
      return new SelectionListBinding((CoordinatorLayout) rootView, icon, iconDivider, navbar,
          list, titleText, bodyText, hintText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. A
    // null parent is allowed while attachToParent is false.
    View root = inflater.inflate(c0_2.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
