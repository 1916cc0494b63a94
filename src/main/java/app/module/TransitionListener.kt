/*
 * Functional interface taking one transitioning flag, so a lambda can implement it.
 */
package app.module

public fun interface TransitionListener {

    public fun onTransitioningChanged(isTransitioning: Boolean)
}
