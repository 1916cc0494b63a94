/*
 * Exposes whether the current user is clocked in as an Observable of Booleans derived from the
 * user manager's user stream.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import rx.Observable
import user.User2

class ClockedInObserver(
    private val userManager: UserManager2
) {

    private object ClockedInPredicate : (User2?) -> Boolean {
        /**
         * A null user counts as not clocked in.
         */
        override fun invoke(user: User2?) = user?.isClockedIn ?: false
    }

    /**
     * distinctUntilChanged drops repeats, so an emission means the flag actually changed.
     */
    fun observeClockedIn(): Observable<Boolean> = userManager
        .userObservable
        .map(ClockedInPredicate)
        .distinctUntilChanged()
}
