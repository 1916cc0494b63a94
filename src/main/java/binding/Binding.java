package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A generated view binding of the app's layouts: a ViewBinding whose root is the layout's root view.
 */
public interface Binding extends ViewBinding {
}
