/*
 * Holds one user's current session key and service list. A new key replaces the current one only
 * when its highest service weight is not lower, and each accepted key is saved to preferences.
 */
package app.session

import app.chat.log.Logger
import com.sendbird.android.internal.constant.Service

data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs,
) {
    fun getServices(): List<Service> = sessionKeyInfo?.services.orEmpty()

    fun getSessionKey(): String? = sessionKeyInfo?.sessionKey

    fun isFeedActive(): Boolean = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    @Synchronized
    fun setSessionKey(newInfo: SessionKeyInfo): Boolean {
        Logger.debug(">> Session::setSessionKey(), current service=${sessionKeyInfo?.services}, new service=${newInfo.services}")

        sessionKeyInfo?.let {
            // Example: current weights [1, 3] give 3 and new weights [2] give 2, so 3 > 2 rejects
            // the update. An empty current list yields MIN_VALUE, which lets any new info through.
            val currentServicePriority = it.services.maxOfOrNull { service -> service.weight } ?: Int.MIN_VALUE
            // An empty new service list does not block the update.
            val newServicePriority = newInfo.services.maxOfOrNull { service -> service.weight } ?: Int.MAX_VALUE
            if (currentServicePriority > newServicePriority) {
                Logger.debug("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        sessionKeyInfo = newInfo

        // Saved only after the in-memory swap, so a rejected key never reaches storage.
        sessionKeyPrefs.saveSessionKey(userId, newInfo)
        return true
    }

    companion object {
        fun create(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val keyInfo = sessionKeyPrefs.loadSessionKeyInfo(userId)
            return Session(
                userId = userId,
                sessionKeyInfo = keyInfo?.let { SessionKeyInfo(it.sessionKey, it.services) },
                sessionKeyPrefs = sessionKeyPrefs,
            )
        }
    }
}
