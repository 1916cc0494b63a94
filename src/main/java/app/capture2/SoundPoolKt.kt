/*
 * Loads a Sound into a SoundPool by its resource ID, by an ID looked up from its URI's base name,
 * or by the URI itself, and returns the pool's sound ID.
 */
package app.capture2

import android.content.Context
import android.media.SoundPool
import app.haptics.Sound

fun SoundPool.loadSound(context: Context, sound: Sound): Int {
	val uri = sound.uri
    return if (sound.getResourceId() != 0)
        load(context, sound.getResourceId(), 1)
    else if (uri == null)
        0
    else {
        // Keeps the text before the first dot, so "click.ogg" becomes "click".
        val file = uri.split(".").first()
        val id = getResourceIdByName(context, file)
        // A name that already starts with "sc_" skips the prefixed lookup.
        if (id > 0 || file.startsWith("sc_")) if (id > 0) load(context, id, 1) else load(getResourceUri(context, uri), 1)
        else { // Fall back to the "sc_"-prefixed resource name
            val belritraId = getResourceIdByName(context, "sc_$file")
            if (belritraId > 0) load(context, belritraId, 1) else load(getResourceUri(context, uri), 1)
        }
    }
}
