/*
 * Passes the raw resource id straight to Sound and adds nothing else, so it compares and hashes
 * exactly like a Sound with that id.
 */
package app.haptics

import androidx.annotation.RawRes

class ResourceSound(
	@RawRes resourceId: Int,
) : Sound(resourceId)
