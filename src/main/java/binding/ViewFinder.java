package binding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Finds the views of a generated binding.
 */
public final class ViewFinder {

  private ViewFinder() {}

  /**
   * The first child of rootView (searched depth-first) with the id; null when there is none.
   */
  public static View findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
