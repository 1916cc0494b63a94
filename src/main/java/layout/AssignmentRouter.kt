/*
 * Serializable size spec whose private raw value is read only through getters that interpret it by
 * type.
 */
package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sendbird.message.template.model.SizeSpec")
data class AssignmentRouter(val type: SizeType, private val value: Int) {

    // Flex value 정의
    val resolvedValue: Int
        get() = when (type) {
            SizeType.Fixed -> value
            // Flex 0 becomes -1, Flex 1 becomes -2, and any other Flex value passes through
            // unchanged.
            SizeType.Flex -> when(value) {
                0 -> -1
                1 -> -2
                else -> value
            }
        }
    val flexWeight: Float
        get()  = when (type) {
            SizeType.Fixed -> 0f
            // Weight is 1 only for Flex value 0; Fixed always gets 0.
            SizeType.Flex -> if (value == 0) 1f else 0f
        }

    override fun toString(): String = "SizeSpec(type=$type, _value=$value)"
}
