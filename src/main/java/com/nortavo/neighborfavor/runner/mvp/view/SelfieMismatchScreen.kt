package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Analytics Trackable for the selfie mismatch dialog, returning the activity and the image
 * comparison screen id.
 */
class SelfieMismatchScreen internal constructor(private val activity: IdVerifyActivity) : Trackable {

  private val screenId: String = "verify_id_image_comparison"

  override fun getContext2(): Activity = activity

  override fun getScreenId2(): String = screenId
}
