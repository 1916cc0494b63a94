/*
 * Registers every injected notification handler with one RemoteMessageHandler: one fallback
 * handler, nine message handler plugins and nine payload handler plugins. The constructor only
 * stores the twenty dependencies, so nothing is registered until registerPlugins runs. The calls
 * run in the order written, so any order-dependence inside RemoteMessageHandler follows this
 * sequence. Several parameter names differ from their declared types, and the type is what decides
 * which object gets injected and registered.
 */
package notifications.registry

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchPushHandler
import com.nortavo.neighborfavor.runner.feature.pause.DeclinePauseNotificationHandler
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentPushHandler
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CardDeclineHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ClockOutMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CredentialMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultNotificationPayloadMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MarketCloseMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.NotificationActionsMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.OrderAutoProgressedHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.NoOpHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin

/**
 * Each dependency is a private constructor property, and registerPlugins is the only place any of
 * them is read.
 */
class NotificationPluginRegistrar(
    private val remoteMessageHandler: RemoteMessageHandler,
    private val marketCloseMessageHandlerPlugin: MarketCloseMessageHandlerPlugin,
    private val stationaryRunnerMessageHandlerPlugin: StationaryRunnerNudgeHandlerPlugin,
    private val orderAutoProgressedHandlerPlugin: OrderAutoProgressedHandlerPlugin,
    private val favorAssignmentMessageHandlerPlugin: AssignmentPushHandler,
    private val tripAssignmentMessageHandlerPlugin: TripAssignmentNotificationHandler,
    private val terminalAssignmentEventMessageHandlerPlugin: TerminalAssignmentPlugin,
    private val clockOutMessageHandlerPlugin: ClockOutMessageHandlerPlugin,
    private val runnerCardDeclineMessageHandlerPlugin: CardDeclineHandlerPlugin,
    private val basicRemoteMessageHandlerPlugin: FavorNotificationHandlerPlugin,
    private val pauseRemoteMessageHandlerPlugin: DeclinePauseNotificationHandler,
    private val notificationActionsMessageHandlerPlugin: NotificationActionsMessageHandlerPlugin,
    private val defaultNotificationPayloadMessageHandlerPlugin: DefaultNotificationPayloadMessageHandlerPlugin,
    private val fallbackRemoteMessageHandlerPlugin: FavorNotificationFallbackHandler,
    private val credentialMessageHandlerPlugin: CredentialMessageHandlerPlugin,
    private val openUrlMessageHandlerPlugin: OpenUrlMessageHandlerPlugin,
    private val eliteRunnerMessageHandlerPlugin: EliteRunnerMessageHandlerPlugin,
    private val shopCredentialMessageHandlerPlugin: ShopCredentialMessageHandlerPlugin,
    private val shopNotificationMessageHandlerPlugin: NoOpHandlerPlugin,
    private val switchNeighborhoodMessageHandlerPlugin: NeighborhoodSwitchPushHandler,
) {
    // Call once; the class keeps no flag against repeat calls, so what a second call does is up to
    // RemoteMessageHandler's add and set methods.
    fun registerPlugins() {
        // with makes every call in this block a method call on remoteMessageHandler, the only
        // receiver touched here.
        with(remoteMessageHandler) {
            // The fallback goes through setFallbackHandler rather than either add method, so it
            // stays outside both plugin groups.
            setFallbackHandler(fallbackRemoteMessageHandlerPlugin)
            // The first group of nine goes through addMessageHandlerPlugin; this entry is a
            // FavorNotificationHandlerPlugin despite the basic field name.
            addMessageHandlerPlugin(basicRemoteMessageHandlerPlugin)
            addMessageHandlerPlugin(pauseRemoteMessageHandlerPlugin)
            addMessageHandlerPlugin(marketCloseMessageHandlerPlugin)
            addMessageHandlerPlugin(notificationActionsMessageHandlerPlugin)
            addMessageHandlerPlugin(credentialMessageHandlerPlugin)
            addMessageHandlerPlugin(eliteRunnerMessageHandlerPlugin)
            addMessageHandlerPlugin(shopCredentialMessageHandlerPlugin)
            // This entry registers a NoOpHandlerPlugin, whatever its shop notification field name
            // suggests.
            addMessageHandlerPlugin(shopNotificationMessageHandlerPlugin)
            addMessageHandlerPlugin(switchNeighborhoodMessageHandlerPlugin)

            // The second group of nine goes through addPayloadHandlerPlugin; moving a plugin
            // between groups changes which RemoteMessageHandler method receives it.
            addPayloadHandlerPlugin(favorAssignmentMessageHandlerPlugin)
            addPayloadHandlerPlugin(tripAssignmentMessageHandlerPlugin)
            addPayloadHandlerPlugin(terminalAssignmentEventMessageHandlerPlugin)
            addPayloadHandlerPlugin(stationaryRunnerMessageHandlerPlugin)
            addPayloadHandlerPlugin(orderAutoProgressedHandlerPlugin)
            addPayloadHandlerPlugin(clockOutMessageHandlerPlugin)
            addPayloadHandlerPlugin(runnerCardDeclineMessageHandlerPlugin)
            addPayloadHandlerPlugin(openUrlMessageHandlerPlugin)
            // DefaultNotificationPayloadMessageHandlerPlugin is added last among payload plugins.
            addPayloadHandlerPlugin(defaultNotificationPayloadMessageHandlerPlugin)
        }
    }
}
