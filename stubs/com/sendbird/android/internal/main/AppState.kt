// Stand-in for the chat SDK's app visibility state (com.sendbird.android.internal.main.AppState).
package com.sendbird.android.internal.main

enum class AppState { FOREGROUND, BACKGROUND }
