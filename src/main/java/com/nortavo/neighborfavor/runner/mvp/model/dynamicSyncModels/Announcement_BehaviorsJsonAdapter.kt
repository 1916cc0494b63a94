/*
 * Reads and writes Announcement.Behaviors as a JSON object holding the booleans requires_action
 * and show_immediate. fromJson clears mask bit 0 or bit 1 as each key is seen; with both present
 * it calls the constructor directly, otherwise it uses the cached synthetic default-argument
 * constructor, which supplies the defaults for whichever keys were missing.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement.Behaviors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Announcement_BehaviorsJsonAdapter(moshi: Moshi) : JsonAdapter<Announcement.Behaviors>() {
    /**
     * selectName returns 0 for requires_action and 1 for show_immediate, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requires_action", "show_immediate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "requiresAction")

    @Volatile
    private var constructorRef: Constructor<Behaviors>? = null

    public override fun fromJson(reader: JsonReader): Behaviors {
        // The false starting values only give the locals a value; a missing key leaves its mask
        // bit set, and the synthetic constructor then uses the property's declared default
        // instead.
        var requiresAction: Boolean? = false
        var showImmediate: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails with a JsonDataException naming the property and
                    // the key, whereas leaving the key out is allowed.
                    requiresAction =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "requiresAction",
                                "requires_action",
                                reader
                            )
                    mask = mask and 1.inv()
                }

                1 -> {
                    showImmediate =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "showImmediate",
                                "show_immediate",
                                reader
                            )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, reached only when both keys were read; for example,
        // an object with only show_immediate gives -2 and takes the reflective path.
        return if (mask == -4) {
            Behaviors(
                requiresAction = requiresAction!!,
                showImmediate = showImmediate!!,
            )
        } else {
            val localConstructor: Constructor<Behaviors>? = constructorRef
            val creator = if (localConstructor == null) {
                // In Kotlin, Boolean::class.java and Int::class.java are the primitive boolean and
                // int classes, which match the synthetic constructor's parameter types.
                val types = arrayOf(
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                Behaviors::class.java.getDeclaredConstructor(*types)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }
            // The boxed Boolean values are unboxed by reflection for the primitive parameters, and
            // the trailing null fills the marker parameter.
            creator.newInstance(
                /* requiresAction = */ requiresAction,
                /* showImmediate = */ showImmediate,
                /* mask0 = */ mask,
                /* constructorMarker = */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Behaviors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requires_action")
        booleanAdapter.toJson(writer, value_.requiresAction)

        writer.name("show_immediate")
        booleanAdapter.toJson(writer, value_.showImmediate)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity 44 is the exact length of the resulting text, so the builder never grows.
        return buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("Announcement.Behaviors").append(')')
        }
    }
}
