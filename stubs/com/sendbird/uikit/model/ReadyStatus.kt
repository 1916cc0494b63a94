// Stand-in for the chat UIKit's ready status (com.sendbird.uikit.model.ReadyStatus): whether a chat screen's
// view model got ready (its channel loaded) or failed to.
package com.sendbird.uikit.model

enum class ReadyStatus {
    READY,
    ERROR
}
