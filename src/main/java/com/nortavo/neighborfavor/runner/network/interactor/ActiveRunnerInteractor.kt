/*
 * Reports whether the current user is clocked in, treating a missing user as not active.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2

class ActiveRunnerInteractor(
  private val userManager: UserManager2
) {

  fun isActive(): Boolean {
    return userManager.currentUser?.isClockedIn ?: false
  }
}
