/*
 * Converts User2 to and from JSON for Gson. Reading first picks one object as the field source
 * (the "customer" object, the "runner" object, or the top level). It reads flat fields from that
 * source with defaults, and reads referral, legal-name and preference values from nested objects.
 * Writing builds one object whose nested "active", "runner", "preferences" and "flags" parts come
 * from the private helpers, which deserialize can read back from the top level.
 */
package com.nortavo.neighborfavor.runner.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.nortavo.neighborfavor.runner.extensions.getBoolean
import com.nortavo.neighborfavor.runner.extensions.getJsonObject
import com.nortavo.neighborfavor.runner.extensions.getNonNullElement
import com.nortavo.neighborfavor.runner.extensions.getString
import com.nortavo.neighborfavor.runner.extensions.hasValue
import com.nortavo.neighborfavor.runner.extensions.toInt
import user.User2
import user.UserFlags
import java.lang.reflect.Type

class UserTypeAdapter : JsonDeserializer<User2>, JsonSerializer<User2> {

    companion object {
        private const val KEY_CUSTOMER = "customer"
        private const val KEY_RUNNER = "runner"

        private const val KEY_ID = "id"
        private const val KEY_EMAIL = "email"
        private const val KEY_VERIFIED_RUNNER = "verified"
        private const val KEY_VERIFIED_PHONE = "phone_verified"
        private const val KEY_PHONE = "phone"
        private const val KEY_FORENAME = "forename"
        private const val KEY_SURNAME = "surname"

        private const val KEY_IS_APPLICANT = "is_applicant"
        private const val KEY_LEGAL_FIRST_NAME = "legal_first_name"
        private const val KEY_LEGAL_LAST_NAME = "legal_last_name"
        private const val KEY_PREFERENCES = "preferences"
        private const val KEY_ASSIGN_DOUBLES = "assign_doubles"
        private const val KEY_ASSIGN_ALCOHOL = "assign_alcohol"
        private const val KEY_REFERRAL_URL = "referral_url"
        private const val KEY_REFERRAL_CODE = "referral_code"
        private const val KEY_USER_FLAGS = "flags"
        private const val KEY_IMAGE = "image"

        private const val KEY_NOTIFICATION = "notification"
        private const val KEY_MARKET_ID = "market_id"
        private const val KEY_ACTIVE = "active"
        private const val KEY_CLOCKED_IN = "clocked_in"
    }

    /**
     * Nests clocked_in under "active", the same place deserialize reads it from.
     */
    private fun activeJson(user: User2) = JsonObject().apply {
        addProperty(KEY_CLOCKED_IN, user.isClockedIn.toInt())
    }

    /**
     * Nested "preferences" object; deserialize looks for it in the field source before looking
     * inside "runner".
     */
    private fun preferencesJson(user: User2) = JsonObject().apply {
        addProperty(KEY_ASSIGN_DOUBLES, user.isAssignDoubles)
        addProperty(KEY_ASSIGN_ALCOHOL, user.isAssignAlcohol)
    }

