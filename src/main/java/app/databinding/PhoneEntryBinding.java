/*
 * Binds an already inflated RelativeLayout root to three TextViews and an EditText. This class
 * offers no inflate method. The caller must create the view tree itself and pass its root to bind.
 * The bind method throws a NullPointerException naming the first child it cannot find, in the
 * order it searches them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortavo.neighborfavor.runner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final EditText phoneEntry;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  private PhoneEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView msg,
      @NonNull EditText phoneEntry, @NonNull TextView submitButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.msg = msg;
    this.phoneEntry = phoneEntry;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView must already contain the msg, phoneEntry, submit_button and title children. The
   * root itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static PhoneEntryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The EditText is found by the camelCase id phoneEntry. Lookup order means a missing msg is
      // reported even when this view is also absent.
      id = R.id.phoneEntry;
      EditText phoneEntry = ViewBindings.findChildViewById(rootView, id);
      if (phoneEntry == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new PhoneEntryBinding((RelativeLayout) rootView, msg, phoneEntry, submitButton, title);
    }
    // The id still holds the lookup that returned null, so its resource name identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
