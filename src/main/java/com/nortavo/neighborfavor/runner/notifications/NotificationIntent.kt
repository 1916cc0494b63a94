/*
 * Describes an Android Intent to build later, as data Gson fills from a notification payload. The
 * JSON key "intent" lands in _intent, and createIntent turns that IntentData into a real Intent.
 * The properties have private setters or none, so only deserialization sets them. The hand-written
 * equals, hashCode and toString compare and print all three fields.
 */
package com.nortavo.neighborfavor.runner.notifications

import android.content.Intent
import android.net.Uri
import com.google.gson.annotations.SerializedName

class NotificationIntent {
    /**
     * Because type and title are lateinit, deserialization must set them before equals, hashCode
     * or toString run, or those calls throw.
     */
    private lateinit var type: String

    lateinit var title: String
        private set

    @SerializedName("intent")
    private var _intent: IntentData? = null

    /**
     * Returns null when no intent data was parsed. Otherwise it copies the action, the data and
     * type, a non-empty category and every extra as a String extra.
     */
    fun createIntent(): Intent? {
        var intent: Intent? = null

        _intent?.apply {
            intent = Intent()
            intent?.action = action
            // Inside apply, action and type resolve to IntentData, the innermost receiver.
            // setDataAndType sets both at once because setData and setType each clear the other,
            // and a null uri leaves the data null.
            intent?.setDataAndType(uri?.let { Uri.parse(it) }, type)
            category?.takeIf { it.isNotEmpty() }?.apply { intent?.addCategory(this) }
            extras?.forEach { (k, v) ->
                intent?.putExtra(k, v)
            }
        }

        return intent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationIntent) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (_intent != other._intent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (_intent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationIntent(type=$type, title=$title, _intent=$_intent)"
    }

    /**
     * Class representing the basic structure of an Intent.
     *
     * @property action The action of the intent.
     * @property uri The URI of the intent.
     * @property type The data type of the intent.
     * @property category The category of the intent.
     * @property extras A map of string key-value pairs representing the extras of the intent.
     */
    class IntentData {
        lateinit var action: String
            private set

        var uri: String? = null
            private set

        var type: String? = null
            private set

        var category: String? = null
            private set

        var extras: Map<String, String>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntentData) return false

            if (action != other.action) return false
            if (uri != other.uri) return false
            if (type != other.type) return false
            if (category != other.category) return false
            if (extras != other.extras) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (uri?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (category?.hashCode() ?: 0)
            // extras is nullable, and Kotlin's Any?.hashCode() gives 0 for null, so a missing map
            // hashes the same way as the other absent fields.
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String {
            return "Intent(action=$action, uri=$uri, type=$type, category=$category, extras=$extras)"
        }
    }
}
