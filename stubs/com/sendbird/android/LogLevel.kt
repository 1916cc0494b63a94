// Stand-in for the chat SDK's public log level (com.sendbird.android.LogLevel), as set by the app.
package com.sendbird.android

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
