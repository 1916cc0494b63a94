/*
 * Models one field of a message form parsed from JSON: its display style, layout, result-count
 * bounds, and any prefilled value or values and validators. Parsing starts at the companion parse,
 * which rejects objects missing an id or name and builds the item from the fixed fields. It then
 * attaches validators and stored values through private setters, so value and values can't be
 * written from outside. resolveValues prefers a non-empty list over the single value, and validate
 * runs a candidate string through each attached validator, converting it to a number for the
 * numeric ones. Equality and hashing cover only the constructor fields, so items differing only in
 * validators, values or selections compare equal.
 */
package com.sendbird.android.message

import app.json.getBooleanOrNull
import app.json.getIntOrNull
import app.json.getJsonObjectList
import app.json.getJsonObjectOrNull
import app.json.getLongOrNull
import app.json.getStringList
import app.json.getStringOrNull
import app.message.DecimalPlacesValidator
import app.message.EnumValidator
import app.message.KeyOnlyValidator
import app.message.LengthValidator
import app.message.LongRangeFilter
import app.message.MessageValidator
import app.message.RegexFilter
import com.google.gson.JsonObject

internal class MessageFormItem(
    val id: Long,
    val name: String?,
    val required: Boolean?,
    private val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {
    internal class MessageFormStyle(
        val layout: MessageFormLayout?,
        val options: List<String>?,
        val defaultOptions: List<String>?,
        val resultCount: MessageFormResultCount?,
    ) {
        companion object {
            /**
             * A missing layout becomes TEXT and a missing result_count becomes a count of 0/0, so
             * layout and resultCount are never null after parsing even though their types allow
             * it.
             */
            fun parse(obj: JsonObject): MessageFormStyle {
                return MessageFormStyle(
                    layout = MessageFormLayout.fromValue(obj.getStringOrNull("layout")),
                    options = obj.getStringList("options"),
                    defaultOptions = obj.getStringList("default_options"),
                    resultCount = MessageFormResultCount.parse(obj.getJsonObjectOrNull("result_count")),
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageFormStyle) return false

            if (layout != other.layout) return false
            if (options != other.options) return false
            if (defaultOptions != other.defaultOptions) return false
            if (resultCount != other.resultCount) return false

            return true
        }

        /**
         * Mirrors equals field by field, using 0 for null, so styles that compare equal also hash
         * equally.
         */
        override fun hashCode(): Int {
            var result = layout?.hashCode() ?: 0
            result = 31 * result + (options?.hashCode() ?: 0)
            result = 31 * result + (defaultOptions?.hashCode() ?: 0)
            result = 31 * result + (resultCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MessageFormStyle(layout=$layout, options=$options, defaultOptions=$defaultOptions, resultCount=$resultCount)"
        }
    }

    internal enum class MessageFormLayout(val value: String) {
        TEXT("text"),
        TEXTAREA("textarea"),
        NUMBER("number"),
        PHONE("phone"),
        EMAIL("email"),
        CHIP("chip");

        companion object {
            fun fromValue(
                inputType: String?
            ): MessageFormLayout {
                // Matching ignores case, so "Email" and "EMAIL" both yield EMAIL; null or
                // unrecognized input falls back to TEXT, so this never returns null.
                return values().firstOrNull { it.value.equals(inputType, true) }
                    ?: TEXT // TEXT as default
            }
        }
    }

    class MessageFormResultCount(
        val max: Int,
        val min: Int
    ) {
        companion object {
            /**
             * A null object or a missing key yields 0 for that bound, e.g. {"max":3} gives max=3,
             * min=0.
             */
            fun parse(obj: JsonObject?): MessageFormResultCount {
                return MessageFormResultCount(
                    obj?.getIntOrNull("max") ?: 0,
                    obj?.getIntOrNull("min") ?: 0,
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageFormResultCount) return false

            if (max != other.max) return false
            return min == other.min
        }

        override fun hashCode(): Int {
            var result = max.hashCode()
            result = 31 * result + min.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageFormResultCount(max=$max, min=$min)"
        }
    }

    /**
     * Filled only by parse, through the private extension setters in the companion.
     */
    private var value: String? = null
    private var values: List<String>? = null
    var validators: List<MessageValidator<out Any?>>? = null
    /**
     * Not set by parse and not part of equality; hasSelectedValues checks only for null, so an
     * empty list still counts as having selected values.
     */
    var selectedValues: List<String>? = null

    fun hasSelectedValues() = selectedValues != null

    /**
     * A non-empty values list wins; an empty list falls through to value, e.g. values=[] with
     * value="a" gives ["a"]; with neither present the result is null.
     */
    fun resolveValues(): List<String>? {
        return when {
            values?.isNotEmpty() == true -> this.values!!
            value != null -> listOf(this.value!!)

            else -> null
        }
    }

    /**
     * The input must pass every validator, and with a null validator list the `!= false` turns the
     * null result into true. A non-numeric string fails at once for a range or decimal-place
     * validator, because `all` is inline and `return false` exits validate itself rather than the
     * lambda, e.g. "12a" against a LongRangeFilter returns false. Validator types not listed here
     * pass.
     */
    fun validate(value: String): Boolean {
        return validators?.all { validator ->
            when (validator) {
                is LongRangeFilter -> {
                    // NOTE: return false not to apply null value
                    (value.toLongOrNull() ?: return false).let {
                        (validator as LongRangeFilter).validate(it)
                    }
                }
                is DecimalPlacesValidator -> {
                    // NOTE: return false not to apply null value
                    (value.toDoubleOrNull() ?: return false).let {
                        (validator as DecimalPlacesValidator).validate(it)
                    }
                }
                is EnumValidator -> (validator as EnumValidator).validate(value)
                is LengthValidator -> (validator as LengthValidator).validate(value)
                is RegexFilter -> (validator as RegexFilter).validate(value)
                is KeyOnlyValidator -> (validator as KeyOnlyValidator).validate(value)
                else -> true
            }
        } != false
    }

    /**
     * Compares constructor fields only; validators, value, values and selectedValues are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageFormItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (required != other.required) return false
        if (sortOrder != other.sortOrder) return false
        if (placeholder != other.placeholder) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageFormItem(id=$id, name=$name, required=$required, sortOrder=$sortOrder, placeholder=$placeholder, style=$style)"
    }

    companion object {
        /**
         * Returns null when id or name is absent; any other missing key just leaves that field
         * null. Validator objects that MessageValidator.create turns into null are dropped by
         * mapNotNull.
         */
        fun parse(obj: JsonObject): MessageFormItem? {
            val id = obj.getLongOrNull("id") ?: return null
            val name = obj.getStringOrNull("name") ?: return null
            val sortOrder = obj.getIntOrNull("sort_order")
            val required = obj.getBooleanOrNull("required")
            val placeholder = obj.getStringOrNull("placeholder")
            val style = obj.getJsonObjectOrNull("style")?.let { MessageFormStyle.parse(it) }
            val validators = obj.getJsonObjectList("validators")?.mapNotNull {
                MessageValidator.create(it)
            }
            val value = obj.getStringOrNull("value")
            val values = obj.getStringList("values")

            // Fields outside the constructor are assigned afterwards, each only when present, so
            // absent ones keep their null defaults.
            return MessageFormItem(id, name, required, sortOrder, placeholder, style)
                .also {
                    if (validators != null) {
                        it.validators = validators
                    }

                    if (value != null) {
                        it.setValue(value)
                    }

                    if (values != null) {
                        it.setValues(values)
                    }
                }
        }

        /**
         * Declared as private extensions in the companion so they can write the private fields,
         * keeping value and values settable only while parsing.
         */
        private fun MessageFormItem.setValue(value: String) {
            this.value = value
        }

        private fun MessageFormItem.setValues(values: List<String>) {
            this.values = values
        }
    }
}
