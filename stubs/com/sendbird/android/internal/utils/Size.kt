// Stand-in for the chat SDK's size unit (com.sendbird.android.internal.utils.Size), written from the
// cache manager: converts a count of a unit to bytes.
package com.sendbird.android.internal.utils

enum class Size(private val bytes: Long) {
    BYTE(1L),
    KILOBYTE(1024L),
    MEGABYTE(1024L * 1024L),
    GIGABYTE(1024L * 1024L * 1024L);

    /** [count] of this unit in bytes. */
    fun toByte(count: Long): Long = count * bytes
}
