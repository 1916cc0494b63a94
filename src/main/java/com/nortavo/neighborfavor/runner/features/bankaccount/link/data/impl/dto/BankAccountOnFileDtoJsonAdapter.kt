/*
 * Converts a bank account on file between JSON and BankAccountOnFileDto. fromJson keeps each field
 * in a nullable local as keys arrive in any order. Once the object closes, it builds the DTO and
 * throws for any required field that was null or absent. toJson writes all twelve keys in a fixed
 * order and passes the three optional fields through the nullable adapter.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankAccountOnFileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankAccountOnFileDto>() {
    /**
     * The order here fixes the index that selectName returns, from id at 0 to legalLastName at 11,
     * and these indexes match the when branches below. Inserting or reordering a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type", "customer_id", "bank_name", "bank_type", "bank_last_four", "street_address",
            "postal_code", "ssn_last_four", "dob", "legalFirstName", "legalLastName")

    /**
     * The last argument is only a field name passed to Moshi; this one adapter reads and writes
     * all nine non-null fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Used for bankName, postalCode and ssnLastFour, so a JSON null for them is stored without
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bankName")

    override fun fromJson(reader: JsonReader): BankAccountOnFileDto {
        // Every local starts null, so after the loop null means the key never appeared or, for the
        // optional fields, appeared as null.
        var id: String? = null
        var type: String? = null
        var customerId: String? = null
        var bankName: String? = null
        var bankType: String? = null
        var bankLastFour: String? = null
        var streetAddress: String? = null
        var postalCode: String? = null
        var ssnLastFour: String? = null
        var dob: String? = null
        var legalFirstName: String? = null
        var legalLastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key holding a JSON null throws unexpectedNull at once. A duplicate
                // key overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                        "customer_id", reader)
                // Optional: both a JSON null and an absent key leave bankName null.
                3 -> bankName = nullableStringAdapter.fromJson(reader)
                4 -> bankType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankType",
                        "bank_type", reader)
                5 -> bankLastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankLastFour",
                        "bank_last_four", reader)
                6 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress",
                        "street_address", reader)
                7 -> postalCode = nullableStringAdapter.fromJson(reader)
                8 -> ssnLastFour = nullableStringAdapter.fromJson(reader)
                9 -> dob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob", "dob",
                        reader)
                10 -> legalFirstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("legalFirstName", "legalFirstName", reader)
                11 -> legalLastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("legalLastName", "legalLastName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // Required fields that are still null here were never sent, and missingProperty reports
        // them. For example, a body without dob reaches this point with dob null and throws for
        // "dob".
        return BankAccountOnFileDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
            bankName = bankName,
            bankType = bankType ?: throw Util.missingProperty("bankType", "bank_type", reader),
            bankLastFour = bankLastFour ?: throw Util.missingProperty("bankLastFour", "bank_last_four", reader),
            streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "street_address", reader),
            postalCode = postalCode,
            ssnLastFour = ssnLastFour,
            dob = dob ?: throw Util.missingProperty("dob", "dob", reader),
            legalFirstName = legalFirstName ?: throw Util.missingProperty("legalFirstName",
                    "legalFirstName", reader),
            legalLastName = legalLastName ?: throw Util.missingProperty("legalLastName",
                    "legalLastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankAccountOnFileDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names in the same order as the options list, so
        // reading the output back with fromJson gives an equal DTO.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("bank_type")
        stringAdapter.toJson(writer, value.bankType)
        writer.name("bank_last_four")
        stringAdapter.toJson(writer, value.bankLastFour)
        writer.name("street_address")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("ssn_last_four")
        nullableStringAdapter.toJson(writer, value.ssnLastFour)
        writer.name("dob")
        stringAdapter.toJson(writer, value.dob)
        writer.name("legalFirstName")
        stringAdapter.toJson(writer, value.legalFirstName)
        writer.name("legalLastName")
        stringAdapter.toJson(writer, value.legalLastName)
        writer.endObject()
    }

    /**
     * The capacity 42 is the length of the text built here,
     * "GeneratedJsonAdapter(BankAccountOnFileDto)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BankAccountOnFileDto").append(')') }
}
