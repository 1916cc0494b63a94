/*
 * Wraps a Context and a screen id in an anonymous Trackable that returns them from getContext2 and
 * getScreenId2.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.content.Context
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

private const val NOTIFICATION_PAYLOAD: String = "notification_payload"

fun Context.toTrackable(screenId: String): Trackable {
    return object : Trackable {
        override fun getContext2(): Context = this@toTrackable
        override fun getScreenId2(): String = screenId
    }
}
