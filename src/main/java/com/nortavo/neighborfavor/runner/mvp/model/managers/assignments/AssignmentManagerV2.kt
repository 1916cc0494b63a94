/*
 * Runs delivery assignments one at a time from a keyed queue: onContextChanged adds them,
 * advanceQueue moves to the next, and for the assignment in progress the code acknowledges
 * receipt, starts warning and implicit-decline timers, and reacts to server outcomes. Every timer
 * event and server outcome for the current assignment passes through publishEvent into one
 * BehaviorSubject. subscribeToEvents reads that subject and posts system notifications while the
 * app is in the background; in the foreground it handles only the first outcome, 10 seconds later.
 * The queue, timer and event subscriptions share one CompositeSubscription, which advanceQueue
 * clears and rebuilds for each next assignment, or just clears once the queue is empty.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.assignment.AssignedResourceId
import app.assignment.AssignmentEvent
import app.assignment.AssignmentEvent.AssignmentOutcome
import app.assignment.AssignmentEvent.AssignmentState
import app.assignment.AssignmentEvent.DeclineWarning
import app.assignment.AssignmentEvent.Finished
import app.assignment.AssignmentEvent.ImplicitDecline
import app.assignment.AssignmentEvent.ResolvedOutcome
import app.assignment.AssignmentEvent.Started
import app.assignment.AssignmentId
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.extensions.coroutines.rxSingle
import com.nortavo.neighborfavor.runner.extensions.toNotification
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.model.manager.WarningManager
import com.nortavo.neighborfavor.runner.mvp.model.account.AssignmentContext
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.rx.KeyedQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import app.flow.CoroutineLauncher
import app.notifications.model.AlertNotification
import rx.Observable
import rx.Single
import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Manages a Queue of Delivery Assignments, their timers and their notifications.
 */
