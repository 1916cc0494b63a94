/*
 * Wraps a SharedPreferences so each read and edit runs inside the private lock helper, which
 * blocks the calling thread until one shared Mutex is free. Edit methods give the caller's block a
 * fresh editor, then apply or commit it before the lock is released.
 */
package com.nortavo.neighborfavor.runner.model

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

/**
 * This type synchronizes all shared-preference access using a single Mutex. This means that only
 * one caller at a time can read or write to the shared preferences through this type, which avoids
 * concurrency issues.
 */
class AtomicSharedPreferences(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The Mutex is not reentrant, so a block passed here that calls back into this object waits
     * forever on itself.
     */
    private val mutex = Mutex()

    fun applyEdit(block: SharedPreferences.Editor.() -> Unit) {
        lock { prefs ->
            val editor = prefs.sharedPreferences.edit()
            try {
                block.invoke(editor)
            } finally {
                // This runs in finally, so changes made before the block throws are still applied.
                editor.apply()
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    fun commitEdit(block: SharedPreferences.Editor.() -> Unit) {
        lock { prefs ->
            val editor = prefs.sharedPreferences.edit()
            try {
                block.invoke(editor)
            } finally {
                // This writes synchronously on the calling thread while the lock is held, and the
                // returned success flag is discarded.
                editor.commit()
            }
        }
    }

    fun getAll(): Map<String, *> =
        lock { prefs -> prefs.sharedPreferences.all }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        lock { prefs -> prefs.sharedPreferences.getBoolean(key, defaultValue) }

    fun getInt(key: String, defaultValue: Int): Int =
        lock { prefs -> prefs.sharedPreferences.getInt(key, defaultValue) }

    fun getLong(key: String, defaultValue: Long = -1L): Long =
        lock { prefs -> prefs.sharedPreferences.getLong(key, defaultValue) }

    fun getString(key: String, defaultValue: String? = null): String? =
        lock { prefs -> prefs.sharedPreferences.getString(key, defaultValue) }

    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? =
        lock { prefs -> prefs.sharedPreferences.getStringSet(key, defaultValue) }

    private fun <T> lock(block: (AtomicSharedPreferences) -> T): T {
        // runBlocking lets non-suspending callers use the suspending Mutex, at the cost of
        // blocking their thread.
        return runBlocking {
            mutex.lock()
            try {
                block.invoke(this@AtomicSharedPreferences)
            } finally {
                mutex.unlock()
            }
        }
    }
}
