/*
 * Logs each fragment lifecycle callback a FragmentManager delivers as a debug entry under the
 * "LIFECYCLE" tag, with the fragment's class name as a field. The callbacks share no state. Each
 * override builds its own field map through Logger.debugWithFields, so output appears only once an
 * instance is registered with a FragmentManager. The created and view-created callbacks also
 * record whether a saved-state bundle was passed in.
 */
package app.observability

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging2.Logger

class FragmentLifecycleLogger :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentCreated") {
            // javaClass.name is the fully qualified runtime class, so two instances of the same
            // fragment type log identical names.
            it["fragment"] = f.javaClass.name
            // Logged as the string "true" when the fragment is being recreated from saved state,
            // such as after a configuration change, and "false" on first creation.
            it["restoring_state"] = (savedInstanceState != null).toString()
        }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentViewCreated") {
            it["fragment"] = f.javaClass.name
            it["restoring_state"] = (savedInstanceState != null).toString()
        }
    }

    override fun onFragmentStarted(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentStarted") {
            it["fragment"] = f.javaClass.name
        }
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentResumed") {
            it["fragment"] = f.javaClass.name
        }
    }

    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentPaused") {
            it["fragment"] = f.javaClass.name
        }
    }

    override fun onFragmentStopped(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentStopped") {
            it["fragment"] = f.javaClass.name
        }
    }

    /**
     * The view can be destroyed while the fragment itself stays alive, such as on the back stack,
     * so this entry may appear without a following onFragmentDestroyed.
     */
    override fun onFragmentViewDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentViewDestroyed") {
            it["fragment"] = f.javaClass.name
        }
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        Logger.debugWithFields("LIFECYCLE", "onFragmentDestroyed") {
            it["fragment"] = f.javaClass.name
        }
    }
}
