/*
 * Holds three display flags, profile, time and nickname, each defaulting to true.
 */
package app.notification2

data class TemplateContainerOptions(
    val profile: Boolean = true,
    val time: Boolean = true,
    val nickname: Boolean = true,
)
