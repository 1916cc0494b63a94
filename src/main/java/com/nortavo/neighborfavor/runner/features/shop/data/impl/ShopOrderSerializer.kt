/*
 * Stores the current ShopOrder as JSON for DataStore, with null meaning no order. Writing null
 * produces an empty file and reading an empty file returns null, so the absent state round-trips.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object ShopOrderSerializer : Serializer<ShopOrder?> {

  override val defaultValue: ShopOrder? = null

  override suspend fun readFrom(input: InputStream): ShopOrder? {
    try {
      val bytes = input.readBytes()
      if (bytes.isEmpty()) return null
      // Malformed JSON is rethrown as CorruptionException so DataStore treats the file as corrupt;
      // other failures, such as I/O errors, propagate unchanged.
      return Json.decodeFromString(ShopOrder.serializer(), bytes.decodeToString())
    } catch (serialization: SerializationException) {
      throw CorruptionException("Error occurred during decoding the storage", serialization)
    }
  }

  override suspend fun writeTo(t: ShopOrder?, output: OutputStream) {
    if (t != null) {
      output.write(
        Json.encodeToString(ShopOrder.serializer(), t).toByteArray()
      )
    } else {
      Timber.d("ShopOrder serializer writing empty string to the file for null value")
      output.write("".toByteArray())
    }
  }
}
