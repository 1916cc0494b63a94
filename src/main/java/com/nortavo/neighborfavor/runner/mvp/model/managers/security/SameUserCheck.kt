package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import session.UserSession

/**
 * Equivalence check for two [UserSession] values: they count as the same when both are signed out
 * or both are authenticated for the same user id.
 */
internal object SameUserCheck : (UserSession, UserSession) -> Boolean {

    /**
     * @param old the last value emitted by the given flow
     * @param new the latest value emitted by the given flow
     * @return whether [old] and [new] belong to the same user state
     */
    override fun invoke(old: UserSession, new: UserSession): Boolean =
        old is UserSession.Unauthenticated && new is UserSession.Unauthenticated ||
            old is UserSession.AuthenticatedSession && new is UserSession.AuthenticatedSession &&
            old.user.id == new.user.id
}
