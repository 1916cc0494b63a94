/*
 * Converts WarningsErrorDTO.WarningDTO to and from a JSON object with the keys id, banner and
 * announcement. The nested banner and announcement values are passed to adapters fetched from the
 * Moshi instance when this adapter is built. fromJson reads keys in any order into locals and
 * builds the object only after the whole object has been consumed. toJson writes the three keys in
 * a fixed order.
 */
package com.nortavo.neighborfavor.runner.data.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarningsErrorDTO_WarningDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WarningsErrorDTO.WarningDTO>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "banner", "announcement")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBannerDtoAdapter: JsonAdapter<WarningsErrorDTO.BannerDto?> =
      moshi.adapter(WarningsErrorDTO.BannerDto::class.java, emptySet(), "banner")

  private val nullableAnnouncementDtoAdapter: JsonAdapter<WarningsErrorDTO.AnnouncementDto?> =
      moshi.adapter(WarningsErrorDTO.AnnouncementDto::class.java, emptySet(), "announcement")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WarningsErrorDTO.WarningDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): WarningsErrorDTO.WarningDTO {
    var id: String? = null
    var banner: WarningsErrorDTO.BannerDto? = null
    var announcement: WarningsErrorDTO.AnnouncementDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws at once instead of being treated as an absent key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // Both banner and announcement accept JSON null, and leaving the key out also leaves them
        // null.
        1 -> banner = nullableBannerDtoAdapter.fromJson(reader)
        2 -> announcement = nullableAnnouncementDtoAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1, and both its name and its value are skipped so that extra
          // fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so an object with no id key fails here with
    // missingProperty.
    return WarningsErrorDTO.WarningDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        banner = banner,
        announcement = announcement
    )
  }

  override fun toJson(writer: JsonWriter, value_: WarningsErrorDTO.WarningDTO?) {
    if (value_ == null) {
      // A null value is rejected, so callers that may pass null have to wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("banner")
    nullableBannerDtoAdapter.toJson(writer, value_.banner)
    writer.name("announcement")
    nullableAnnouncementDtoAdapter.toJson(writer, value_.announcement)
    writer.endObject()
  }
}
