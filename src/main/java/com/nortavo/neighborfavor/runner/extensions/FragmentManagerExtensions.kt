package com.nortavo.neighborfavor.runner.extensions

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController

/**
 * Find the navigation controller associated with a [NavHostFragment] by the provided id if available.
 *
 * @param viewId the id of the [NavHostFragment] to find the navigation controller of
 * @return the navigation controller of the found [NavHostFragment], null if not found
 */
fun FragmentManager.findNavController(viewId: Int): NavController? {
  // Null when no fragment has viewId or the fragment found is not a NavHostFragment.
  return findFragmentById(viewId)?.let { fragment ->
    (fragment as? NavHostFragment)?.navController
  }
}
