// Stand-in for the chat SDK's callback thread option (com.sendbird.android.ThreadOption): where the chat
// layer runs the app's callbacks.
package com.sendbird.android

enum class ThreadOption { UI_THREAD, NEW_THREAD, HANDLER }
