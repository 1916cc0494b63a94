package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.inquiry.governmentid.IdIcon

/**
 * The kinds of government ID; key is the class name the server uses.
 */
enum class IdClass(val key: String) {
    DriverLicense("driver_license"),
    Passport("passport"),
    Visa("visa"),
    StateID("state_id"),
    ResidencyPermit("residency_permit"),
    Unknown("unknown");

    /**
     * Travel documents show a globe, a residency permit a house, other cards a card.
     */
    fun toIcon(): IdIcon = when (this) {
        Passport, Visa -> IdIcon.World
        ResidencyPermit -> IdIcon.House
        DriverLicense, StateID, Unknown -> IdIcon.Card
    }

    companion object {
        /**
         * Unknown for a class name no kind has.
         */
        fun fromClass(clazz: String): IdClass = entries.firstOrNull { it.key == clazz } ?: Unknown
    }
}
