/*
 * Moshi model for an announcement, serializable so a whole instance can be passed along, and
 * ordered newest first by start date. Absent runners and read fields fall back to UNKNOWN and
 * false. Derived properties pick the first primary or secondary action and the first contact
 * options found among the actions.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import modal.ModalCondition
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class Announcement(
    val title: String?,
    val description: String?,
    @Json(name = "icon_url") val iconUrl: String?,
    val actions: List<Actions>?,
    val behaviors: Behaviors?,
    val timing: ModalCondition?,
    val id: String?,
    @Json(name = "market_id") val marketId: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "runners") val userType: UserType = UserType.UNKNOWN,
    @Json(name = "date_start") val dateStart: Instant?,
    var read: Boolean = false
) : Serializable, Comparable<Announcement> {

    /**
     * The comparison is reversed, so an ascending sort puts later dateStart first. Announcements
     * without a dateStart sort after those with one, and equal to each other.
     */
    override fun compareTo(other: Announcement): Int {
        return compareValues(other.dateStart, dateStart)
    }

    /**
     * UNKNOWN counts as non-consumer as well as RUNNER.
     */
    val isNonConsumer: Boolean
        get() = userType != UserType.CONSUMER

    /**
     * Null when actions is null or no action is secondary; only the first match is used.
     */
    val secondaryAction: Actions?
        get() = actions?.firstOrNull { action: Actions -> action.actionType == ActionType.SECONDARY }

    val primaryAction: Actions?
        get() = actions?.firstOrNull { action: Actions -> action.actionType == ActionType.PRIMARY }

    /**
     * Taken from the first action whose contactOptions is non-null, whatever that action's type.
     */
    val contactOptions: List<ContactOption?>?
        get() = actions
            ?.firstOrNull { action: Actions -> action.contactOptions != null }
            ?.contactOptions

    fun getTitleText(): String? {
        return title
    }

    fun getDescriptionText(): String? {
        return description
    }

    fun getIconUrlText(): String? {
        return iconUrl
    }

    /**
     * Returns the same list, typed with nullable elements.
     */
    fun getActionList(): List<Actions?>? {
        return actions
    }

    /**
     * Missing flags in the JSON default to false.
     */
    @JsonClass(generateAdapter = true)
    data class Behaviors(
        @Json(name = "requires_action") val requiresAction: Boolean = false,
        @Json(name = "show_immediate") val showImmediate: Boolean = false,
    ) : Serializable

    @JsonClass(generateAdapter = false)
    enum class UserType {
        /**
         * On the wire the user type is the string "0" or "1", not the constant name.
         */
        @Json(name = "0") CONSUMER,
        @Json(name = "1") RUNNER,
        UNKNOWN
    }

    companion object {
        /**
         * Fixed Java serialization version; as a const in the companion it becomes a static field
         * of Announcement.
         */
        const val serialVersionUID = 1L
    }
}
