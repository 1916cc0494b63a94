/*
 * Turns chat banner actions and order cancellation into ContactAction events on one shared flow,
 * which consumers read through actionState(). Each emit runs in a coroutine launched on appScope,
 * so callers return without waiting for collectors.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import app.chat.ChatEvent
import app.contact.ContactAction
import app.contact.ContactActionSource
import app.flow.AppScope
import app.flow.CoroutineLauncher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class ShoppingEventDispatcher(
    private val appScope: AppScope,
) : ContactActionSource {
    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the value, and a value emitted with no subscribers is dropped.
     */
    private val _events: MutableSharedFlow<ContactAction> = MutableSharedFlow(
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    public val events: SharedFlow<ContactAction> = _events.asSharedFlow()

    /**
     * Hands out the same read-only view as events.
     */
    public override fun actionState(): SharedFlow<ContactAction> = events

    public fun onCustomerContact(chatBannerAction: ChatEvent) {
        with(CoroutineLauncher) {
            appScope.launch {
                // Only call and chat banner actions are forwarded as contact events.
                when (chatBannerAction) {
                    is ChatEvent.Call -> _events.emit(ContactAction.CallCustomer)
                    is ChatEvent.Chat -> _events.emit(ContactAction.OpenChat)
                    else -> Unit
                }
            }
        }
    }

    /**
     * A collector that subscribes after this emit never sees the cancellation, because nothing is
     * replayed.
     */
    public fun onOrderCanceled() {
        with(CoroutineLauncher) {
            appScope.launch {
                _events.emit(ContactAction.OrderCanceled)
            }
        }
    }
}
