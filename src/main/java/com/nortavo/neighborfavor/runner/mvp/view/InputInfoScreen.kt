package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Analytics Trackable for the input info screen, returning the owning activity as context and a
 * fixed screen id.
 */
class InputInfoScreen internal constructor(private val activity: IdVerifyActivity) : Trackable {

  private val screenId: String = "verify_id_input_info"

  override fun getContext2(): Activity = activity

  override fun getScreenId2(): String = screenId
}
