/*
 * Creates a fragment's view binding delegate from a factory that binds a View.
 */
package com.nortavo.neighborfavor.runner.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
