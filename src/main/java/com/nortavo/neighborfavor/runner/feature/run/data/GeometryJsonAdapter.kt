/*
 * Reads and writes Geometry as a JSON object with the keys "type" and "coordinates". A string
 * adapter and a nested array adapter are fetched from Moshi in the constructor. fromJson fills
 * nullable locals key by key and builds the Geometry only after endObject, so missing keys are
 * reported at that point. toJson writes both keys in declaration order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeometryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Geometry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Three levels of Types.arrayOf over the boxed Double match the JSON shape, so
     * [[[1.0,2.0],[3.0,4.0]]] reads as one outer element that holds two pairs. javaObjectType is
     * used because Array<Double> holds boxed elements.
     */
    private val arrayOfArrayOfArrayOfDoubleAdapter: JsonAdapter<Array<Array<Array<Double>>>> = moshi.adapter(Types.arrayOf(Types.arrayOf(Types.arrayOf(Double::class.javaObjectType))), emptySet(), "coordinates")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Geometry").append(')')
    }

    override fun fromJson(reader: JsonReader): Geometry {
        var type: String? = null
        var coordinates: Array<Array<Array<Double>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An explicit "coordinates": null throws here, because Geometry's coordinates
                // parameter cannot hold null.
                1 -> coordinates = arrayOfArrayOfArrayOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
            }
        }
        reader.endObject()
        return Geometry(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Geometry?) {
        // A null value is refused instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        arrayOfArrayOfArrayOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
