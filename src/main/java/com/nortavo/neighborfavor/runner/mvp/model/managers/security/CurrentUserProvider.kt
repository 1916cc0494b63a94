package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import app.flow.FlowHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import user.User2

/**
 * Wrapper for [UserManager2.getUserObservable] that exposes the current [User2] as a [SharedFlow].
 *
 * @property currentUser a [SharedFlow] emitting the current user as soon as it is fetched and whenever any
 *           updates occur.
 *
 * @param userManager source of the runner updates.
 */
class CurrentUserProvider(userManager: UserManager2, scope: CoroutineScope) {

    /**
     * With replay = 1, a late collector gets the latest user, possibly null, at once instead of
     * waiting for the next update.
     */
    val currentUser: SharedFlow<User2?> = FlowHelpers.shareIn(
        userManager.userObservable.asFlow(),
        scope = scope,
        replay = 1
    )
}
