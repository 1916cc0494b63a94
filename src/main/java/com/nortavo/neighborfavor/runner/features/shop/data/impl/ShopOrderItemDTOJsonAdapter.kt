/*
 * Converts ShopOrderItemDTO to and from JSON with Moshi. The constructor looks up one delegate
 * adapter per distinct value type, and fromJson and toJson share those delegates with the options
 * table. Reading collects each key into a nullable local and builds the DTO only after the object
 * closes, so every required property is checked once at the end. Writing emits all twenty keys in
 * the same order as the options list.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopOrderItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopOrderItemDTO>() {

  /**
   * The position of each name here is the index selectName returns, and fromJson's branches 0 to
   * 19 depend on it. Inserting or reordering a name means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "substitution_preference",
      "shopping_sequence", "image_url", "quantity",
      "unit", "location", "description", "size", "average_weight", "in_stock", "category", "upcs", "spec",
      "require_id_check", "notes", "shop_unit", "shopper_pick_method", "special_instructions", "tips_ref")

  /**
   * Shared by id, unit, description, shop_unit and shopper_pick_method. A JSON null read through
   * it comes back as null, which the callers turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableSubstitutionPreferenceDTOAdapter: JsonAdapter<SubstitutionPreferenceDTO?> =
      moshi.adapter(SubstitutionPreferenceDTO::class.java, emptySet(), "substitutionPreference")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "shoppingSequence")

  /**
   * Same String lookup as stringAdapter but typed nullable, shared by image_url, size,
   * average_weight, category, notes and tips_ref. A JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
      "quantity")

  private val nullableShopLocationDTOAdapter: JsonAdapter<ShopLocationDTO?> =
      moshi.adapter(ShopLocationDTO::class.java, emptySet(), "location")

  /**
   * Shared by in_stock and require_id_check.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "inStock")

  /**
   * The parameterized type is needed because List<String> has no class object of its own. Shared
   * by upcs and special_instructions.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "upcs")

  private val nullableSpecDTOAdapter: JsonAdapter<SpecDTO?> = moshi.adapter(SpecDTO::class.java, emptySet(),
      "spec")

  /**
   * A capacity of 38 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 16 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShopOrderItemDTO").append(')') }

  /**
   * A null local means the key has not been seen yet. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ShopOrderItemDTO {
    var id: String? = null
    var substitutionPreference: SubstitutionPreferenceDTO? = null
    var shoppingSequence: Int? = null
    var imageUrl: String? = null
    var quantity: Float? = null
    var unit: String? = null
    var location: ShopLocationDTO? = null
    var description: String? = null
    var size: String? = null
    var averageWeight: String? = null
    var inStock: Boolean? = null
    var category: String? = null
    var upcs: List<String>? = null
    var spec: SpecDTO? = null
    var requireIdCheck: Boolean? = null
    var notes: String? = null
    var shopUnit: String? = null
    var pickMethod: String? = null
    var specialInstructions: List<String>? = null
    var tipsRefId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 when the key
      // is not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next loop pass would read the
          // value as if it were a key.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null fails here with unexpectedNull. A key that is
          // absent fails after the loop with missingProperty, so the two errors tell the two cases
          // apart.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // For nullable fields, an explicit JSON null and an absent key give the same result.
          substitutionPreference = nullableSubstitutionPreferenceDTOAdapter.fromJson(reader)
        }
        2 -> {
          shoppingSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingSequence",
              "shopping_sequence", reader)
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          quantity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
              reader)
        }
        5 -> {
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
        }
        6 -> {
          location = nullableShopLocationDTOAdapter.fromJson(reader)
        }
        7 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        8 -> {
          size = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          averageWeight = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          inStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inStock", "in_stock",
              reader)
        }
        11 -> {
          category = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          // An empty array is accepted as an empty list; only null or absence is rejected.
          upcs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcs", "upcs", reader)
        }
        13 -> {
          spec = nullableSpecDTOAdapter.fromJson(reader)
        }
        14 -> {
          requireIdCheck = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireIdCheck",
              "require_id_check", reader)
        }
        15 -> {
          notes = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          shopUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopUnit", "shop_unit",
              reader)
        }
        17 -> {
          pickMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickMethod",
              "shopper_pick_method", reader)
        }
        18 -> {
          specialInstructions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "specialInstructions", "special_instructions", reader)
        }
        19 -> {
          tipsRefId = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    // Closing the object first leaves the reader past this item before any missing-property error
    // is thrown.
    reader.endObject()
    // Required values are checked in argument order, so the first gap reported wins. For example,
    // a payload lacking both unit and upcs fails on unit.
    return ShopOrderItemDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        substitutionPreference = substitutionPreference,
        shoppingSequence = shoppingSequence ?: throw Util.missingProperty("shoppingSequence",
            "shopping_sequence", reader),
        imageUrl = imageUrl,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        location = location,
        description = description ?: throw Util.missingProperty("description", "description", reader),
        size = size,
        averageWeight = averageWeight,
        inStock = inStock ?: throw Util.missingProperty("inStock", "in_stock", reader),
        category = category,
        upcs = upcs ?: throw Util.missingProperty("upcs", "upcs", reader),
        spec = spec,
        requireIdCheck = requireIdCheck ?: throw Util.missingProperty("requireIdCheck", "require_id_check",
            reader),
        notes = notes,
        shopUnit = shopUnit ?: throw Util.missingProperty("shopUnit", "shop_unit", reader),
        pickMethod = pickMethod ?: throw Util.missingProperty("pickMethod", "shopper_pick_method", reader),
        specialInstructions = specialInstructions ?: throw Util.missingProperty("specialInstructions",
            "special_instructions", reader),
        tipsRefId = tipsRefId
    )
  }

  /**
   * A null DTO is rejected outright; callers that need to write null must use the nullSafe wrapper
   * the message names.
   */
  override fun toJson(writer: JsonWriter, value: ShopOrderItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, nullable ones included, so parsing this output
    // restores every property.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("substitution_preference")
    nullableSubstitutionPreferenceDTOAdapter.toJson(writer, value.substitutionPreference)
    writer.name("shopping_sequence")
    intAdapter.toJson(writer, value.shoppingSequence)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("quantity")
    floatAdapter.toJson(writer, value.quantity)
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("location")
    nullableShopLocationDTOAdapter.toJson(writer, value.location)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value.size)
    writer.name("average_weight")
    nullableStringAdapter.toJson(writer, value.averageWeight)
    writer.name("in_stock")
    booleanAdapter.toJson(writer, value.inStock)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("upcs")
    listOfStringAdapter.toJson(writer, value.upcs)
    writer.name("spec")
    nullableSpecDTOAdapter.toJson(writer, value.spec)
    writer.name("require_id_check")
    booleanAdapter.toJson(writer, value.requireIdCheck)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)
    writer.name("shop_unit")
    stringAdapter.toJson(writer, value.shopUnit)
    writer.name("shopper_pick_method")
    stringAdapter.toJson(writer, value.pickMethod)
    writer.name("special_instructions")
    listOfStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("tips_ref")
    // tips_ref is written through the nullable adapter, so a null tipsRefId goes through the
    // writer's own null handling.
    nullableStringAdapter.toJson(writer, value.tipsRefId)
    writer.endObject()
  }
}
