/*
 * Reads and writes OrderItemOption as a JSON object with keys id, name, quantity,
 * option_group_name and options, where options holds a nested list of the same type. fromJson
 * stores each recognised key in a local and uses a bitmask to record whether quantity and options
 * appeared. After the object closes it takes one of two paths: the plain constructor when both
 * keys were present, or the Kotlin default-argument constructor, found once by reflection and
 * cached, when either was absent. On both paths id, name and option_group_name must be present and
 * non-null. toJson writes all five keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemOption>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "quantity",
            "option_group_name", "options")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, SetUtils.emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, SetUtils.emptySet(), "quantity")

    private val nullableListOfOrderItemOptionAdapter:
            JsonAdapter<List<OrderItemOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderItemOption::class.java), SetUtils.emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<OrderItemOption>? = null

    override fun fromJson(reader: JsonReader): OrderItemOption {
        var id: String? = null
        var name: String? = null
        var quantity: Int? = null
        var optionGroupName: String? = null
        var options: List<OrderItemOption>? = null

        // Starts with all bits set. Reading quantity (parameter index 2) clears 0x4 and reading
        // options (index 4) clears 0x10, and these are the only bits this code changes.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id = id ?: throw Util.unexpectedNull("id", "id", reader)

                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    name = name ?: throw Util.unexpectedNull("name", "name", reader)

                }
                2 -> {
                    // An explicit JSON null still clears the bit, so null is passed in place of
                    // the parameter's default.
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    optionGroupName = stringAdapter.fromJson(reader)
                    optionGroupName = optionGroupName ?:
                            throw Util.unexpectedNull("optionGroupName",
                                    "option_group_name", reader)

                }
                4 -> {
                    options = nullableListOfOrderItemOptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffeb is -1 with 0x4 and 0x10 cleared, so this holds only when both quantity and
        // options appeared; for example, quantity without options leaves 0xfffffffb and takes the
        // reflective path.
        if (mask == 0xffffffeb.toInt()) {
            // All parameters with defaults are set, we can call the constructor
            id = id ?: throw Util.missingProperty("id", "id", reader)
            name = name ?: throw Util.missingProperty("name", "name", reader)
            optionGroupName = optionGroupName ?:
                    throw Util.missingProperty("optionGroupName", "option_group_name",
                            reader)
            return OrderItemOption(
                    id,
                    name,
                    quantity,
                    optionGroupName,
                    options
            )
        }

        // Some parameters with defaults are missing, we need to use the reflective constructor
        val localConstructor: Constructor<OrderItemOption> = this.constructorRef ?:
                OrderItemOption::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required parameters must be present
        id = id ?: throw Util.missingProperty("id", "id", reader)
        name = name ?: throw Util.missingProperty("name", "name", reader)
        optionGroupName = optionGroupName ?:
                throw Util.missingProperty("optionGroupName", "option_group_name", reader)

        // The mask goes to the default-argument constructor, where a still-set bit for quantity or
        // options makes it use that parameter's default; the trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            id,
            name,
            quantity,
            optionGroupName,
            options,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderItemOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.name("option_group_name")
        stringAdapter.toJson(writer, value_.optionGroupName)

        writer.name("options")
        nullableListOfOrderItemOptionAdapter.toJson(writer, value_.options)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OrderItemOption").append(')') }
}
