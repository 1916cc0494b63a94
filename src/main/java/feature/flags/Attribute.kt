/*
 * Sealed set of named attributes, each holding either a String or an Int value.
 */
package feature.flags

sealed class Attribute {
    abstract val name: String

    data class StringAttribute(override val name: String, val value: String) : Attribute()
    data class IntAttribute(override val name: String, val value: Int) : Attribute()
}
