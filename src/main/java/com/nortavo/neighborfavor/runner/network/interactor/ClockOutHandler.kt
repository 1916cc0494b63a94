/*
 * Handles incoming alert notifications. A clock-out notification marks the current user as no
 * longer clocked in, stores that user and resets session status. Every other type is ignored.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import app.notifications.model.AlertNotification
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.notifications.NotificationType

class ClockOutHandler(
  private val userManager: UserManager2,
  private val sessionStatusInteractors: SessionStatusInteractors
) {

  private fun clearSession() {
    // With no current user nothing happens, so session status is reset only alongside a stored
    // user.
    userManager.currentUser?.let {
      it.isClockedIn = false
      userManager.storeUser2(it)
      sessionStatusInteractors.reset()
    }
  }

  fun handleNotification(payload: AlertNotification) {

    when (payload.type) {
      NotificationType.NOTIFICATION_TYPE_CLOCK_OUT -> clearSession()
      else -> Unit
    }
  }
}
