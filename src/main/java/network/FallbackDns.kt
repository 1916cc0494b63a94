/*
 * Resolves hostnames with a default resolver and, when fallback is enabled and that resolver
 * reports an unknown host, retries through DNS-over-HTTPS reached via fixed bootstrap addresses.
 * Every outcome of lookup, success or failure, is recorded in lastResult.
 */
package network

import app.chat.log.Logger
import com.sendbird.android.internal.network.DnsLookUpResult
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

internal class FallbackDns(
    private val useDnsFallback: Boolean,
    private val defaultDns: Dns = Dns.SYSTEM,
    private val bootstrapClient: OkHttpClient = OkHttpClient.Builder().build(),
) : Dns {

    // DNS-over-HTTPS resolver used when the default DNS fails to resolve a host.
    private val fallbackDns = DnsOverHttps.Builder().client(bootstrapClient)
        .url("https://dns.google/dns-query".toHttpUrl())
        .bootstrapDnsHosts(
            InetAddress.getByName("8.8.4.4"),
            InetAddress.getByName("8.8.8.8"),
        )
        .build()

    /**
     * Each copy builds its own DNS-over-HTTPS resolver around a client derived from the bootstrap
     * client, keeping the same flag and default resolver.
     */
    fun copy(): FallbackDns {
        return FallbackDns(
            useDnsFallback = useDnsFallback,
            defaultDns = defaultDns,
            bootstrapClient = bootstrapClient.newBuilder().build(),
        )
    }

    /**
     * Holds only the most recent lookup's outcome and stays NEVER_TRIED until the first call.
     */
    var lastResult: DnsLookUpResult = DnsLookUpResult.NEVER_TRIED
        private set

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            defaultDns.lookup(hostname).also {
                lastResult = DnsLookUpResult.SUCCEEDED_WITH_DEFAULT_DNS
            }
        } catch (e: UnknownHostException) {
            // With fallback disabled, the default resolver's failure propagates unchanged.
            if (!useDnsFallback) {
                lastResult = DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS
                throw e
            }

            Logger.warn("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
            try {
                fallbackDns.lookup(hostname).also {
                    lastResult = DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS
                }
            } catch (e: UnknownHostException) {
                Logger.warn("Failed to resolve $hostname using fallback DNS.")
                lastResult = DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS
                throw e
            } catch (e: Throwable) {
                // Other errors from the DNS-over-HTTPS lookup are logged and yield an empty list
                // instead of an exception.
                Logger.error("Failed to DNS fallback lookup $hostname by $e")
                lastResult = DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS
                emptyList()
            }
        } catch (e: Throwable) {
            // Catches only non-UnknownHostException errors from the default resolver, because
            // exceptions rethrown inside the catch block above skip this sibling clause.
            Logger.error("Failed to DNS lookup $hostname by $e")
            lastResult = DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS
            emptyList()
        }
    }
}
