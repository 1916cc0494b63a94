/*
 * Supplies LoginFragment's default Prefiller, which is always Prefiller.DEFAULT.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

object LoginDefaults {
    fun getDefault(): LoginFragment.Prefiller {
        return LoginFragment.Prefiller.DEFAULT
    }
}
