/*
 * Converts BankAccount to and from a JSON object for Moshi. fromJson reads the keys into locals
 * and records in mask0 which of the last six properties were present. If all six were present, it
 * calls the constructor directly. Otherwise it calls, through reflection, a constructor that takes
 * the mask and uses BankAccount's own defaults for the absent properties. That constructor is
 * looked up once and cached in constructorRef, and toJson writes all ten properties under the same
 * keys.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankAccount>() {
    /**
     * The key order sets selectName's indices 0 to 9. Both the when branches and the mask bits
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("runnerId",
        "firstName", "lastName", "dob", "streetAddress", "postalCode", "ssn", "accountNumber",
        "routingNumber", "isPrimaryAccountHolder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "runnerId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "streetAddress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPrimaryAccountHolder")

    @Volatile
    private var constructorRef: Constructor<BankAccount>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BankAccount)"

    override fun fromJson(reader: JsonReader): BankAccount {
        var runnerId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dob: String? = null
        var streetAddress: String? = null
        var postalCode: String? = null
        var ssn: String? = null
        var accountNumber: String? = null
        var routingNumber: String? = null
        // false is only a placeholder. If the key is absent, bit 0x200 stays set and the
        // constructor's default is used instead.
        var isPrimaryAccountHolder: Boolean = false
        // All bits start set. Each bit from 0x10 (streetAddress, position 4) to 0x200
        // (isPrimaryAccountHolder, position 9) is cleared when its key is read, even if the value
        // is null. Bits 0 to 3, for the required properties, are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    runnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runnerId",
                            "runnerId", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "lastName", reader)
                }
                3 -> {
                    dob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob", "dob", reader)
                }
                4 -> {
                    streetAddress = nullableStringAdapter.fromJson(reader)
                    // An explicit "streetAddress": null still clears the bit, so null is passed
                    // rather than the default, unlike an absent key.
                    mask0 = mask0 and 0x000010.inv()
                }
                5 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    ssn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    routingNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    isPrimaryAccountHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPrimaryAccountHolder", "isPrimaryAccountHolder", reader)
                    mask0 = mask0 and 0x000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc0f has every bit set except bits 4 to 9, so this branch runs only when all six
        // keys appeared. Example: input with the four required keys plus only ssn leaves mask0 at
        // 0xffffffbf. That differs, so the reflective path runs and the other five properties take
        // their defaults.
        return if (mask0 == 0xfffffc0f.toInt()) {
            BankAccount(
                runnerId = runnerId ?: throw Util.missingProperty("runnerId", "runnerId", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                dob = dob ?: throw Util.missingProperty("dob", "dob", reader),
                streetAddress = streetAddress,
                postalCode = postalCode,
                ssn = ssn,
                accountNumber = accountNumber,
                routingNumber = routingNumber,
                isPrimaryAccountHolder = isPrimaryAccountHolder
            )
        } else {
            // The lookup asks for the ten property types plus an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type, which is the shape of Kotlin's default-arguments
            // constructor. getDeclaredConstructor throws if no such constructor exists, so the !!
            // below never sees null.
            val localConstructor: Constructor<BankAccount>? = this.constructorRef ?:
                    BankAccount::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. The required properties are checked first and
            // throw missingProperty if absent.
            localConstructor!!.newInstance(
                runnerId ?: throw Util.missingProperty("runnerId", "runnerId", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                dob ?: throw Util.missingProperty("dob", "dob", reader),
                streetAddress, postalCode, ssn, accountNumber, routingNumber, isPrimaryAccountHolder,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BankAccount?) {
        // A null value throws, and nullSafe() is needed to write one. Null strings follow the
        // writer's serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("runnerId")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("dob")
        stringAdapter.toJson(writer, value.dob)
        writer.name("streetAddress")
        nullableStringAdapter.toJson(writer, value.streetAddress)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("ssn")
        nullableStringAdapter.toJson(writer, value.ssn)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("routingNumber")
        nullableStringAdapter.toJson(writer, value.routingNumber)
        writer.name("isPrimaryAccountHolder")
        booleanAdapter.toJson(writer, value.isPrimaryAccountHolder)
        writer.endObject()
    }
}
