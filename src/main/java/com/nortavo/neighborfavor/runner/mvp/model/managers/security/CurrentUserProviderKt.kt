package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import session.UserSession
import session.UserSessionProvider
import user.User2

/**
 * DSL enabling users of [CurrentUserProvider] to fetch data with the logged in user as
 * an input.
 *
 * **Note:** This extension should be used by clients that do not need flows on the current [User2]
 * to stay active after the [User2] changes.
 *
 * @param transform convert the logged in user into a flow. If no user is logged in this flow will
 *        not emit.
 * @return a flow emitting a value based on the current user.
 */
fun <T> CurrentUserProvider.withRunner(transform: (User2) -> Flow<T>): Flow<T> =
    currentUser.flatMapLatest { user -> user?.let(transform) ?: emptyFlow() }

/**
 * DSL enabling users of [UserSessionProvider] to fetch data with a valid user id as input.
 *
 * Sessions that [SameUserCheck] considers equal are not re-emitted, so [provider] is only called
 * again when the signed in user changes.
 *
 * @param provider consumes a user id provided by [UserSession]
 */
fun <T> UserSessionProvider.withUserIdChanges(
    provider: (String) -> Flow<T>
): Flow<T> =
    this.session.distinctUntilChanged(SameUserCheck)
        .flatMapLatest { userSession ->
            if (userSession !is UserSession.AuthenticatedSession) return@flatMapLatest emptyFlow()
            // Reached only for an authenticated session. Because of flatMapLatest, a new user id
            // or a sign-out cancels the flow built for the previous user. After a sign-out the
            // result stays silent, without completing, until someone signs in again.
            return@flatMapLatest provider(userSession.user.id)
        }
