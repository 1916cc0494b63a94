package com.nortavo.neighborfavor.runner.chat

/**
 * What the chat screen shows while it reads the favor's contact and connects the chat client.
 */
sealed class ChatConnectionState

/**
 * The contact or the client connection is still pending; the loader shows.
 */
data object ViewLoading : ChatConnectionState()

/**
 * The favor's contact could not be read; favorId is the favor asked for, empty when unknown.
 */
data class FetchContactError(val favorId: String) : ChatConnectionState()

/**
 * The client is connected; the channel opens with this header.
 */
data class ChatClientConnectSuccess(
    val channelUrl: String,
    val headerTitle: String,
    val headerPhoneNumber: String
) : ChatConnectionState()

/**
 * The client could not connect; the screen shows an error and closes.
 */
data object ChatClientConnectError : ChatConnectionState()

/**
 * Wraps a failure to read the chat's favor, so the log names where it happened.
 */
class ChatFetchFavorException(cause: Throwable) : Exception("Unable to fetch the chat's favor", cause)
