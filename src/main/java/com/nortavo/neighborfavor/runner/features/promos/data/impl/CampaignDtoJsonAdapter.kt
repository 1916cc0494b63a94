/*
 * Converts CampaignDto to and from JSON by reading the two known keys through per-type delegate
 * adapters and ignoring any other key. A bitmask records whether secondary_incentives appeared,
 * which decides how the object is built. When the key is present, the plain constructor is called.
 * When it is absent, a reflected constructor that applies the declared empty-list default is used
 * and cached. Writing always emits both keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CampaignDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignDto>() {
    /**
     * selectName returns the index in this list, so 0 means primary_incentive and 1 means
     * secondary_incentives.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("primary_incentive", "secondary_incentives")

    /**
     * The last argument names the property that appears in this delegate's error messages.
     */
    private val incentiveDtoAdapter: JsonAdapter<IncentiveDto> =
        moshi.adapter(
            IncentiveDto::class.java,
            emptySet(),
            "primaryIncentive",
        )

    private val listOfIncentiveDtoAdapter: JsonAdapter<List<IncentiveDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IncentiveDto::class.java),
            emptySet(),
            "secondaryIncentives",
        )

    @Volatile
    private var constructorRef: Constructor<CampaignDto>? = null

    override fun fromJson(reader: JsonReader): CampaignDto? {
        var primaryIncentive: IncentiveDto? = null
        var secondaryIncentives: List<IncentiveDto>? = null
        // Bit 1 is cleared once secondary_incentives was read; otherwise the default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryIncentive =
                        incentiveDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "primaryIncentive",
                                "primary_incentive",
                                reader
                            )
                }

                1 -> {
                    secondaryIncentives =
                        listOfIncentiveDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "secondaryIncentives",
                                "secondary_incentives",
                                reader,
                            )
                    // -3 clears only the bit with value 2, so -1 becomes -3 once the list was
                    // read.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // An unknown name is not consumed by selectName, so the name and then its
                    // whole value must be skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return CampaignDto(
                primaryIncentive = primaryIncentive ?: throw Util.missingProperty(
                    "primaryIncentive",
                    "primary_incentive",
                    reader
                ),
                secondaryIncentives = secondaryIncentives as List<IncentiveDto>,
            )
        } else {
            // Kotlin's defaults constructor takes the normal arguments, an Int mask and a marker;
            // each set mask bit makes it use that parameter's default.
            val localConstructor = constructorRef ?:
                CampaignDto::class.java.getDeclaredConstructor(
                    IncentiveDto::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: JSON {"primary_incentive": {...}} leaves mask0 at -1, so null is passed for
            // the list and the constructor substitutes emptyList(). A missing primary_incentive
            // still throws first.
            return localConstructor.newInstance(
                primaryIncentive ?: throw Util.missingProperty("primaryIncentive", "primary_incentive",
                    reader),
                secondaryIncentives,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CampaignDto?,
    ) {
        // Null values are rejected here; callers must wrap the adapter to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("primary_incentive")
        incentiveDtoAdapter.toJson(writer, value_.primaryIncentive)
        writer.name("secondary_incentives")
        listOfIncentiveDtoAdapter.toJson(writer, value_.secondaryIncentives)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 chars for the prefix, 11 for CampaignDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CampaignDto").append(')')
    }
}
