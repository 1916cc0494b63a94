// Stand-in for the chat SDK's DNS lookup outcome (com.sendbird.android.internal.network.DnsLookUpResult):
// how the last host lookup went, with the default resolver or the fallback one.
package com.sendbird.android.internal.network

enum class DnsLookUpResult {
    NEVER_TRIED,
    SUCCEEDED_WITH_DEFAULT_DNS,
    FAILED_AFTER_DEFAULT_DNS,
    SUCCEEDED_WITH_FALLBACK_DNS,
    FAILED_AFTER_FALLBACK_DNS
}
