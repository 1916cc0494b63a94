/*
 * Converts NeighborhoodHealthFlagDto to and from a JSON object with the keys id, icon_url and
 * details. Reading stores each known key in a nullable local and skips any other key. It builds
 * the DTO only after the object is closed, so a key that is missing or null fails. Writing emits
 * all three keys in a fixed order. The two strings share one String adapter, and details goes
 * through the adapter Moshi returns for the nested type.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthFlagDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NeighborhoodHealthFlagDto>() {
  /**
   * The order of the keys here sets the indices that selectName returns: id is 0, icon_url is 1
   * and details is 2, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon_url", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val detailsAdapter: JsonAdapter<NeighborhoodHealthFlagDetailsDto> =
      moshi.adapter(NeighborhoodHealthFlagDetailsDto::class.java, emptySet(), "details")

  override fun toString(): String = "GeneratedJsonAdapter(${"NeighborhoodHealthFlagDto"})"

  override fun fromJson(reader: JsonReader): NeighborhoodHealthFlagDto {
    var id: String? = null
    var iconUrl: String? = null
    var details: NeighborhoodHealthFlagDetailsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins, and each branch rejects a
      // JSON null at once.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_url",
            "icon_url", reader)
        2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so an object with no details key fails here and not inside
    // the loop.
    return NeighborhoodHealthFlagDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        icon_url = iconUrl ?: throw Util.missingProperty("icon_url", "icon_url", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthFlagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value_.icon_url)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
