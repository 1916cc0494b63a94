/*
 * Converts CustomerContactPreference to and from a JSON object keyed contact_type, message and
 * icon_url. contact_type is required, and fromJson fails when it is explicitly null or absent.
 * message and icon_url may be null or missing, and unknown keys are skipped. toJson writes all
 * three keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerContactPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerContactPreference>() {
	private val options: JsonReader.Options = JsonReader.Options.of("contact_type", "message", "icon_url")

	private val contactTypeAdapter: JsonAdapter<CustomerContactPreference.ContactType> =
		moshi.adapter(CustomerContactPreference.ContactType::class.java, emptySet(), "contactType")

	/**
	 * One adapter serves both message and icon_url, since both are nullable strings.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "message")

	override fun fromJson(reader: JsonReader): CustomerContactPreference {
		reader.beginObject()
		var contactType: CustomerContactPreference.ContactType? = null
		var message: String? = null
		var iconUrl: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null is rejected here with unexpectedNull, which is distinct
				// from the key being absent.
				0 -> contactType = contactTypeAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("contactType", "contact_type", reader)
				1 -> message = nullableStringAdapter.fromJson(reader)
				2 -> iconUrl = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If contactType is still null here, the key never appeared, so missingProperty is thrown
		// after the whole object has been consumed.
		return CustomerContactPreference(
			contactType ?: throw Util.missingProperty("contactType", "contact_type", reader),
			message,
			iconUrl
		)
	}

	override fun toJson(writer: JsonWriter, value_: CustomerContactPreference?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("contact_type")
		contactTypeAdapter.toJson(writer, value_.contactType)
		writer.name("message")
		nullableStringAdapter.toJson(writer, value_.message)
		writer.name("icon_url")
		nullableStringAdapter.toJson(writer, value_.iconUrl)
		writer.endObject()
	}

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("CustomerContactPreference").append(')')
	}
}
