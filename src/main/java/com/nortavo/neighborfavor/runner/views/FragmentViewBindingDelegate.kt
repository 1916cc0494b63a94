package com.nortavo.neighborfavor.runner.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate which serves to hold a view binding for the lifespan of a view's lifecycle.
 * When the lifecycle of the view ends, the binding will be cleared.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null until the first read and after the view lifecycle is destroyed. The next read then
     * builds it from the new view.
     */
    private var binding: T? = null

    init {
        // Tracks viewLifecycleOwnerLiveData for the fragment's whole life, so each new view owner
        // gets its own destroy observer that clears the binding.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears the binding once the view lifecycle it belongs to is destroyed
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        setBinding(null)
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is paired with removeObserver in onDestroy so the observer does
                // not outlive the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    private fun setBinding(binding: T?) {
        this.binding = binding
    }

    /**
     * Checks if the current fragment has an active view
     */
    private fun isViewAlive(): Boolean {
        return fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
    }

    /**
     * Must be read while the fragment has a view, because requireView throws otherwise.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Create the binding if it is not set yet
        if (binding == null) {
            if (!isViewAlive()) throw IllegalStateException("Fragment views are destroyed")
            // Create the binding from the fragment's view
            val binding = viewBindingFactory(thisRef.requireView())
            // Store it
            setBinding(binding)
        }
        // Return the saved binding
        return binding!!
    }
}
