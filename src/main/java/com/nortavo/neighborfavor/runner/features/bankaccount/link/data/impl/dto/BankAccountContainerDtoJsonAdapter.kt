/*
 * Reads and writes the container JSON object and hands the single bank_account value to the
 * account adapter that Moshi supplies. fromJson walks the object's names, keeps only bank_account
 * and skips every other key. It fails if that key is null or absent. toJson writes that one key
 * back.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankAccountContainerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankAccountContainerDto>() {
    /**
     * Index 0 in this list is what selectName returns for bank_account; any name not listed
     * returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bank_account")

    private val bankAccountOnFileDtoAdapter: JsonAdapter<BankAccountOnFileDto> =
            moshi.adapter(BankAccountOnFileDto::class.java, emptySet(), "bankAccount")

    override fun fromJson(reader: JsonReader): BankAccountContainerDto {
        var bankAccount: BankAccountOnFileDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for bank_account throws right away, before the missing-property
                // check after the loop.
                0 -> bankAccount = bankAccountOnFileDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bankAccount", "bank_account", reader)
                else -> {
                    // Any other name is skipped together with its whole value, so extra keys in
                    // the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankAccountContainerDto(bankAccount = bankAccount ?: throw
        Util.missingProperty("bankAccount", "bank_account", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankAccountContainerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_account")
        bankAccountOnFileDtoAdapter.toJson(writer, value.bankAccount)
        writer.endObject()
    }

    /**
     * The capacity 45 is the length of the text built here,
     * "GeneratedJsonAdapter(BankAccountContainerDto)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BankAccountContainerDto").append(')') }
}
