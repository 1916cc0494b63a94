package com.nortavo.neighborfavor.runner.feature.inbox

import backend.AppClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Job 72: the chat inbox lists a chat for each favor the runner holds. */
@RunWith(DeviceRunner::class)
class InboxServiceTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun inboxListsTheChatOfTheAcceptedFavor() = runBlocking {
        app.accept("7001")

        val inbox = app.service<InboxService>().getInbox()

        assertEquals("runner_${app.runnerId}", inbox.sendbirdUserId)
        assertEquals(listOf(ChannelInfo("7001", "customer", "favor_7001")), inbox.activeChats)
    }
}
