/*
 * Contract a settings screen implements to show, change, reset and dismiss its pause,
 * early-assignment and night-mode options.
 */
package com.nortavo.neighborfavor.runner.views

import android.app.Dialog

interface SettingsView {
    fun showSettings()
    fun setPauseAssignments(pauseAssignments: Boolean, dialog: Dialog?)
    fun setAllowEarlyAssignments(allowEarlyAssignments: Boolean)
    fun setNightMode(nightModeEnabled: Boolean)
    fun resetSettings()
    fun dismissSettings()
}
