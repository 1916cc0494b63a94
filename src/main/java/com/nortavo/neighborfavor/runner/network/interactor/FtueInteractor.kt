/*
 * Gives access to cached notices for the current runner. It reuses the stored list when every
 * entry was cached less than a day ago, and otherwise fetches a fresh list from the repository.
 * Loading and marking as seen both need a current user id. Without one, the returned Single fails
 * with IllegalArgumentException.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import com.nortavo.neighborfavor.runner.model.FtueType
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.FtueRepository
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import java.time.Duration
import java.time.Instant
import app.ui.state.CachedNotice
import rx.Single
class FtueInteractor(
  private val ftueRepository: FtueRepository,
  private val userManager: UserManager2,
  private val timeUtils: DateTimeHelper
) {

  fun clearFtues() {
    ftueRepository.clearFtueCache()
  }

  fun getFtue(ftueType: FtueType): CachedNotice? {
    return ftueRepository.getFtueById(ftueType.id)
  }

  fun loadFtues(): Single<List<CachedNotice>> {
    return userManager.currentUser?.id
      ?.let {
        val ftues = ftueRepository.getStoredFtues()
        val now = timeUtils.currentInstant()
        // The fallback belongs to the else branch, so the repository fetch happens only when the
        // stored list is empty or any entry is a day old or more.
        if (allRecent(ftues, now)) Single.just(ftues) else null
          ?: ftueRepository.fetchFtueList(it)
      }
      ?: Single.error(IllegalArgumentException("Missing runner ID"))
  }

  /**
   * Marks the given notice as seen for the current runner and returns the repository's Single.
   */
  fun loadFtuesFor(ftueId: String): Single<List<CachedNotice>> {
    return userManager.currentUser?.id?.let {
      ftueRepository.markFtueAsSeen(it, ftueId)
    } ?: Single.error(IllegalArgumentException("Missing runner ID"))
  }

  private fun allRecent(ftues: List<CachedNotice> , now: Instant) =
    ftues.isNotEmpty() && ftues.all { isWithinLastDay(it, now) }

  private fun isWithinLastDay(ftue: CachedNotice, now: Instant): Boolean {
    val ftueCached = timeUtils.instantFromEpochSecond(ftue.cachedAt)
    // For example, an entry cached 23 hours before now gives toDays() 0 and counts as recent. At
    // 25 hours it gives 1 and is stale.
    val timeDiff = Duration.between(ftueCached, now)
    return timeDiff.toDays() < 1
  }
}
