/*
 * Converts RelationshipDto to and from a JSON object with "parent" and "child" fields, handing
 * each nested object to the adapters Moshi resolves for ParentDto and ChildDto. Reading accepts
 * the fields in any order and skips unknown names. It fails when either field is an explicit null
 * or is absent. Writing emits both fields in a fixed order and rejects a null RelationshipDto.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationshipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipDto>() {

    /**
     * The order of names here sets the indexes that selectName returns in fromJson: 0 is parent
     * and 1 is child.
     */
    private val options = JsonReader.Options.of("parent", "child")
    private val parentDtoAdapter = moshi.adapter<RelationshipDto.ParentDto?>(RelationshipDto.ParentDto::class.java, emptySet(), "parent")
    private val childDtoAdapter = moshi.adapter<RelationshipDto.ChildDto?>(RelationshipDto.ChildDto::class.java, emptySet(), "child")

    override fun toJson(writer: JsonWriter, value: RelationshipDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parent")
        parentDtoAdapter.toJson(writer, value.parent)
        writer.name("child")
        childDtoAdapter.toJson(writer, value.child)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RelationshipDto {
        var parent: RelationshipDto.ParentDto? = null
        var child: RelationshipDto.ChildDto? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parent = parentDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent", reader)

                1 -> child = childDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("child", "child", reader)

                -1 -> {
                    // selectName gives -1 for an unknown name, and both the name and its value
                    // must be skipped so the reader lands on the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object is read, so {"child":{}} decodes the
        // child and then throws missingProperty for parent.
        return RelationshipDto(
            parent ?: throw Util.missingProperty("parent", "parent", reader),
            child ?: throw Util.missingProperty("child", "child", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RelationshipDto)"
    }
}
