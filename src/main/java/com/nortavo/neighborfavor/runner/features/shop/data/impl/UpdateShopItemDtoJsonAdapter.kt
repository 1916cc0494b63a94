/*
 * Reads and writes UpdateShopItemDto, applying the Kotlin default for "shopped_items" when the key
 * is absent. fromJson records in a bit mask which properties it has seen. If every property was
 * present, it calls the ordinary constructor. Otherwise it calls the synthetic defaults
 * constructor through reflection and caches it for later calls. An explicit JSON null for the list
 * throws instead of falling back to the default.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateShopItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateShopItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shopped_items")

    private val listOfShoppedItemDtoAdapter: JsonAdapter<List<ShoppedItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShoppedItemDto::class.java
            ),
            emptySet(),
            "shoppedItems"
            )

    // Cached synthetic constructor that fills in defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<UpdateShopItemDto>? = null

    override fun fromJson(reader: JsonReader): UpdateShopItemDto {
        var shoppedItems: List<ShoppedItemDto>? = null
        // Bit i stays 1 while property i has not been read, so -1 means nothing has been read yet.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shoppedItems = listOfShoppedItemDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shoppedItems",
                            "shopped_items", reader
                        )
                    // Clears bit 0, so after shopped_items is read, mask0 becomes 0xfffffffe,
                    // which is -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties present: use the primary constructor
        if (mask0 == 0xfffffffe.toInt()) {
            return UpdateShopItemDto(
                shoppedItems = shoppedItems as List<ShoppedItemDto>
            )
        }

        // The volatile field is read once into a local. Two threads racing here may both look the
        // constructor up, which only repeats the same lookup.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The signature is (List, int mask, marker). A set bit in the mask tells the
            // constructor to use that parameter's default.
            constructorRef = UpdateShopItemDto::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }

        // For example, {} leaves mask0 at -1, so shoppedItems is passed as null and bit 0 makes
        // the constructor substitute emptyList().
        return constructorRef.newInstance(
            shoppedItems,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateShopItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shopped_items")
        listOfShoppedItemDtoAdapter.toJson(writer, value_.shoppedItems)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateShopItemDto"})"
}
