/*
 * Records one connection attempt at a time as a StatCollectorState and turns the finished attempt
 * into a stat appended to statsCollectorManager. Every method holds the instance lock. The host
 * URL is taken only while Idle and a DNS result only while Opening; any other order drops the
 * record back to Idle. collectLogiEvent and collectError end the attempt: both reset to Idle and
 * return the append future, or a future already completed with false when nothing was produced.
 */
package connection.state

import app.login.LoginCommand
import app.json.FutureUtil
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.stats.StatCollectorManager
import java.util.concurrent.Future

internal class WebSocketStatCollectorImpl(
    private val statsCollectorManager: StatCollectorManager
) : WebSocketStatCollector {
    private var currentStat: StatCollectorState = StatCollectorState.Idle

    @Synchronized
    override fun onConnectedStateReset() {
        currentStat = StatCollectorState.Idle
    }

    @Synchronized
    override fun onHostUrlChanged(hostUrl: String) {
        // A host URL that arrives while an attempt is already in progress discards the partial
        // record instead of starting a new one.
        currentStat = if (currentStat is StatCollectorState.Idle) {
            (currentStat as StatCollectorState.Idle).withHostUrl(hostUrl)
        } else {
            StatCollectorState.Idle
        }
    }

    @Synchronized
    override fun collectLogiEvent(logiEventCommand: LoginCommand): Future<Boolean> {
        var future: Future<Boolean>? = null
        // Only a Pending record can become a login stat, and toStat may still return null, in
        // which case nothing is appended.
        if (currentStat is StatCollectorState.Pending) {
            val stat = (currentStat as StatCollectorState.Pending)
                .toStat(logiEventCommand)
            if (stat != null) {
                future = statsCollectorManager.append(stat)
            }
        }
        currentStat = StatCollectorState.Idle
        return future ?: FutureUtil.completed(false)
    }

    @Synchronized
    override fun collectError(e: SendbirdException): Future<Boolean> {
        var future: Future<Boolean>? = null
        // An error is recorded from either Opening or Pending, so it can be reported both before
        // and after the socket opens.
        if (currentStat is StatCollectorState.Opening) {
            val stat = (currentStat as StatCollectorState.Opening).onError(e)
            if (stat != null) {
                future = statsCollectorManager.append(stat)
            }
        } else if (currentStat is StatCollectorState.Pending) {
            val stat = (currentStat as StatCollectorState.Pending).onError(e)
            if (stat != null) {
                future = statsCollectorManager.append(stat)
            }
        }
        currentStat = StatCollectorState.Idle
        return future ?: FutureUtil.completed(false)
    }

    @Synchronized
    override fun collectDnsResult(dnsLookUpResult: DnsLookUpResult?) {
        currentStat = if (currentStat is StatCollectorState.Opening) {
            (currentStat as StatCollectorState.Opening).withDnsResult(dnsLookUpResult)
        } else {
            StatCollectorState.Idle
        }
    }
}
