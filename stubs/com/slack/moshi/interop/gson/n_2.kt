// Stand-in for moshi-gson-interop's builder function (com.slack.moshi:gson-interop, not served by any
// registry here): `a(moshi, gson)` bridges the two through the served Moshi and Gson libraries.
package com.slack.moshi.interop.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import java.lang.reflect.Type

object n_2 {
    @JvmStatic
    fun a(moshi: Moshi, gson: Gson): k_2 {
        lateinit var bridgedGson: Gson
        lateinit var bridgedMoshi: Moshi
        bridgedMoshi = moshi.newBuilder()
            .add(JsonAdapter.Factory { type, annotations, _ ->
                if (annotations.isEmpty() && isGsonType(type)) GsonBackedAdapter(bridgedGson, type) else null
            })
            .build()
        bridgedGson = gson.newBuilder()
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                override fun <T> create(g: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? =
                    if (isMoshiType(typeToken.type)) MoshiBackedAdapter(bridgedMoshi.adapter(typeToken.type)) else null
            })
            .create()
        return k_2(bridgedMoshi, bridgedGson)
    }

    private fun isMoshiType(type: Type): Boolean =
        Types.getRawType(type).isAnnotationPresent(JsonClass::class.java)

    /** A class of the app's own that Moshi has no generated adapter for. */
    private fun isGsonType(type: Type): Boolean {
        val raw = Types.getRawType(type)
        if (raw.isPrimitive || raw.isArray || raw.isEnum || raw.isInterface) return false
        if (raw.isAnnotationPresent(JsonClass::class.java)) return false
        val name = raw.name
        // Date and time types have no built-in Moshi adapter; the app registers them on its Gson.
        if (name.startsWith("java.time.") || name == "java.util.Date") return true
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("kotlin.") ||
            name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("com.squareup.") ||
            name.startsWith("com.google.gson."))
    }

    private class GsonBackedAdapter(private val gson: Gson, private val type: Type) : JsonAdapter<Any>() {
        override fun fromJson(reader: com.squareup.moshi.JsonReader): Any? {
            val json = reader.nextSource().use { it.readUtf8() }
            return gson.fromJson<Any>(json, type)
        }

        override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Any?) {
            val json = gson.toJson(value, type)
            writer.valueSink().use { it.writeUtf8(json) }
        }
    }

    private class MoshiBackedAdapter<T>(private val adapter: JsonAdapter<T>) : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T?) {
            out.jsonValue(adapter.toJson(value))
        }

        override fun read(input: JsonReader): T? {
            val element = com.google.gson.JsonParser.parseReader(input)
            return adapter.fromJson(Buffer().writeUtf8(element.toString()))
        }
    }
}
