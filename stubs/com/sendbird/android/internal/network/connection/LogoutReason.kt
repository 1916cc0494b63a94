// Stand-in for the chat SDK's logout reason (com.sendbird.android.internal.network.connection.LogoutReason):
// why the connection state machine went to its logout or disconnected state.
package com.sendbird.android.internal.network.connection

enum class LogoutReason {
    NORMAL,
    EXTERNAL_DISCONNECT,
    LOGI_EXCEPTION,
    WEB_SOCKET_NOT_CONNECTED,
    SESSION_TOKEN_REVOKED,
    RECONNECTION_FAILED
}
