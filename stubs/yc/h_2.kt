// Stand-in for the chat SDK's connection handler type (obfuscated yc.h_2): the listener type that the
// connection manager's broadcaster holds, told when the user connects, disconnects and reconnects.
package yc

interface h_2 {
    fun onConnected(userId: String) {}
    fun onDisconnected(userId: String) {}
    fun onStateReconnecting() {}
    fun onStateReconnected() {}
    fun onStateDisconnected() {}
}
