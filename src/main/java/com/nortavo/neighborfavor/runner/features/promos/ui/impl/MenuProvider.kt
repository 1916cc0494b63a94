/*
 * Adds an options menu to a MenuHost that lives only while a lifecycle owner is at least STARTED.
 * The given menu resource is inflated, and a tap on the item whose id matches runs the callback.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal fun MenuHost.addMenu(
  @MenuRes menuRes: Int,
  @IdRes menuId: Int,
  lifecycleOwner: LifecycleOwner,
  onMenuClick: () -> Unit,
) {
  val menuProvider = object : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      menuInflater.inflate(menuRes, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
      // Returning false for every other id leaves those items to other providers or to the host.
      return if (menuId == menuItem.itemId) {
        onMenuClick()
        true
      } else {
        false
      }
    }
  }
  // With STARTED, the host adds the provider once the owner reaches STARTED, removes it when the
  // owner drops below, and discards it on destroy.
  addMenuProvider(menuProvider, lifecycleOwner, Lifecycle.State.STARTED)
}
