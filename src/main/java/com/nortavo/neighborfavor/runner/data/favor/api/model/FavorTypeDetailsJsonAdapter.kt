/*
 * Reads and writes FavorTypeDetails as a JSON object with four snake_case keys, passing each value
 * to a Moshi adapter built once in the constructor. fromJson matches names by index through
 * options and skips unknown keys. It also records in mask0 which of the two optional fields
 * arrived. If both arrived, it calls the primary constructor. Otherwise it calls Kotlin's defaults
 * constructor, found by reflection and cached, so missing fields take their declared defaults.
 * toJson writes all four keys every time.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavorTypeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FavorTypeDetails>() {
  /**
   * The order here fixes the when branches: 0 favor_subtype, 1 place_order_preferred_type, 2
   * is_contactless_delivery, 3 product_line.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("favor_subtype", "place_order_preferred_type", "is_contactless_delivery", "product_line")

  private val favorSubTypeAdapter: JsonAdapter<FavorSubType> = moshi.adapter(FavorSubType::class.java,
      emptySet(), "favorSubType")

  private val nullableFavorPlaceOrderPreferredTypeAdapter:
      JsonAdapter<FavorPlaceOrderPreferredType?> =
      moshi.adapter(FavorPlaceOrderPreferredType::class.java, emptySet(), "placeOrderPreferredType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isContactless")

  private val nullableProductLineAdapter: JsonAdapter<ProductLine?> =
      moshi.adapter(ProductLine::class.java, emptySet(), "productLine")

  /**
   * Volatile so other threads see a constructor that one thread has looked up; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FavorTypeDetails>? = null

  override fun fromJson(reader: JsonReader): FavorTypeDetails {
    var favorSubType: FavorSubType? = null
    var placeOrderPreferredType: FavorPlaceOrderPreferredType? = null
    var isContactless: Boolean? = null
    var productLine: ProductLine? = null
    // Every bit starts set, meaning each parameter takes its default. Reading a field clears its
    // bit: bit 1 (value 2) for placeOrderPreferredType and bit 3 (value 8) for productLine.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of being stored, because the subtype is
        // required.
        0 -> favorSubType = favorSubTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("favorSubType", "favor_subtype", reader)
        1 -> {
          placeOrderPreferredType = nullableFavorPlaceOrderPreferredTypeAdapter.fromJson(reader)
          // $mask 0xfffffffd
          mask0 = mask0 and 2.inv()
        }
        2 -> isContactless = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isContactless", "is_contactless_delivery", reader)
        3 -> {
          productLine = nullableProductLineAdapter.fromJson(reader)
          // $mask 0xfffffff7
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus 2 minus 8 is 0xfffffff5 (-11), which means both optional fields were read and no
    // defaults are needed.
    if (mask0 == 0xfffffff5.toInt()) {
      return FavorTypeDetails(
          favorSubType = favorSubType ?: throw Util.missingProperty("favorSubType", "favor_subtype",
              reader),
          placeOrderPreferredType = placeOrderPreferredType,
          isContactless = isContactless ?: throw Util.missingProperty("isContactless",
              "is_contactless_delivery", reader),
          productLine = productLine
      )
    } else {
      // The parameter list is the four fields, then the Int mask, then the marker type, matching
      // the signature Kotlin generates for constructors with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FavorTypeDetails> = constructorRef ?:
      FavorTypeDetails::class.java.getDeclaredConstructor(FavorSubType::class.java,
          FavorPlaceOrderPreferredType::class.java, Boolean::class.javaPrimitiveType,
          ProductLine::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      // Required fields are still checked here. mask0 tells the constructor which arguments to
      // replace with defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          favorSubType ?: throw Util.missingProperty("favorSubType", "favor_subtype", reader),
          placeOrderPreferredType,
          isContactless ?: throw Util.missingProperty("isContactless", "is_contactless_delivery",
              reader),
          productLine,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavorTypeDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favor_subtype")
    favorSubTypeAdapter.toJson(writer, value_.favorSubType)
    writer.name("place_order_preferred_type")
    nullableFavorPlaceOrderPreferredTypeAdapter.toJson(writer, value_.placeOrderPreferredType)
    writer.name("is_contactless_delivery")
    booleanAdapter.toJson(writer, value_.isContactless)
    writer.name("product_line")
    nullableProductLineAdapter.toJson(writer, value_.productLine)
    writer.endObject()
  }

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(FavorTypeDetails)".
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FavorTypeDetails").append(')')
  }
}
