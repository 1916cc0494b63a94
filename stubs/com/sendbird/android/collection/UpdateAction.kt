// Stand-in for the chat SDK's collection update action (com.sendbird.android.collection.UpdateAction),
// written from the chat layer's callers: what a changed channel does to a loaded channel list.
package com.sendbird.android.collection

enum class UpdateAction {
    ADD,
    UPDATE,
    DELETE,
    NONE
}
