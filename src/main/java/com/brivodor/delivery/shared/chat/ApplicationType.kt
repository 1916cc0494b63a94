/*
 * Two application kinds, each carrying its lowercase string form in type.
 */
package com.brivodor.delivery.shared.chat

enum class ApplicationType(val type: String) {
    CONSUMER("consumer"),
    RUNNER("runner");
}
