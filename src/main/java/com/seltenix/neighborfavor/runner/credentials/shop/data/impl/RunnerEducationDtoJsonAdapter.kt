/*
 * Reads and writes RunnerEducationDto as a JSON object with the keys status and url. fromJson
 * walks the keys, keeps matched values in locals and builds the DTO at the end, while toJson
 * writes both keys in a fixed order. status must be present and non-null, but url may be absent or
 * null.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RunnerEducationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunnerEducationDto>() {
    /**
     * The order of the keys sets the indices selectName returns: 0 is status and 1 is url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "url")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): RunnerEducationDto {
        var status: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                "status", reader)
            // There is no null check here, so a missing or null url leaves the DTO's url null.
            1 -> url = urlAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping the value keeps the reader aligned. For example, {"status":"done","x":1}
              // yields status done and url null.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return RunnerEducationDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            url = url
        )
      }
    
      override fun toJson(writer: JsonWriter, value_: RunnerEducationDto?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
      }
    
      override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RunnerEducationDto").append(')')
      }
    }
