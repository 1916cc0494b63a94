/*
 * Contract for one navigation step started from a given activity.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup

import android.app.Activity

interface StartupNavigator {
    fun navigate(activity: Activity)
}
