/*
 * Converts the list-of-accounts JSON object to and from BankAccountsOnFileDto, passing each
 * element to the BankAccountOnFileDto adapter through a List adapter from Moshi. Unlike the
 * container, the bank_accounts key is optional, so an absent or null value yields a null list
 * without any error.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BankAccountsOnFileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankAccountsOnFileDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bank_accounts")

    /**
     * Built with Types.newParameterizedType so Moshi resolves List<BankAccountOnFileDto> rather
     * than a raw List. Any element missing a required field aborts the whole read.
     */
    private val nullableListOfBankAccountOnFileDtoAdapter: JsonAdapter<List<BankAccountOnFileDto>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            BankAccountOnFileDto::class.java), emptySet(), "bankAccounts")

    override fun fromJson(reader: JsonReader): BankAccountsOnFileDto {
        var bankAccounts: List<BankAccountOnFileDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankAccounts = nullableListOfBankAccountOnFileDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check here, so {} and a null bank_accounts both give a null
        // list, while [] gives an empty list.
        return BankAccountsOnFileDto(bankAccounts = bankAccounts)
    }

    override fun toJson(writer: JsonWriter, value: BankAccountsOnFileDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_accounts")
        nullableListOfBankAccountOnFileDtoAdapter.toJson(writer, value.bankAccounts)
        writer.endObject()
    }

    /**
     * The capacity 43 is the length of the text built here,
     * "GeneratedJsonAdapter(BankAccountsOnFileDto)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BankAccountsOnFileDto").append(')') }
}
