/*
 * Binds an already-inflated card layout showing a card number, an icon and a runner ID text under
 * a ConstraintLayout root. bind is the only factory; it looks up the three children in order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class RunnerCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView runnerCardCardNumber;

  @NonNull
  public final ImageView runnerCardIcon;

  @NonNull
  public final TextView runnerCardRunnerId;

  /**
   * Private so that each instance comes from bind with all three views checked non-null.
   */
  private RunnerCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView runnerCardCardNumber, @NonNull ImageView runnerCardIcon,
      @NonNull TextView runnerCardRunnerId) {
    this.rootView = rootView;
    this.runnerCardCardNumber = runnerCardCardNumber;
    this.runnerCardIcon = runnerCardIcon;
    this.runnerCardRunnerId = runnerCardRunnerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunnerCardBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is card number, icon, then runner ID; a break skips the return and leaves id
    // naming the missing view.
    missingId: {
      id = R.id.runner_card_card_number;
      TextView runnerCardCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (runnerCardCardNumber == null) {
        break missingId;
      }

      id = R.id.runner_card_icon;
      ImageView runnerCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (runnerCardIcon == null) {
        break missingId;
      }

      id = R.id.runner_card_runner_id;
      TextView runnerCardRunnerId = ViewBindings.findChildViewById(rootView, id);
      if (runnerCardRunnerId == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new RunnerCardBinding2((ConstraintLayout) rootView, runnerCardCardNumber,
          runnerCardIcon, runnerCardRunnerId);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
