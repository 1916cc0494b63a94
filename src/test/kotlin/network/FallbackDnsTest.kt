package network

import com.sendbird.android.internal.network.DnsLookUpResult
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Base64

/** A host the system DNS can't resolve is looked up over DNS-over-HTTPS. */
@RunWith(DeviceRunner::class)
class FallbackDnsTest {
    private val failing = object : Dns {
        override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
    }

    /** Answers each DNS-over-HTTPS query as the resolver would: one A record, no AAAA record. */
    private val resolver = OkHttpClient.Builder().addInterceptor { chain ->
        val query = Base64.getUrlDecoder().decode(chain.request().url.queryParameter("dns"))
        val isA = query[query.size - 3].toInt() == 1
        val answer = if (isA) byteArrayOf(0xC0.toByte(), 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 93, 184.toByte(), 216.toByte(), 34) else ByteArray(0)
        val message = query.copyOfRange(0, 2) + byteArrayOf(0x81.toByte(), 0x80.toByte(), 0, 1, 0, if (isA) 1 else 0, 0, 0, 0, 0) +
            query.copyOfRange(12, query.size) + answer
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(message.toResponseBody("application/dns-message".toMediaType())).build()
    }.build()

    @Test
    fun unresolvedHostIsFoundOverHttps() {
        val dns = FallbackDns(useDnsFallback = true, defaultDns = failing, bootstrapClient = resolver)

        assertEquals(listOf(InetAddress.getByName("93.184.216.34")), dns.lookup("chat.example.com"))
        assertEquals(DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS, dns.lastResult)
    }

    @Test
    fun withoutTheFallbackTheFailureStands() {
        val dns = FallbackDns(useDnsFallback = false, defaultDns = failing, bootstrapClient = resolver)
        try {
            dns.lookup("chat.example.com")
            fail("resolved")
        } catch (e: UnknownHostException) {
            assertEquals(DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS, dns.lastResult)
        }
    }
}
