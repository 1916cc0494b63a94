/*
 * Turns a raw LOGI payload into either a success or an error command. parse reads the payload as
 * JSON, falling back to an empty object when it is not valid JSON. It returns an error command
 * when the "error" flag is true or "user_id" is missing. Otherwise it builds a success command,
 * whose LoginInfo is created during construction; any exception there also becomes an error
 * command. The success variant only exposes fields of that LoginInfo.
 */
package app.command2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.user.User
import app.sendbird.connection.ConnectionManager
import device.DeviceTokenInfo
import app.json.getBooleanOrDefault
import app.json.getIntOrDefault
import app.json.getStringOrDefault
import app.chat.log.Logger
import login.LoginInfo
import push.NotificationSettings

sealed class LoginCommand2 private constructor(context: ConnectionManager, payload: String) :
    ReceiveSbCommand(CommandType.LOGI, payload) {
    class LoginSuccessCommand(context: ConnectionManager, payload: String) :
        LoginCommand2(context, payload) {

        private val info: LoginInfo

        init {
            // LoginInfo is built in the initializer, so a failure here throws out of the
            // constructor, where parse catches it and returns an error command instead.
            info = LoginInfo(context, json)
        }

        val key: String
            get() = info.key.orEmpty()

        val pushSettings: NotificationSettings?
            get() = info.pushSettings

        val deviceTokenInfo: DeviceTokenInfo?
            get() = info.deviceTokenInfo

        val loginInfo: LoginInfo
            get() = info

        val user: User
            get() = info.user
    }

    /**
     * Carries the exception that parse builds from the payload's message and code, from the
     * missing user_id, or from a failed success construction.
     */
    class LoginErrorCommand(context: ConnectionManager, val exception: SendbirdException, payload: String) :
        LoginCommand2(context, payload)

    companion object {

        fun parse(context: ConnectionManager, payload: String): LoginCommand2 {
            val json = try {
                JsonParser.parseString(payload).asJsonObject
            } catch (e: Exception) {
                // An empty object has neither "error" nor "user_id", so unparseable input always
                // ends in the missing user_id error.
                JsonObject()
            }

            val tag: PredefinedTag = PredefinedTag.CONNECTION
            Logger.devFormatted(tag, "LOGI RECEIVED: ")

            val error = json.getBooleanOrDefault("error", false)
            if (error) {
                val message = json.getStringOrDefault("message", "")
                // For example, {"error":true} with no other fields yields an exception with
                // message "" and code 0.
                val code = json.getIntOrDefault("code", 0)
                return LoginErrorCommand(context, SendbirdException(message, code), payload)
            }
            // Checked only after the error flag, so an error payload without user_id still reports
            // the server's message and code.
            if (!json.has("user_id")) {
                Logger.devFormatted(tag, "No user_id in the LOGI response")
                return LoginErrorCommand(
                    context,
                    SendbirdException("No user_id in the LOGI response"),
                    payload
                )
            }

            return try {
                LoginSuccessCommand(context, payload)
            } catch (e: Exception) {
                LoginErrorCommand(context, SendbirdException(e), payload)
            }
        }
    }
}
