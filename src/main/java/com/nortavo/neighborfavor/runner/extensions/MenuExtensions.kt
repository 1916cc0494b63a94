package com.nortavo.neighborfavor.runner.extensions

import android.view.Menu
import android.view.MenuItem

/**
 * Get the first item in the [Menu] with a checked state, or null if none are found
 *
 * @return the checked [MenuItem]
 */
fun Menu.getCheckedItem(): MenuItem? {
  for (i in 0 until size()) {
    val item = getItem(i)
    if (item.isChecked) {
      return item
    }
  }

  return null
}
