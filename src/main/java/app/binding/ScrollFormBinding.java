/*
 * Binds one inflated layout whose root is a ScrollView to typed references for nine required
 * children: three text views, a Button, two image views, a card, a navigation bar and a button
 * with a loading indicator. inflate inflates the layout and passes the root to bind. bind fills
 * each public final field once and throws a NullPointerException naming the first view it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView. bind obtains it by casting the root it was given, not by
   * an id lookup.
   */
  private final ScrollView rootView;

  public final TextView title;

  public final Button retryButton;

  public final ImageView headerImage;

  public final TextView scrollErrorText;

  public final ImageView cardImage;

  public final CardView card;

  public final Pi2NavigationBar navbar;

  public final TextView footerText;

  public final ButtonWithLoadingIndicator nextButton;

  private ScrollFormBinding(ScrollView rootView, TextView title, Button retryButton,
      ImageView headerImage, TextView scrollErrorText, ImageView cardImage, CardView card,
      Pi2NavigationBar navbar, TextView footerText, ButtonWithLoadingIndicator nextButton) {
    this.rootView = rootView;
    this.title = title;
    this.retryButton = retryButton;
    this.headerImage = headerImage;
    this.scrollErrorText = scrollErrorText;
    this.cardImage = cardImage;
    this.card = card;
    this.navbar = navbar;
    this.footerText = footerText;
    this.nextButton = nextButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding bind(View rootView) {
    int id;
    // Children are looked up in field order, with title first and the loading-indicator button
    // last. The first null breaks out with id still set, so b0_2.D0 is reported only when all
    // eight earlier views were found.
    missingId: {
      id = b0_2.c;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = b0_2.o;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = b0_2.y;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = b0_2.z;
      TextView scrollErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scrollErrorText == null) {
        break missingId;
      }

      id = b0_2.M;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // This binding declares the constant as a CardView, while another binding resolves the same
      // constant as a ConstraintLayout. Each binding searches only its own tree, so the types do
      // not conflict.
      id = b0_2.N;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = b0_2.V;
      Pi2NavigationBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = b0_2.B0;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = b0_2.D0;
      ButtonWithLoadingIndicator nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException for any other root type, and this happens
      // only after all child lookups have passed.
      return new ScrollFormBinding((ScrollView) rootView, title, retryButton, headerImage, scrollErrorText, cardImage, card, navbar, footerText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout parameters only. Attaching, if requested, happens next and before
    // bind.
    View root = inflater.inflate(c0_2.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
