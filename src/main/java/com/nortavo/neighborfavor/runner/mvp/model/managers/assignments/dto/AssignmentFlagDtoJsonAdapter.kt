/*
 * Reads and writes AssignmentFlagDto as a JSON object with two required string keys, title and
 * image_url. One shared string adapter serves both fields. fromJson gathers the values in nullable
 * locals, skips unknown keys and builds the DTO only after the object closes, while toJson writes
 * both keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AssignmentFlagDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentFlagDto>() {
  /**
   * Index 0 is title and index 1 is image_url, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): AssignmentFlagDto {
    reader.beginObject()
    var title: String? = null
    var imageUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null and fails here with missingProperty. An
    // explicit JSON null has already failed inside the loop.
    return AssignmentFlagDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssignmentFlagDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 prefix characters, plus 17 for the class name, plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AssignmentFlagDto").append(')')
    }
}
