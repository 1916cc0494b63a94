/*
 * Converts OrderItem to and from JSON with Moshi, using one delegate adapter per property type,
 * each created once at construction. Reading walks the object once and matches each key by index
 * against a fixed name list. It stores values in locals and tracks in mask0 which defaulted
 * parameters were seen. After the object ends, required fields are checked, then the item is built
 * either through the plain constructor, when every defaulted parameter was present, or through a
 * reflectively found defaults constructor cached in constructorRef. Writing emits every property
 * under its JSON key in a fixed order.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItem>() {

    /**
     * Key order here fixes the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts every branch below and both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description",
            "menu_item_id", "updated_price", "displayed_price", "pick_status",
            "pick_status_icon_url",
            "status", "quantity", "options", "instructions", "size")

    /**
     * Shared by both required string fields, id and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by menuItemId, pickStatusIconUrl and instructions, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "menuItemId")

    /**
     * The boxed Long type lets this adapter yield null; it is shared by updatedPrice and
     * displayedPrice.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "updatedPrice")

    private val nullableOrderItemPickStatusAdapter: JsonAdapter<OrderItemPickStatus?> =
            moshi.adapter<OrderItemPickStatus?>(OrderItemPickStatus::class.java, emptySet(),
            "pickStatus")

    private val listOfOrderItemStatusAdapter: JsonAdapter<List<OrderItemStatus>> =
            moshi.adapter<List<OrderItemStatus>>(Types.newParameterizedType(List::class.java,
            OrderItemStatus::class.java
            ), emptySet(), "statusList")

    /**
     * Boxed Int, so an explicit JSON null for quantity yields null rather than the default 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "quantityDto")

    private val nullableListOfOrderItemOptionAdapter:
            JsonAdapter<List<OrderItemOption>?> = moshi.adapter<List<OrderItemOption>?>(
            Types.newParameterizedType(
            List::class.java,
            OrderItemOption::class.java
    ), emptySet(), "options")

    private val nullableOrderItemSizeAdapter: JsonAdapter<OrderItemSize?> =
            moshi.adapter<OrderItemSize?>(OrderItemSize::class.java, emptySet(), "size")

    @Volatile
    private var constructorRef: Constructor<OrderItem>? = null

    /**
     * Capacity 31 is exactly the length of the label built below.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OrderItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderItem {
        var id: String? = null
        var description: String? = null
        var menuItemId: String? = null
        var updatedPrice: Long? = null
        var displayedPrice: Long? = null
        var pickStatus: OrderItemPickStatus? = null
        var pickStatusIconUrl: String? = null
        var statusList: List<OrderItemStatus>? = null
        var quantityDto: Int? = null
        var options: List<OrderItemOption>? = null
        var instructions: String? = null
        var size: OrderItemSize? = null
        // Bits 8 to 11 stand for quantityDto, options, instructions and size, the constructor
        // parameters at those positions that have defaults; a bit that is still set means that key
        // was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into the options list, or -1 for an unknown
            // name; this.options is needed because the local options variable shadows the field.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails at once with unexpectedNull, while an absent key is
                    // caught after the loop by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                }
                2 -> {
                    menuItemId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    updatedPrice = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    displayedPrice = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    pickStatus = nullableOrderItemPickStatusAdapter.fromJson(reader)
                }
                6 -> {
                    pickStatusIconUrl = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    statusList = listOfOrderItemStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusList",
                        "status", reader)
                }
                8 -> {
                    // An explicit null still counts as present and clears the bit, so quantityDto
                    // stays null instead of taking the default 0.
                    quantityDto = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    options = nullableListOfOrderItemOptionAdapter.fromJson(reader)
                    // This clears bit 9; as with quantity, a JSON null here keeps options null
                    // rather than an empty list.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    size = nullableOrderItemSizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // The two are equal only when bits 8 to 11 are all cleared. For example, JSON lacking
        // quantity and size leaves bits 8 and 11 set, so mask0 is 0xfffff9ff and the defaults path
        // runs.
        if (mask0 == 0xfffff0ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                reader),
                menuItemId = menuItemId ,
                updatedPrice = updatedPrice,
                displayedPrice = displayedPrice ,
                pickStatus = pickStatus,
                pickStatusIconUrl = pickStatusIconUrl,
                statusList = statusList ?: throw Util.missingProperty("statusList",
                    "status", reader),
                quantityDto = quantityDto,
                options = options,
                instructions = instructions ,
                size = size
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderItem> =
                constructorRef ?: OrderItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, OrderItemPickStatus::class.java,
                    String::class.java, List::class.java, Int::class.javaObjectType,
                    List::class.java, String::class.java,
                    OrderItemSize::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The extra mask0 argument tells the defaults constructor which parameters to replace
            // with their declared defaults: quantity 0, options an empty list, and instructions
            // and size null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                description ?: throw Util.missingProperty("description", "description",
                reader),
                menuItemId,
                updatedPrice,
                displayedPrice ,
                pickStatus,
                pickStatusIconUrl,
                statusList ?: throw Util.missingProperty("statusList", "status", reader),
                quantityDto,
                options,
                instructions,
                size,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderItem?) {
        // Rejects null instead of writing JSON null; callers that want null output must use the
        // nullSafe wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in constructor order, nulls included; whether null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("menu_item_id")
        nullableStringAdapter.toJson(writer, value.menuItemId)
        writer.name("updated_price")
        nullableLongAdapter.toJson(writer, value.updatedPrice)
        writer.name("displayed_price")
        nullableLongAdapter.toJson(writer, value.displayedPrice)
        writer.name("pick_status")
        nullableOrderItemPickStatusAdapter.toJson(writer, value.pickStatus)
        writer.name("pick_status_icon_url")
        nullableStringAdapter.toJson(writer, value.pickStatusIconUrl)
        writer.name("status")
        listOfOrderItemStatusAdapter.toJson(writer, value.statusList)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantityDto)
        writer.name("options")
        nullableListOfOrderItemOptionAdapter.toJson(writer, value.options)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("size")
        nullableOrderItemSizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }
}
