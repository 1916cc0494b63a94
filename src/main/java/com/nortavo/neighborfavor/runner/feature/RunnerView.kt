/*
 * Contract for a screen that controls map display, loading and tint, and shows terminal states
 * with an animation listener. Its getToolbarIcon has the same signature as
 * BaseToolbarFragment.ToolbarListener's.
 */
package com.nortavo.neighborfavor.runner.feature

import android.location.Location

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData

import com.nortavo.neighborfavor.runner.model.TerminalState

import animation.AnimationListener

interface RunnerView {
    fun setMapVisible(show: Boolean)
    fun moveToLocation(destination: Location)
    fun clearMap()

    fun setLoading(show: Boolean)
    fun setTint(@ColorRes colorRes: Int)

    fun getToolbarIcon(): LiveData<Int>?

    fun showState(state: TerminalState, listener: AnimationListener)

    fun resetView()

    fun refresh()

    fun setStatusColor(color: Int)
}
