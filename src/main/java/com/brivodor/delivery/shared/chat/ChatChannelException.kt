/*
 * Exception type with no message or cause, for chat channel failures.
 */
package com.brivodor.delivery.shared.chat

class ChatChannelException : Exception()
