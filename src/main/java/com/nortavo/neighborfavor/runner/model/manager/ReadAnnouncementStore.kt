/*
 * Keeps the ids of read announcements as one string set under a single preferences key; marking
 * read or unread copies the set, changes the copy and writes it back only when it actually
 * changed.
 */
package com.nortavo.neighborfavor.runner.model.manager

import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences

class ReadAnnouncementStore(
    private val sharedPrefs: AtomicSharedPreferences
) {
    fun getReadIds(): List<String> {
        return sharedPrefs.getStringSet(KEY_READ_ANNOUNCEMENTS)?.toList() ?: emptyList()
    }

    fun markRead(item: String) {
        // Work on a copy; the stored set must not be mutated in place
        val announcementSet = (sharedPrefs.getStringSet(KEY_READ_ANNOUNCEMENTS)?.toMutableSet()
            ?: mutableSetOf()).apply {
            // add returns false for an id already present, and this return leaves markRead so
            // nothing is written.
            if (!add(item)) return
        }

        sharedPrefs.commitEdit {
            putStringSet(KEY_READ_ANNOUNCEMENTS, announcementSet)
        }
    }

    fun markUnread(id: String) {
        // With no stored set there is nothing to unmark, so nothing is written.
        sharedPrefs.getStringSet(KEY_READ_ANNOUNCEMENTS)?.toMutableSet()?.let { announcementsSet ->
            if (announcementsSet.remove(id)) {
                sharedPrefs.commitEdit {
                    putStringSet(KEY_READ_ANNOUNCEMENTS, announcementsSet)
                }
            }
        }
    }

    fun clearRead() {
        sharedPrefs.commitEdit {
            remove(KEY_READ_ANNOUNCEMENTS)
        }
    }

    companion object {
        const val KEY_READ_ANNOUNCEMENTS = "read_announcements"
    }
}
