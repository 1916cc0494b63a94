package com.nortavo.neighborfavor.runner.mvp.model.managers

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.withRunner
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.interactor.whileClockedIn
import com.nortavo.neighborfavor.runner.utils.LogHelper
import feature.flags.FlagStore
import app.flag.flowIfEnabled
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import app.lifeline.ChannelSubscriber
import app.lifeline.ChannelUnsubscriptionDelayConfig
import user.User2
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * A use case that reacts to the "actively running" runner state and observes corresponding updates
 * received from the backend.
 *
 * It utilizes a network channel subscription that listens for state changes pushed
 * from the backend.
 */
class ActivelyRunningUseCase(
    private val onRunnerSessionStatusChanges: ClockedInObserver,
    private val lifeline: ChannelSubscriber,
    currentUserProvider: CurrentUserProvider,
    featureFlagManager: FlagStore
) {

    /**
     * A flow that manages the "running channel" subscription of the current runner.
     *
     * It is only active while the [Assignment] feature flag is enabled and the runner is
     * clocked in, as reported by [ClockedInObserver]. Subscriptions to the network channel are
     * obtained through the [lifeline].
     *
     * If the subscription fails, the failure is logged and the subscription is retried
     * by [retryOnFailure].
     */
    val runningChannelSubscription: Flow<Unit> =
        featureFlagManager.flowIfEnabled(RunningPusherSubscriptionFeatureFlag) {
            currentUserProvider.withRunner { runner -> createRunningSubscription(runner) }
        }.retryOnFailure()

    /**
     * retryWhen re-collects the whole upstream, so every retry checks the flag, looks up the
     * runner and opens a new channel again.
     */
    private fun Flow<Unit>.retryOnFailure() = retryWhen { cause, attempt ->
        LogHelper.logException(
            RunningChannelSubscriptionFailedException(
                "Running channel subscription has failed on attempt# $attempt", cause
            ),
            "Running channel subscription has failed"
        )

        // Delay between retries by 15 seconds
        delay(15.seconds)
        // Always returning true retries every failure with no attempt limit, 15 seconds apart.
        // Attempt numbers in the log start at 0.
        true
    }

    /**
     * Opens a new channel listener for the provided runner each time this method is called.
     */
    private fun openRunningChannel(
        lifeline: ChannelSubscriber,
        runner: User2
    ): Flow<Unit> {
        // One channel per runner, keyed by the runner's id; an id of 42 gives
        // "private-runner-running-42".
        val channelId = "private-runner-running-${runner.id}"
        val immediateUnsubscriptionConfig = ChannelUnsubscriptionDelayConfig(
            0.milliseconds,
            500.milliseconds
        )

        // The handler block is empty, so nothing in this class reacts to channel events.
        return lifeline.subscribe(
            channelId, "none", immediateUnsubscriptionConfig
        ) { }
    }

    private fun createRunningSubscription(runner: User2) = onRunnerSessionStatusChanges.whileClockedIn {
        openRunningChannel(lifeline, runner)
    }

    /**
     * The wrapper adds the attempt number to the logged message and keeps the original failure as
     * its cause.
     */
    private class RunningChannelSubscriptionFailedException(
        message: String,
        cause: Throwable
    ) : RuntimeException(message, cause)
}
