// Stand-in for the chat SDK's message sync trigger (com.sendbird.android.internal.caching.sync.MessageSyncTrigger):
// what started a message sync run.
package com.sendbird.android.internal.caching.sync

enum class MessageSyncTrigger { CONSTRUCTOR, FETCH, DISPOSE }
