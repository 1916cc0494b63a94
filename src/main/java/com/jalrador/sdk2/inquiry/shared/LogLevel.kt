package com.jalrador.sdk2.inquiry.shared

/**
 * The level of a log entry.
 */
enum class LogLevel {
    Error,
}