class AssignmentManagerV2(
    private val context: FavorApp,
    private val ackAssignmentReceived: AssignmentUpdateRouter,
    private val ackAssignmentDisplayed: AssignmentDetailsRouter,
    private val declineAssignment: AssignmentRouter,
    private val favorNotificationManager: NotificationChannelManager,
    private val notificationWarningsManager: WarningManager,
    private val analyticsInteractors: RunnerEventTracker,
    private val assignmentTimeUtils: AssignmentTimeCalculator,
    private val applicationLifecycle: Lifecycle,
    private val appScope: CoroutineScope,
    private val getImplicitDeclineNotificationMessage: AssignmentTitleResolver,
) : AssignmentView {

    /**
     * Assignment whose timers and events are active; null means idle, which is how
     * onContextChanged decides to start processing. Every change is logged through the observable
     * delegate.
     */
    internal var assignmentInProgress: AssignmentContext? by Delegates.observable<AssignmentContext?>(null) { _, _, newValue ->
        LogHelper.log(TAG, "assignmentInProgress is now set to $newValue")
    }
    /**
     * Read-only from outside; startTimers replaces it, and a ResolvedOutcome unsubscribes it to
     * stop pending warning and decline timers. It is also held in compositeSubscription, so
     * clearing that cancels it as well.
     */
    var timerSubscription: Subscription? = null
        private set
    /**
     * Only assigned; it is cancelled through compositeSubscription, which holds the same
     * subscription.
     */
    private var assignmentProcessSubscription: Subscription? = null
    /**
     * Only assigned; like the queue subscription, it ends when compositeSubscription is cleared.
     */
    private var eventsSubscription: Subscription? = null
    /**
     * Entries are keyed by assignment.id through this lambda. createAssignmentQueueStream reads
     * observe(), and emitFirst is called only after that stream has been subscribed.
     */
    private val assignmentQueue = KeyedQueue<AssignmentId, AssignmentContext> {
        it.assignment.id
    }
    /**
     * Event bus for timers and server outcomes. As a BehaviorSubject it keeps the latest event:
     * each new subscriber receives it first, and shouldSkipEvent reads it through value to drop
     * repeated terminal events.
     */
    private val eventPublisher: BehaviorSubject<AssignmentEvent> = BehaviorSubject.create()
    /**
     * Same string as TAG, reported through getScreenId2.
     */
    private val screenId = TAG
    /**
     * Holds the events, queue and timer subscriptions together; clear() unsubscribes all of them
     * and leaves the composite usable for the next subscribeAll.
     */
    private var compositeSubscription: CompositeSubscription = CompositeSubscription()

    /**
     * Back to idle: a null assignmentInProgress lets the next onContextChanged start processing
     * again, and clearing the composite stops every stream of the finished assignment.
     */
    private fun resetState() {
        assignmentInProgress = null
        compositeSubscription.clear()
    }

    override fun getContext2(): Context = context

    override fun getScreenId2(): String = screenId

    /**
     * Both this and onFinished advance the queue; in the foreground this is how a ResolvedOutcome
     * leads to the next assignment, because the event handler advances by itself only in the
     * background.
     */
    override fun onRefresh() {
        advanceQueue()
    }

    override fun onFinished() {
        advanceQueue()
    }

    /**
     * An outcome for the assignment in progress goes onto the event bus, where it stops the timers
     * and may advance the queue. For any other resource the matching queue entries are removed,
     * and a terminal notification is shown only when removeMatching returns false. Shares its lock
     * with advanceQueue and onContextChanged.
     */
    @Synchronized
    override fun onServerTerminalEvent(serverTerminalEvent: ResolvedOutcome) {
        val isAssignmentInProgress = isAssignmentInProgress(serverTerminalEvent.assignedResourceId)
        if (isAssignmentInProgress) {
            publishEvent(serverTerminalEvent)
            return
        } else {
            if (!assignmentQueue.removeMatching { assignmentContext: AssignmentContext -> assignmentContext.assignment.assignedResourceId == serverTerminalEvent.assignedResourceId }) {
                showTerminalNotification(
                    serverTerminalEvent.assignedResourceId,
                    serverTerminalEvent.notificationPayload
                )
            }
            return
        }
    }

    /**
     * Clears the new-favor notification, whose id assignedResourceId.hashCode() is shared with the
     * warning and terminal notifications, then starts the display acknowledgement without waiting
     * for it.
     */
    override fun onAssignmentReceived(assignment: DeliveryAssignment) {
        cancelAssignmentNotification(assignment)
        sendDisplayAcknowledgement(assignment)
    }

    /**
     * Read-only view of the bus; each new observer first receives the latest event.
     */
    override fun observeEvents(): Observable<AssignmentEvent> =
        eventPublisher
            .asObservable()

    /**
     * False when nothing is in progress, because a null chain never equals the non-null parameter.
     */
    fun isAssignmentInProgress(assignedResourceId: AssignedResourceId): Boolean {
        return assignmentInProgress?.assignment?.assignedResourceId == assignedResourceId
    }

    /**
     * Advances the Assignment's Queue. It starts by publishing [AssignmentEvent.Finished].
     */
    @Synchronized
    fun advanceQueue() {
        // Publishing Finished first makes it the subject's latest value, so the event subscriber
        // rebuilt below receives Finished, which it ignores, instead of the previous assignment's
        // outcome, and shouldSkipEvent stops treating that old outcome as current.
        publishEvent(Finished)
        if (assignmentQueue.isNotEmpty()) {
            // Subscriptions are rebuilt before emitFirst so the new queue subscriber is in place
            // to receive the next assignment.
            restartQueueProcessing()
            assignmentQueue.emitFirst()
        } else {
            resetState()
        }
    }


    /**
     * Takes the head through peek as the in-progress assignment, drops every subscription of the
     * previous one including its timer, then subscribes the event and queue streams again.
     */
    private fun restartQueueProcessing() {
        assignmentInProgress = assignmentQueue.peek()
        compositeSubscription.clear()
        subscribeAll()
    }

    /**
     * Cancel the New Favor Notification, if there is one, for the given [assignment].
     */
    private fun cancelAssignmentNotification(assignment: DeliveryAssignment) {
        // Uses the same id scheme as the warning and terminal notifications; null is passed as the
        // tag.
        val uniqueNotificationId = assignment.assignedResourceId.hashCode()
        favorNotificationManager.cancelNotification(null, uniqueNotificationId)
    }

    /**
     * Emits the given [assignmentEvent] once, after [delaySeconds].
     */
    private fun scheduleDelayedEvent(
        delaySeconds: Long,
        assignmentEvent: AssignmentEvent,
    ): Observable<AssignmentEvent> =
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .map { assignmentEvent }

    /**
     * Creates the Observables that emit the Decline Warning and the Implicit Decline Events.
     */
    private fun createTimerEvents(assignment: DeliveryAssignment): Array<Observable<AssignmentEvent>> {
        // Time left is computed once, when the stream is built, so a resubscription such as the
        // retry in startTimers restarts both timers from these same delays, not from a freshly
        // computed remaining time.
        val assignmentDueDate = assignmentTimeUtils.timeLeft(assignment)
        return arrayOf(
            scheduleDelayedEvent(
                assignmentDueDate.secondsTillWarning,
                DeclineWarning(assignment)
            ),
            scheduleDelayedEvent(
                assignmentDueDate.secondsTillDecline,
                ImplicitDecline(assignment)
            )
        )
    }


    /**
     * Started is emitted at once on subscribe, then DeclineWarning and ImplicitDecline once each
     * as their timers fire, and the stream completes after both. Observable.timer uses RxJava's
     * computation scheduler by default, so those two arrive on a background thread.
     */
    fun createTimerStream(assignmentContext: AssignmentContext): Observable<AssignmentEvent> =
        Observable.merge(createTimerEvents(assignmentContext.assignment))
            .startWith(Started(assignmentContext))

    /**
     * Events are subscribed before the queue, so a listener exists before startTimers publishes
     * Started.
     */
    private fun subscribeAll() {
        subscribeToEvents()
        subscribeToAssignmentQueue()
    }

    /**
     * Merges the background and the delayed foreground streams of the [eventPublisher].
     */
    fun createEventStream(): Observable<AssignmentEvent> =
        Observable.merge(
            createBackgroundEventStream(),
            createDelayedEventStream(),
        )

    /**
     * Process Events Immediately, while the App is in the Background.
     *
     * Filters the [eventPublisher] to determine the next Event that will be represented by the Assignment.
     *
     * Background events are published immediately when the App is in the background. Meanwhile,
     * [createDelayedEventStream] process events when the App is in the foreground.
     */
    private fun createBackgroundEventStream() =
        eventPublisher
            .filter {
                // Checked per event at publish time: in the background every event, state or
                // outcome, passes; in the foreground none does.
                !this@AssignmentManagerV2.applicationLifecycle.currentState.isForeground()
            }

    /**
     * Emit the next received [AssignmentEvent.AssignmentOutcome] other than [AssignmentEvent.Finished].
     *
     * Filters the [eventPublisher] to determine the next Event that will be represented by the Assignment.
     *
     * Foreground events are published 10 seconds after such an [eventPublisher]
     * [AssignmentEvent.AssignmentOutcome] Event is received. Meanwhile, [createBackgroundEventStream]
     * receives those events at realtime when the App is in the background.
     */
    private fun createDelayedEventStream() =
        eventPublisher
            .filter {
                // filter while in the foreground
                applicationLifecycle.currentState.isForeground()
            }
            .filter {
                // filter to outcomes other than Finished
                it is AssignmentOutcome && it !is Finished
            }
            .take(1)
            .delay(10, TimeUnit.SECONDS)

    /**
     * Handles the merged stream for the assignment in progress; adding the subscription to
     * compositeSubscription lets advanceQueue or resetState end it. Because the delayed branch
     * uses take(1), at most one foreground outcome is handled per subscription, and handling an
     * event may call advanceQueue, which replaces this subscription.
     */
    fun subscribeToEvents() {
        eventsSubscription =
            createEventStream()
                .subscribe(object : Subscriber<AssignmentEvent>() {
                    override fun onNext(assignmentEvent: AssignmentEvent) {
                        LogHelper.log(TAG, "processing event: $assignmentEvent")
                        // Finished and AssignmentState events reach the empty else branch and are
                        // ignored.
                        when (assignmentEvent) {
                            is Started -> showNewFavorNotification(assignmentEvent)
                            is DeclineWarning -> {
                                // If the warning throws IllegalStateException, the queue moves on
                                // at once instead of waiting for the implicit decline.
                                try {
                                    showSecondWarning(assignmentEvent)
                                } catch (illegalStateException: IllegalStateException) {
                                    LogHelper.logThrowable(TAG, illegalStateException)
                                    advanceQueue()
                                }
                            }

                            is ImplicitDecline -> with(CoroutineLauncher) {
                                // Runs on appScope outside compositeSubscription, so clearing
                                // subscriptions does not cancel a decline in flight. The queue
                                // advances whether the decline succeeds or fails; cancellation is
                                // rethrown so it propagates instead of being logged or advancing
                                // the queue.
                                appScope.launch {
                                    try {
                                        showReassignedNotification(assignmentEvent)
                                        declineInBackground(assignmentEvent.assignment)
                                        advanceQueue()
                                    } catch (cancellation: CancellationException) {
                                        throw cancellation
                                    } catch (throwable: Throwable) {
                                        // Wrapping in ImplicitDeclineFailure makes the logged
                                        // message name the assignment while keeping the original
                                        // cause.
                                        LogHelper.logThrowable(
                                            TAG,
                                            ImplicitDeclineFailure(assignmentEvent.assignment, throwable)
                                        )
                                        advanceQueue()
                                    }
                                }
                            }

                            is ResolvedOutcome -> {
                                showTerminalNotification(
                                    assignmentEvent.assignedResourceId,
                                    assignmentEvent.notificationPayload
                                )
                                // cancel the running Timer subscription
                                timerSubscription?.takeUnless { it.isUnsubscribed }?.unsubscribe()
                                // In the background the queue advances at once; in the foreground
                                // it stays on this assignment until onFinished or onRefresh calls
                                // advanceQueue.
                                if (!applicationLifecycle.currentState.isForeground()) {
                                    // Advance to the Next Assignment
                                    advanceQueue()
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onCompleted() {}
                    // Only logs; after onError this subscription is finished, and events are not
                    // handled again until subscribeAll runs.
                    override fun onError(exception: Throwable) {
                        LogHelper.logError(
                            TAG,
                            exception,
                            "Background Assignment Observable threw exception, restarting stream."
                        )
                    }
                })
                .also { compositeSubscription.add(it) }
    }

    /**
     * Suspends until the router returns; exceptions reach the ImplicitDecline handler, which logs
     * them and advances the queue.
     */
    private suspend fun declineInBackground(assignment: DeliveryAssignment) {
        declineAssignment.decline(assignment, true)
    }

    /**
     * Shows a Second-Warning. Suppresses the MissingPermission Lint Warning
     */
    @SuppressLint("MissingPermission")
    private fun showSecondWarning(declineWarning: DeclineWarning) {
        // Returns without tracking or posting anything when notifications are disabled.
        val favorNotificationsEnabled = favorNotificationManager.areNotificationsEnabled()
        if (!favorNotificationsEnabled) {
            return
        }
        analyticsInteractors.trackElementInteraction(
            iTrackable = this,
            eventId = "notification_shown",
            elementId = "second_warning",
            attributes = buildAnalyticsBundle(declineWarning.assignment.id.id)
        )
        val notificationType = NotificationType.NOTIFICATION_TYPE_NEW_FAVOR
        // Recomputed when the warning fires, so the seconds shown in title and message are those
        // left until decline at that moment, not the full window.
        val assignmentTimes = assignmentTimeUtils.timeLeft(declineWarning.assignment)
        // Same id as this assignment's new-favor notification.
        val uniqueNotificationId = declineWarning.assignment.assignedResourceId.hashCode()

        favorNotificationManager.postNotification(
            id = uniqueNotificationId,
            notification = NotificationFactory.buildNotification(
                context = this@AssignmentManagerV2.context,
                notificationType = notificationType,
                title = this@AssignmentManagerV2.context.getString(
                    R.string.delivery_will_be_declined_in_n,
                    assignmentTimes.secondsTillDecline
                ),
                message = this@AssignmentManagerV2.context.getString(
                    R.string.a_new_delivery_has_been_posted_in_your_area_make_sure_you_accept_within_seconds,
                    assignmentTimes.secondsTillDecline
                ),
                parentIntent = NavigationActivity.createIntent(this@AssignmentManagerV2.context),
                actionIntents = null,
            ),
        )
    }

    private fun showReassignedNotification(assignmentEvent: ImplicitDecline) {
        // Only the message comes from the resolver; the title is the fixed reassigned string.
        val message = getImplicitDeclineNotificationMessage.resolveTitle(assignmentEvent.assignment)
        val alertNotification = AlertNotification(
            NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED,
            null,
            null,
            null,
            null,
            assignmentEvent.assignment.assignedResourceId.id,
            false,
            title = context.getString(R.string.delivery_reassigned),
            message = message
        )
        // Passing through showTerminalNotification means it is posted only in the background with
        // notifications enabled; in the foreground only its warning field, if set, goes to the
        // warning manager.
        showTerminalNotification(
            assignmentEvent.assignment.assignedResourceId,
            alertNotification
        )
    }

    @SuppressLint("MissingPermission")
    private fun showNewFavorNotification(assignmentEvent: Started) {
        // Same early return as the second warning: nothing is tracked or posted when notifications
        // are disabled.
        val favorNotificationsEnabled = favorNotificationManager.areNotificationsEnabled()
        if (!favorNotificationsEnabled) {
            return
        }
        analyticsInteractors.trackElementInteraction(
            iTrackable = this,
            eventId = "notification_shown",
            elementId = "new_favor",
            attributes = buildAnalyticsBundle(assignmentEvent.assignment.id.id)
        )
        val uniqueId = assignmentEvent.assignment.assignedResourceId.hashCode()
        val notificationType = NotificationType.NOTIFICATION_TYPE_NEW_FAVOR

        // Uses the Started event's own AlertNotification when present; otherwise builds a default
        // new-favor notification with null title and message. Both open NavigationActivity.
        val newNotification = assignmentEvent.notification?.let { alertNotification: AlertNotification ->
            alertNotification.toNotification(
                context,
                NavigationActivity.createIntent(
                    context
                )
            )
        }
            ?: NotificationFactory.buildNotification(
                context,
                notificationType,
                null,
                null,
                NavigationActivity.createIntent(context),
                null
            )

        favorNotificationManager.postNotification(
            id = uniqueId,
            notification = newNotification
        )
    }

    @SuppressLint("MissingPermission")
    private fun showTerminalNotification(
        notificationId: AssignedResourceId,
        notificationPayload: AlertNotification,
    ) {
        val backgroundEventOccurred =
            !applicationLifecycle.currentState.isForeground()

        // Example: background with notifications enabled gives a tracked notification that opens
        // LaunchActivity. Background with notifications disabled falls to the else branch, where
        // the foreground check fails, so nothing is shown. Foreground adds only the payload's
        // warning, and only when it is non-null.
        if (backgroundEventOccurred && favorNotificationManager.areNotificationsEnabled()) {
            analyticsInteractors.trackElementInteraction(
                iTrackable = this,
                eventId = "notification_shown",
                elementId = "terminal_event",
                attributes = buildAnalyticsBundle(notificationId.id)
            )
            favorNotificationManager.postNotification(
                id = notificationId.hashCode(),
                notification = notificationPayload.toNotification(
                    context,
                    LaunchActivity.create(context)
                )
            )
        } else {
            val warningPayload = notificationPayload.warning
            val foregroundEventOccurred =
                applicationLifecycle.currentState.isForeground()
            if (foregroundEventOccurred && warningPayload != null) {
                notificationWarningsManager.addWarning(
                    warningPayload
                )
            }
        }
    }

    /**
     * Each emitted context is acknowledged first, with a network update only when acknowledgedAt
     * is null, then replaced by a copy carrying the returned assignment. An already accepted
     * assignment fails require with IllegalArgumentException, which errors the whole stream just
     * as an acknowledgement failure does. flatMap lets acknowledgements of several emitted
     * contexts overlap.
     */
    fun createAssignmentQueueStream(): Observable<AssignmentContext> =
        assignmentQueue
            .observe()
            .flatMap { assignmentContext ->
                acknowledgeAssignment(assignmentContext.assignment, this)
                    .map { assignment: DeliveryAssignment ->
                        require(assignment.acceptedAt == null) {
                            "The Assignment has already been accepted"
                        }
                        assignmentContext.copy(assignment = assignment)
                    }
                    .toObservable()
            }


    /**
     * A successful acknowledgement starts the timers. Any error ends this subscription, and
     * advanceQueue then rebuilds the streams for the next assignment, or resets when the queue is
     * empty.
     */
    private fun subscribeToAssignmentQueue() {
        assignmentProcessSubscription =
            createAssignmentQueueStream()
                .subscribe(object : Subscriber<AssignmentContext>() {
                    override fun onNext(assignmentContext: AssignmentContext) {
                        analyticsInteractors.trackElementInteraction(
                            iTrackable = this@AssignmentManagerV2,
                            eventId = "assignment_queue_processed",
                            elementId = "assignment_queue",
                            attributes = buildAnalyticsBundle(assignmentContext.assignment.id.id),
                        )
                        startTimers(assignmentContext)
                    }

                    override fun onCompleted() {}

                    override fun onError(exception: Throwable) {
                        LogHelper.logError(TAG, exception, "Error processing Assignment")
                        advanceQueue()
                    }
                })
                .also { compositeSubscription.add(it) }
    }

    /**
     * eventSkips being true means the event is published, as shouldSkipEvent returns; when false,
     * the log shows the subject's current value that blocked it.
     */
    private fun publishEvent(event: AssignmentEvent) {
        val eventSkips = shouldSkipEvent(event)
        LogHelper.log(
            TAG,
            "publishNewEvent: publishing = $eventSkips; event: $event; ${
                if (!eventSkips) "current event remains: ${eventPublisher.value}" else ""
            }"
        )

        if (eventSkips) {
            eventPublisher.onNext(event)
        }
    }

    /**
     * Returns true when [event] has to be published.
     */
    private fun shouldSkipEvent(event: AssignmentEvent): Boolean {
        // State events and Finished are always published.
        val isStateEvent = event is AssignmentState || event == Finished
        if (isStateEvent) return true

        fun isCurrentEventFor(assignedResourceId: AssignedResourceId): Boolean {
            val currentEvent = eventPublisher.value
            return when (currentEvent) {
                /**
                 * If the currentEvent resource id equals the resource id of the event just published
                 * then  don't publish the event and return true;
                 * if the currentEvent resource id NOT equal the resource id of the event just
                 * published then publish the event and return false
                 **/
                is ResolvedOutcome -> currentEvent.assignedResourceId == assignedResourceId
                is ImplicitDecline -> currentEvent.assignment.assignedResourceId == assignedResourceId
                else -> false
            }
        }

        // Example: an ImplicitDecline for resource R is published and becomes the current value. A
        // later ResolvedOutcome for R finds isCurrentEventFor(R) true and is dropped. One for
        // another resource is published, and so is one for R after Finished has replaced the
        // current value. Started and DeclineWarning are never blocked.
        val alreadyHasCurrentEvent =  when (event) {
            is ResolvedOutcome -> isCurrentEventFor(event.assignedResourceId)
            is ImplicitDecline -> isCurrentEventFor(event.assignment.assignedResourceId)
            Finished,
            is AssignmentState,
            is Started, is DeclineWarning -> false
        }
        // Negated so true means publish.
        return !alreadyHasCurrentEvent
    }

    /**
     * Unsubscribing first keeps a single timer stream per manager. Every emitted event goes
     * through publishEvent. The retry predicate always returns true, so an upstream error
     * resubscribes, which emits Started again and restarts both delays, instead of reaching
     * onError.
     */
    fun startTimers(assignmentContext: AssignmentContext) {
        timerSubscription?.unsubscribe()
        timerSubscription =
            createTimerStream(assignmentContext)
                .retry { retryCount, exception ->
                    shouldRetryTimerError(assignmentContext, retryCount, exception)
                }
                .subscribe(object : Subscriber<AssignmentEvent>() {
                    override fun onNext(assignmentEvent: AssignmentEvent) {
                        publishEvent(assignmentEvent)
                    }

                    override fun onCompleted() {}

                    override fun onError(exception: Throwable) {
                        LogHelper.logError(
                            TAG,
                            exception,
                            "Timer onError for assignment: ${assignmentContext.assignment.assignedResourceId}. This is impossible!"
                        )
                    }
                })
                .also { compositeSubscription.add(it) }
    }

    /**
     * Always returns true after logging, so retry never gives up; retryCount is the attempt number
     * RxJava supplies.
     */
    private fun shouldRetryTimerError(
        assignmentContext: AssignmentContext,
        retryCount: Int?,
        exception: Throwable,
    ): Boolean {
        val assignmentId = assignmentContext.assignment.assignedResourceId
        LogHelper.logError(
            TAG,
            exception,
            "timersForFavor error #$retryCount for assignment: $assignmentId. Retrying."
        )
        return true
    }

    /**
     * The in-progress assignment's id is ignored, so its timers never start twice. An assignment
     * for which isAcceptByPassed is true is only tracked as an add error and never queued. Any
     * other is queued: acknowledged ones at the front, unacknowledged ones at the back.
     */
    @Synchronized
    override fun onContextChanged(assignmentContext: AssignmentContext) {
        when {
            /**
             * Only initialize Timers and AssignmentEvents for a single Assignment ID
             */
            assignmentInProgress?.assignment?.id == assignmentContext.assignment.id -> {
            }

            assignmentTimeUtils.isAcceptByPassed(assignmentContext.assignment) -> {
                analyticsInteractors.trackElementInteraction(
                    iTrackable = this,
                    eventId = "assignment_queue_add_error",
                    elementId = "assignment_queue",
                    attributes = buildAnalyticsBundle(assignmentContext.assignment.id.id),
                )
            }

            else -> {
                if (assignmentContext.assignment.acknowledgedAt == null) {
                    assignmentQueue.addLastUnique(assignmentContext)
                } else {
                    assignmentQueue.addFirstUnique(assignmentContext)
                }
                analyticsInteractors.trackElementInteraction(
                    iTrackable = this,
                    eventId = "assignment_queue_add",
                    elementId = "assignment_queue",
                    attributes = buildAnalyticsBundle(assignmentContext.assignment.id.id),
                )
                LogHelper.log(TAG, "pushAssignment: current = $assignmentInProgress; $assignmentQueue")
                // When idle, the streams are subscribed before emitFirst so the queue subscriber
                // exists to receive it; assignmentInProgress becomes the context just added.
                if (assignmentInProgress == null) {
                    subscribeAll()
                    assignmentInProgress = assignmentContext
                    assignmentQueue.emitFirst()
                }
            }
        }
    }

    /**
     * app_state is read at call time, so each event reports the lifecycle state current when it
     * was tracked.
     */
    private fun buildAnalyticsBundle(assignmentID: String) =
        Bundle().apply {
            putString("assignment_id", assignmentID)
            putString(
                "app_state", if (applicationLifecycle.currentState.isForeground()) {
                    "foreground"
                } else {
                    "background"
                }
            )
        }

    /**
     * Wraps the suspend acknowledgement in an rx Single. An unacknowledged assignment goes to
     * ackAssignmentReceived, and the assignment it returns is emitted; an acknowledged one is
     * emitted unchanged with no call. Failures are tracked against iTrackable and rethrown so the
     * Single errors; cancellation is rethrown untracked.
     */
    fun acknowledgeAssignment(
        assignment: DeliveryAssignment,
        iTrackable: Trackable,
    ): Single<DeliveryAssignment> =
        rxSingle {
            try {
                if (assignment.acknowledgedAt == null)
                    ackAssignmentReceived.updateAssignment(assignment)
                else assignment
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (exception: Exception) {
                analyticsInteractors.trackElementInteraction(
                    iTrackable = iTrackable,
                    eventId = "assignment_queue_processed_error",
                    elementId = "assignment_ack",
                    attributes = buildAnalyticsBundle(assignment.id.id),
                )
                throw exception
            }
        }

    /**
     * Fire-and-forget on appScope: nothing waits for the result, and a failure is only logged as
     * an AssignmentAckFailure of type display.
     */
    private fun sendDisplayAcknowledgement(assignment: DeliveryAssignment) {
        with(CoroutineLauncher) {
            appScope.launch {
                try {
                    ackAssignmentDisplayed.fetchAssignmentDetails(assignment)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    LogHelper.logThrowable(
                        TAG,
                        AssignmentAckFailure(assignment, "display", throwable)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Also used as screenId.
         */
        private const val TAG = "AssignmentManagerV2"
    }

    /**
     * With type "display" the message reads "display ack has failed for" followed by the
     * assignment, and the original throwable is kept as the cause.
     */
    class AssignmentAckFailure(
        assignment: DeliveryAssignment,
        type: String,
        cause: Throwable,
    ) : RuntimeException("$type ack has failed for $assignment", cause)

    /**
     * Created only for logging by the ImplicitDecline handler, never thrown; the decline error is
     * kept as the cause.
     */
    class ImplicitDeclineFailure(
        assignment: DeliveryAssignment,
        cause: Throwable,
    ) : RuntimeException("Implicit decline has failed for $assignment", cause)

}
