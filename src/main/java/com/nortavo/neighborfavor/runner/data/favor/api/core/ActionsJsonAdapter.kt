/*
 * Reads and writes Actions as a JSON object with snake_case keys, handing each field to a nullable
 * adapter obtained from Moshi. fromJson collects the fields into locals and records in a bit mask
 * which defaulted fields appeared. When all of them appeared it calls the primary constructor;
 * otherwise it calls a reflective synthetic constructor that applies the declared defaults to the
 * missing ones. toJson always writes all five keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.core

import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
	/**
	 * Caches the reflective default-argument constructor. Volatile makes a value set by one thread
	 * visible to the others, and a race only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<Actions>? = null

	/**
	 * The index of each name here is the case number used in the when of fromJson.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("title", "type", "contact_options", "url", "callback_url")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "title")

	private val nullableActionTypeAdapter: JsonAdapter<ActionType?> =
		moshi.adapter(ActionType::class.java, emptySet(), "type")

	private val nullableListOfContactOptionAdapter: JsonAdapter<List<ContactOption>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, ContactOption::class.java), emptySet(), "contactOptions")

	override fun fromJson(reader: JsonReader): Actions {
		reader.beginObject()
		var title: String? = null
		var type: ActionType? = null
		var contactOptions: List<ContactOption>? = null
		var url: String? = null
		var callbackUrl: String? = null
		// Each cleared bit marks a property with a default value that was read from the JSON
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// title and type have no default, so they need no mask bit and stay null when
				// absent.
				0 -> title = nullableStringAdapter.fromJson(reader)
				1 -> type = nullableActionTypeAdapter.fromJson(reader)
				2 -> {
					contactOptions = nullableListOfContactOptionAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 2).inv()
				}
				3 -> {
					url = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 3).inv()
				}
				4 -> {
					callbackUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 4).inv()
				}
				-1 -> {
					// Unknown keys give -1 and are skipped together with their value, so extra
					// fields in the JSON are ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All properties with defaults were present, so the primary constructor can be used directly
		if (mask0 == 0xffffffe3.toInt()) {
			return Actions(title, type, contactOptions, url, callbackUrl)
		}
		// Reached when some defaulted field is missing. For example, if only url is absent, mask0
		// ends as 0xffffffeb; the synthetic constructor uses the set bits to fill in defaults and
		// takes a trailing marker argument.
		val localConstructor: Constructor<Actions> = this.constructorRef
			?: Actions::class.java.getDeclaredConstructor(
				String::class.java,
				ActionType::class.java,
				List::class.java,
				String::class.java,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }
		return localConstructor.newInstance(title, type, contactOptions, url, callbackUrl, mask0, null)
	}

	override fun toJson(writer: JsonWriter, value_: Actions?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		nullableStringAdapter.toJson(writer, value_.title)
		writer.name("type")
		nullableActionTypeAdapter.toJson(writer, value_.type)
		writer.name("contact_options")
		nullableListOfContactOptionAdapter.toJson(writer, value_.contactOptions)
		writer.name("url")
		nullableStringAdapter.toJson(writer, value_.url)
		writer.name("callback_url")
		nullableStringAdapter.toJson(writer, value_.callbackUrl)
		writer.endObject()
	}

	override fun toString(): String = buildString(29) {
		append("GeneratedJsonAdapter(").append("Actions").append(')')
	}
}
