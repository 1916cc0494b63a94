// Stand-in for the chat SDK's HTTP client kind (com.sendbird.android.internal.network.client.OkHttpType):
// which OkHttp client a REST request runs on; the value names it.
package com.sendbird.android.internal.network.client

enum class OkHttpType(val value: String) {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync");
}
