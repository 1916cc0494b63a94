/*
 * Lists the user actions the profile screen can send. Because the set is sealed, an exhaustive
 * when must cover every case.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

sealed interface ProfileEvent {
    data object DismissNotification : ProfileEvent

    /**
     * path is nullable, so whoever handles this event must accept an update that has no file.
     */
    data class UpdateAvatar(
        val path: String?,
    ) : ProfileEvent

    data class FirstNameChange(
        val name: String,
    ) : ProfileEvent

    data object FirstNameClear : ProfileEvent

    data class LastNameChange(
        val name: String,
    ) : ProfileEvent

    data object LastNameClear : ProfileEvent

    data object SaveEvent : ProfileEvent
}
