/*
 * Password-reset reply that carries a single Announcement.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement

data class ResetPasswordResponse(val announcement: Announcement)
