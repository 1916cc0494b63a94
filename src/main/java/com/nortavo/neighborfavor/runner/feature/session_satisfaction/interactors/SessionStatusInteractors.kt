/*
 * Tracks a session status (START, END or NONE) stored in shared preferences together with the
 * epoch second of its last save. Observing maps each clocked-in value through nextStatus, saves
 * the result only when it differs from the stored status, and merges those values with statuses
 * pushed directly by endSession and reset. Direct updates are saved first and then emitted on a
 * shared flow, which only reaches active collectors. A stored END lasts only while its save time
 * is under an hour old.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors

import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.models.SessionStatus
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class SessionStatusInteractors(
  private val runSessionUpdatesInteractor: ClockedInObserver,
  private val sharedPrefs: AtomicSharedPreferences,
  private val timeUtils: DateTimeHelper,
) {

  /**
   * One extra buffer slot with DROP_OLDEST means tryEmit never fails; with no replay, emissions
   * made while nobody collects are lost.
   */
  private val _sessionStateFlow =
    MutableSharedFlow<SessionStatus>(
      extraBufferCapacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

  /**
   * Example: END saved at 10:00 and not running gives END at 10:59 but NONE at 11:00, since 60
   * minutes is outside the window.
   */
  private fun nextStatus(isRunning: Boolean, currentStatus: SessionStatus): SessionStatus {
    val cacheTime = cacheTime()
    val inWindow = cacheTime?.let { isWithinHour(it) } ?: false
    return when {
      isRunning -> SessionStatus.START
      currentStatus == SessionStatus.START ||
        (currentStatus == SessionStatus.END && inWindow) -> SessionStatus.END
      else -> SessionStatus.NONE
    }
  }

  private fun storedStatus(): SessionStatus =
    statusFromId(sharedPrefs.getInt(SessionStatusKey, SessionStatus.NONE.id))

  private fun cacheTime(): Instant? {
    val epochSeconds = sharedPrefs.getLong(SessionStatusCacheTimeKey)
    // A negative stored value is treated as having no timestamp, so inWindow is false.
    return if (epochSeconds < 0) null else timeUtils.instantFromEpochSecond(epochSeconds)
  }

  private fun isWithinHour(cacheTime: Instant, now: Instant = timeUtils.currentInstant()): Boolean {
    // toMinutes truncates, so 59 minutes 59 seconds still counts as inside the window.
    val diff = Duration.between(cacheTime, now).toMinutes()
    return diff < 60L
  }

  private fun saveStatus(status: SessionStatus) {
    sharedPrefs.commitEdit {
      putInt(SessionStatusKey, status.id)
      // Every save restarts the one-hour window for END.
      putLong(SessionStatusCacheTimeKey, timeUtils.currentEpochSecond())
    }
  }

  private fun statusFromId(id: Int): SessionStatus {
    // An unknown stored id falls back to NONE.
    return SessionStatus.entries.firstOrNull { status -> status.id == id } ?: SessionStatus.NONE
  }

  private fun updateStatus(status: SessionStatus) {
    saveStatus(status)
    _sessionStateFlow.tryEmit(status)
  }

  fun reset() {
    updateStatus(SessionStatus.NONE)
  }

  fun observeSessionStatusUpdates(): Flow<SessionStatus> {
    val statusUpdates =
      runSessionUpdatesInteractor.observeClockedIn().asFlow().map { isRunning ->
        val oldStatus = storedStatus()
        val nextStatus = nextStatus(isRunning, oldStatus)
        // Unchanged statuses are not saved, so repeated END observations do not refresh the
        // timestamp or extend the window.
        if (nextStatus != oldStatus) {
          saveStatus(nextStatus)
        }
        nextStatus
      }
    return merge(_sessionStateFlow, statusUpdates)
  }

  fun endSession() {
    updateStatus(SessionStatus.END)
  }

  fun resetIfEnded() {
    if (storedStatus() == SessionStatus.END) reset()
  }

  companion object {
    private const val SessionStatusKey = "key:session_status"
    private const val SessionStatusCacheTimeKey = "key:session_status_cache_time"
  }
}
