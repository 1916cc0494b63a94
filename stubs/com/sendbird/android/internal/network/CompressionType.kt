// Stand-in for the chat SDK's websocket compression kind (com.sendbird.android.internal.network.CompressionType).
package com.sendbird.android.internal.network

enum class CompressionType { NONE, GZIP }
