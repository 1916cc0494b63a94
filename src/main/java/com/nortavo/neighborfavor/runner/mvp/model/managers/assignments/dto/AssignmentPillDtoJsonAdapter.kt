/*
 * Converts AssignmentPillDto to and from a JSON object with the keys "id", "title" and
 * "image_url". fromJson reads the keys in any order into locals and skips unknown keys. It builds
 * the DTO only after endObject, so a required key may appear anywhere in the object. toJson writes
 * all three keys back in a fixed order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignmentPillDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentPillDto>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0, 1
   * and 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, SetUtils.emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, SetUtils.emptySet(), "title")

  override fun fromJson(reader: JsonReader): AssignmentPillDto {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for title or image_url fails here, while an absent key fails only
        // when the DTO is built; a repeated key overwrites the earlier value.
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentPillDto(
        id = id,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssignmentPillDto?) {
    if (value_ == null) {
      // A caller who wants null handled must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for "AssignmentPillDto" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AssignmentPillDto").append(')')
  }
}
