/*
 * Data class holding a nickname and a message, each defaulting to an empty string.
 */
package models.json

data class MessageTemplatePutJson(
    var nickname: String = "",
    var message: String = ""
)
