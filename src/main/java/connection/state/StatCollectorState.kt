package connection.state

import app.command2.LoginCommand2
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatType

/**
 * The steps of one connection attempt as its statistic is built: idle, the socket opening to a
 * host, then waiting for the login reply once the host was looked up.
 */
internal sealed class StatCollectorState {
    object Idle : StatCollectorState() {
        fun withHostUrl(hostUrl: String): StatCollectorState = Opening(hostUrl, System.currentTimeMillis())
    }

    class Opening(private val hostUrl: String, private val startedAt: Long) : StatCollectorState() {
        fun withDnsResult(dnsLookUpResult: DnsLookUpResult?): StatCollectorState =
            Pending(hostUrl, startedAt, dnsLookUpResult)

        /** The socket failed before it opened. */
        fun onError(e: SendbirdException): BaseStat? =
            WebSocketConnectionStat(hostUrl, null, System.currentTimeMillis() - startedAt, false, e.code, e.message)
    }

    class Pending(
        private val hostUrl: String,
        private val startedAt: Long,
        private val dnsLookUpResult: DnsLookUpResult?
    ) : StatCollectorState() {
        /** The login reply ends the attempt, well or not. */
        fun toStat(logiEventCommand: LoginCommand2): BaseStat? {
            val latency = System.currentTimeMillis() - startedAt
            return when (logiEventCommand) {
                is LoginCommand2.LoginSuccessCommand ->
                    WebSocketConnectionStat(hostUrl, dnsLookUpResult, latency, true, null, null)
                is LoginCommand2.LoginErrorCommand ->
                    WebSocketConnectionStat(
                        hostUrl, dnsLookUpResult, latency, false,
                        logiEventCommand.exception.code, logiEventCommand.exception.message
                    )
            }
        }

        fun onError(e: SendbirdException): BaseStat? =
            WebSocketConnectionStat(hostUrl, dnsLookUpResult, System.currentTimeMillis() - startedAt, false, e.code, e.message)
    }
}

/**
 * One websocket connection attempt: the host, how its lookup went, how long it took, and whether it
 * logged in or with which error.
 */
internal class WebSocketConnectionStat(
    private val hostUrl: String,
    private val dnsLookUpResult: DnsLookUpResult?,
    private val latency: Long,
    private val success: Boolean,
    private val errorCode: Int?,
    private val errorDescription: String?
) : BaseStat(StatType.WS_CONNECT) {
    override fun data(): JsonObject = JsonObject().apply {
        addProperty("host_url", hostUrl)
        dnsLookUpResult?.let { addProperty("dns_lookup_result", it.name) }
        addProperty("latency", latency)
        addProperty("success", success)
        errorCode?.let { addProperty("error_code", it) }
        errorDescription?.let { addProperty("error_description", it) }
    }
}
