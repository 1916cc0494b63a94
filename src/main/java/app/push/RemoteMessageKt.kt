/*
 * Reads the "type" entry of a message's data map, which is null when the key is absent.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage

val RemoteMessage.type: String?
    get() {
        return data["type"]
    }
