/*
 * Moshi adapter for BankAccountContainerJson, which hands the single bank_account key to the
 * BankAccountDto adapter and ignores every other key.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BankAccountContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountContainerJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bank_account")

    private val nullableBankAccountDtoAdapter: JsonAdapter<BankAccountDto?> =
        moshi.adapter(BankAccountDto::class.java, emptySet(), "bankAccount")

    public override fun fromJson(reader: JsonReader): BankAccountContainerJson {
        // Stays null when bank_account is absent or explicitly null, so fromJson then returns a
        // container without an account rather than failing.
        var bankAccount: BankAccountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankAccount = nullableBankAccountDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No mask or reflective constructor is needed because the only property is always passed
        // explicitly.
        return BankAccountContainerJson(
            bankAccount = bankAccount,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankAccountContainerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_account")
        // A null bankAccount goes to the nullable adapter, so writing such a container does not
        // throw.
        nullableBankAccountDtoAdapter.toJson(writer, value_.bankAccount)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity 46 is the exact length of the built string.
        return buildString(46) {
            append("GeneratedJsonAdapter").append('(').append("BankAccountContainerJson").append(
                ')'
            )
        }
    }
}
