/*
 * Everything needed to join a favor's chat: user, session token and channel URL.
 */
package app.contact

data class CustomerContactChannel(
    val favorId: String,
    val userId: String,
    val sessionToken: String,
    val channelUrl: String,
)
