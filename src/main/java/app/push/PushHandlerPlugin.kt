/*
 * A plugin pairs a matcher predicate with a suspending handler written as a RemoteMessage
 * extension.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage

interface PushHandlerPlugin {

    val matcher: (RemoteMessage) -> Boolean

    suspend fun RemoteMessage.handle()
}
