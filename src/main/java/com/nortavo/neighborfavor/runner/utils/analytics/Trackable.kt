/*
 * Pairs a screen id with an Android Context for analytics tracking calls.
 */
package com.nortavo.neighborfavor.runner.utils.analytics

import android.content.Context

interface Trackable {
    fun getScreenId2(): String?
    fun getContext2(): Context
}
