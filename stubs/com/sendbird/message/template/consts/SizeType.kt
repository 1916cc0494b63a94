// Stand-in for the message-template size kind (com.sendbird.message.template.consts.SizeType): a view
// size given in fixed units, or as a flex weight.
package com.sendbird.message.template.consts

enum class SizeType(val value: String) {
    Fixed("fixed"),
    Flex("flex");

    companion object {
        @JvmStatic
        fun from(value: String?): SizeType? = values().firstOrNull { it.value == value }
    }
}
