/*
 * Declares a suspending handler that takes a Firebase RemoteMessage and returns a Boolean.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage

interface PushHandler {
    suspend fun handle(message: RemoteMessage): Boolean
}
