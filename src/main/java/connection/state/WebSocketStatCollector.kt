/*
 * Declares hooks that feed WebSocket connection stats: host URL and DNS result, then a login or
 * error whose report comes back as a Future<Boolean>, and a reset.
 */
package connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import java.util.concurrent.Future
import app.login.LoginCommand

internal interface WebSocketStatCollector {
    fun onHostUrlChanged(hostUrl: String)
    fun onConnectedStateReset()
    fun collectLogiEvent(logiEventCommand: LoginCommand): Future<Boolean>
    fun collectError(e: SendbirdException): Future<Boolean>
    fun collectDnsResult(dnsLookUpResult: DnsLookUpResult?)
}
