/*
 * Describes one cancellation reason whose questions start the Questions and Answer tree;
 * announcement is nullable and may be absent.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import java.io.Serializable

data class CancelReasonDetails(val announcement: Announcement?, val questions: List<Questions>, val title: String, val type: String, val placeholder: String): Serializable
