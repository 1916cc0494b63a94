// Stand-in for the fraud SDK's public entry point (com.forter.mobile:fortersdk, not served by any
// registry here). The fraud service can't be had: events are kept in order in memory, each with its
// time, and written to the Android log; nothing is sent. Nothing is recorded before init().
package com.forter.mobile.fortersdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.forter.mobile.fortersdk.models.NavigationType
import com.forter.mobile.fortersdk.models.TrackType
import java.util.Collections

class ForterSDK private constructor() {
    /** One recorded event: its kind, its value and when it happened. */
    data class Event(val kind: String, val value: String, val timestamp: Long)

    @Volatile
    var siteId: String? = null
        private set

    @Volatile
    var mobileUid: String? = null
        private set

    private val accountIds = Collections.synchronizedMap(LinkedHashMap<ForterAccountIDType, String>())
    private val recorded = Collections.synchronizedList(ArrayList<Event>())

    fun init(context: Context, siteId: String, mobileUid: String) {
        this.siteId = siteId
        this.mobileUid = mobileUid
    }

    fun track(trackType: TrackType) {
        record("track", trackType.name)
    }

    fun trackNavigation(navigationType: NavigationType, screenName: String) {
        record("navigation", "${navigationType.name}:$screenName")
    }

    fun setAccountId(accountIDType: ForterAccountIDType, accountId: String) {
        accountIds[accountIDType] = accountId
        record("account_id", accountIDType.name)
    }

    fun getAccountId(accountIDType: ForterAccountIDType): String? = accountIds[accountIDType]

    fun events(): List<Event> = synchronized(recorded) { ArrayList(recorded) }

    /** Tracks app pause and resume from the activities' own callbacks. */
    fun getActivityLifecycleCallbacks(): Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = record("activity_resumed", activity.javaClass.simpleName)
            override fun onActivityPaused(activity: Activity) = record("activity_paused", activity.javaClass.simpleName)
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }

    private fun record(kind: String, value: String) {
        if (siteId == null) return
        recorded.add(Event(kind, value, System.currentTimeMillis()))
        Log.d("FraudSdk", "$kind $value")
    }

    companion object {
        private val INSTANCE = ForterSDK()

        @JvmStatic
        fun getInstance(): ForterSDK = INSTANCE
    }
}
