/*
 * Three initialisation outcomes: migration in progress, failure, or success.
 */
package com.brivodor.delivery.shared.chat

enum class InitState {
    MIGRATING, FAILED, SUCCEED
}
