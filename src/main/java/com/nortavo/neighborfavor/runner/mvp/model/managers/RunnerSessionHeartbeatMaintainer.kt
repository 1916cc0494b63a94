/*
 * While a feature flag is on and the runner is clocked in, sends a "clocked_in_heartbeat"
 * analytics event on a 15-second timer, with the current network details. Clocked-in state is
 * combined with the app's foreground state, and each emission restarts or cancels the timer. Each
 * tick reads the network status, builds a bundle and tracks the event. Any failure is logged, and
 * the whole chain is resubscribed after a 15-second pause. Both the heartbeat and a separate
 * running-channel subscription start in the app scope as soon as the object is built.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.flag.flowIfEnabled
import app.flow.AppScope
import app.flow.timer
import com.brivodor.delivery.shared.tools.network.status.details.api.SignalStrengthLevel
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.tools.lifecycle.asForegroundStateFlow
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import feature.flags.FlagStore
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import networkdetails.AlertPresenter
import networkdetails.NetworkStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class RunnerSessionHeartbeatMaintainer(
  onRunnerSessionStatusChanges: ClockedInObserver,
  appScope: AppScope,
  private val networkStatusResolver: AlertPresenter,
  private val analyticsInteractors: RunnerEventTracker,
  private val processLifecycle: Lifecycle,
  private val context: Context,
  activelyRunningUseCase: ActivelyRunningUseCase,
  featureFlagManager: FlagStore
) {

  /**
   * The tracker gets the constructor's Context and the fixed screen id "heartbeat".
   */
  private val iTrackable = object : Trackable {
    private val screenId = "heartbeat"

    override fun getContext2(): Context = context
    override fun getScreenId2(): String = screenId
  }

  /**
   * combine emits on every change from either source, but only the clocked-in value goes
   * downstream. A background or foreground switch therefore re-emits the same boolean, and the
   * timer restarts from zero.
   */
  private val stateChanges = featureFlagManager
    .flowIfEnabled(EnableClockedInHeartbeatFlag) {
      combine(
        // When clocked-in state are changed we need to re-setup the timer state
        onRunnerSessionStatusChanges.observeClockedIn().asFlow(),

        // When application goes to background and to foreground we need to re-setup the timer state
        processLifecycle.asForegroundStateFlow()
      ) { areWeClockedIn, _ -> areWeClockedIn }
    }

  /**
   * The retry is placed after sending, so an exception from the network lookup or the tracker also
   * restarts from stateChanges.
   */
  private val heartbeatFlow = stateChanges
    .setupHeartbeatTimer()
    .sendHeartbeatOnEach()
    .logAndRetryAlways()

  init {
    // This runs after the property initializers above it. If init were moved above heartbeatFlow,
    // it would launch a null flow.
    heartbeatFlow.launchIn(appScope)
    activelyRunningUseCase.runningChannelSubscription.launchIn(appScope)
  }

  // True starts the periodic heartbeat timer, false stops it
  private fun Flow<Boolean>.setupHeartbeatTimer(): Flow<Unit> = flatMapLatest { shouldResumeTimer ->
    if (shouldResumeTimer) timer(period = 15.toDuration(DurationUnit.SECONDS)) else emptyFlow()
  }

  /**
   * Always returning true means the retry never gives up. Attempt counts 0, 1, 2 across
   * consecutive failures.
   */
  private fun Flow<Unit>.logAndRetryAlways(): Flow<Unit> = retryWhen { cause, attempt ->
    LogHelper.logException(
      HeartbeatInterruptedException("Heartbeat was interrupted by unexpected exception on attempt# $attempt", cause),
      "Heartbeat was interrupted by unexpected exception"
    )
    delay(15.toDuration(DurationUnit.SECONDS))
    true
  }

  private fun Flow<Unit>.sendHeartbeatOnEach(): Flow<Unit> = onEach {
    val networkStatus = networkStatusResolver.getNetworkDetails()
    val networkBundle = buildNetworkBundle(networkStatus)
    analyticsInteractors.trackSimpleEvent(iTrackable, "clocked_in_heartbeat", networkBundle)
  }

  private fun buildNetworkBundle(networkStatus: NetworkStatus?): Bundle? {
    // Without a network status, the event is tracked with a null bundle.
    if (networkStatus == null) return null
    return bundleOf(
      "wifi" to networkStatus.hasWifi,
      "cellular" to networkStatus.hasCellular,
      "vpn" to networkStatus.vpn,
      "app_state" to processLifecycle.currentState.appState()
    ).also { bundle ->
      networkStatus.carrierName?.let { bundle.putString("network_operator_name", it) }
      // Locale.US keeps the lowercased enum name the same on every device locale. The carrier and
      // signal keys are added only when present.
      networkStatus.signalLevel?.let { bundle.putString("signal_strength", it.name.lowercase(Locale.US)) }
    }
  }

  /**
   * Wraps the original cause so the logged exception carries the attempt number.
   */
  private class HeartbeatInterruptedException(message: String, cause: Throwable) :
    RuntimeException(message, cause)
}
