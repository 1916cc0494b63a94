// Stand-in for the chat SDK's Gson adapter for files (com.sendbird.android.internal.serializer.FileAdapter):
// a File is written and read as its absolute path.
package com.sendbird.android.internal.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

class FileAdapter : JsonSerializer<File>, JsonDeserializer<File> {
    override fun serialize(src: File, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.absolutePath)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): File =
        File(json.asString)
}