    /**
     * Nested "runner" object; deserialize reads the referral url and the legal names only from a
     * "runner" child of the field source.
     */
    private fun runnerJson(user: User2) = JsonObject().apply {
        addProperty(KEY_REFERRAL_URL, user.referralUrl)
        addProperty(KEY_REFERRAL_CODE, user.referralCode)

        addProperty(KEY_LEGAL_FIRST_NAME, user.legalFirstName)
        addProperty(KEY_LEGAL_LAST_NAME, user.legalLastName)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User2 {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val obj = json.asJsonObject
        // User fields sit under "customer", under "runner" (unless the top level has an id), or at the top level
        val fields =
            obj.getJsonObject(KEY_CUSTOMER) ?: obj.getJsonObject(KEY_RUNNER)
                ?.takeUnless { obj.hasValue(KEY_ID) } ?: obj

        // A missing id becomes an empty string, while the other missing strings stay null.
        val id = fields.getString(KEY_ID) ?: ""
        val email = fields.getString(KEY_EMAIL)
        val phone = fields.getString(KEY_PHONE)
        val forename = fields.getString(KEY_FORENAME)
        val surname = fields.getString(KEY_SURNAME)
        val notification = fields.getString(KEY_NOTIFICATION)
        val image = fields.getString(KEY_IMAGE)
        val marketId = fields.getString(KEY_MARKET_ID)
        // Booleans that getBoolean returns as null fall back to false.
        val verified = fields.getBoolean(KEY_VERIFIED_RUNNER) ?: false
        val verifiedPhone = fields.getBoolean(KEY_VERIFIED_PHONE) ?: false
        val isClockedIn = fields.getJsonObject(KEY_ACTIVE)?.getBoolean(KEY_CLOCKED_IN) ?: false
        val isApplicant = fields.getBoolean(KEY_IS_APPLICANT) ?: false
        // Flags are deserialized only when getNonNullElement returns an element; otherwise
        // userFlags is null and the applicant value below is dropped.
        val userFlags = fields.getNonNullElement(KEY_USER_FLAGS)?.let {
            context.deserialize<UserFlags>(it, object : TypeToken<UserFlags>() {}.type)
        }
        // User2 is built without a separate applicant argument, so the value parsed from
        // is_applicant is kept only on the flags object.
        userFlags?.isApplicant = isApplicant
        val referralUrl = fields.getJsonObject(KEY_RUNNER)?.getString(KEY_REFERRAL_URL)
        // The referral code is looked up in order: top level, then the field source, then its
        // runner child. Example: {"referral_code":"A","customer":{"referral_code":"B"}} gives "A".
        val referralCode = obj.getString(KEY_REFERRAL_CODE)
            ?: fields.getString(KEY_REFERRAL_CODE)
            ?: fields.getJsonObject(KEY_RUNNER)?.getString(KEY_REFERRAL_CODE)
        // Legal names default to an empty string rather than null.
        val legalFirstName = fields.getJsonObject(KEY_RUNNER)?.getString(KEY_LEGAL_FIRST_NAME) ?: ""
        val legalLastName = fields.getJsonObject(KEY_RUNNER)?.getString(KEY_LEGAL_LAST_NAME) ?: ""
        // Preferences in the field source win over runner.preferences; when neither exists, both
        // assign flags are false.
        val preferences = fields.getJsonObject(KEY_PREFERENCES)
            ?: fields.getJsonObject(KEY_RUNNER)?.getJsonObject(KEY_PREFERENCES)
        val isAssignDoubles = preferences?.getBoolean(KEY_ASSIGN_DOUBLES) ?: false
        val isAssignAlcohol = preferences?.getBoolean(KEY_ASSIGN_ALCOHOL) ?: false

        return User2(
            id = id,
            email = email,
            phone = phone,
            forename = forename,
            surname = surname,
            notification = notification,
            image = image,
            marketId = marketId,
            isVerifiedRunner = verified,
            isVerifiedPhone = verifiedPhone,
            isClockedIn = isClockedIn,
            referralCode = referralCode,
            referralUrl = referralUrl,
            cachedAt = 0L,
            isAssignDoubles = isAssignDoubles,
            isAssignAlcohol = isAssignAlcohol,
            userFlags = userFlags,
            legalFirstName = legalFirstName,
            legalLastName = legalLastName
        )
    }

    override fun serialize(
        src: User2,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ID, src.id)
        addProperty(KEY_EMAIL, src.email)
        addProperty(KEY_PHONE, src.phone)
        addProperty(KEY_FORENAME, src.forename)
        addProperty(KEY_SURNAME, src.surname)
        addProperty(KEY_NOTIFICATION, src.notification)
        addProperty(KEY_IMAGE, src.image)
        addProperty(KEY_MARKET_ID, src.marketId)
        // The verified flags are written through toInt but read with getBoolean, so a round trip
        // depends on getBoolean accepting what toInt produces; is_applicant is written as a plain
        // boolean.
        addProperty(KEY_VERIFIED_RUNNER, src.isVerifiedRunner.toInt())
        addProperty(KEY_VERIFIED_PHONE, src.isVerifiedPhone.toInt())
        addProperty(KEY_IS_APPLICANT, src.isApplicant)

        add(KEY_ACTIVE, activeJson(src))
        add(KEY_RUNNER, runnerJson(src))
        add(KEY_PREFERENCES, preferencesJson(src))
        // Gson's context serializes a null userFlags as JsonNull, so the "flags" key is written
        // even when there are no flags.
        add(KEY_USER_FLAGS, context.serialize(src.userFlags))
    }
}
