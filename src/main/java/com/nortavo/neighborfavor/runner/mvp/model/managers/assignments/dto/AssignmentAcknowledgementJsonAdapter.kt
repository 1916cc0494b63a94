/*
 * Converts AssignmentAcknowledgement to and from a JSON object with Moshi. Each field is handed to
 * a String or AcknowledgementType adapter, and both adapters are fetched once from the Moshi
 * instance when this adapter is built. fromJson accepts the object's keys in any order by matching
 * them against a prebuilt options table. It builds the data class only after the object closes, so
 * a missing or null field raises an error instead of yielding a half-filled value. toJson writes
 * both keys in a fixed order and rejects a null value outright.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignmentAcknowledgementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignmentAcknowledgement>() {
  /**
   * The order here sets the branch numbers in fromJson: 0 is assignment_id and 1 is
   * acknowledgement_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignment_id",
      "acknowledgement_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assignmentId")

  private val acknowledgementTypeAdapter: JsonAdapter<AcknowledgementType> =
      moshi.adapter(AcknowledgementType::class.java, emptySet(), "acknowledgementType")

  public override fun fromJson(reader: JsonReader): AssignmentAcknowledgement {
    var assignmentId: String? = null
    var acknowledgementType: AcknowledgementType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is caught after endObject. A
        // repeated key overwrites the earlier value.
        0 -> assignmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignmentId",
            "assignment_id", reader)
        1 -> acknowledgementType = acknowledgementTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledgementType",
            "acknowledgement_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssignmentAcknowledgement(
        assignmentId = assignmentId ?: throw Util.missingProperty("assignmentId", "assignment_id",
            reader),
        acknowledgementType = acknowledgementType ?: throw Util.missingProperty("acknowledgementType",
            "acknowledgement_type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssignmentAcknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignment_id")
    stringAdapter.toJson(writer, value_.assignmentId)
    writer.name("acknowledgement_type")
    acknowledgementTypeAdapter.toJson(writer, value_.acknowledgementType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AssignmentAcknowledgement").append(')') }
}
