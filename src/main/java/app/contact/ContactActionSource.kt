/*
 * Exposes contact actions as a hot shared flow for multiple collectors.
 */
package app.contact

import kotlinx.coroutines.flow.SharedFlow

interface ContactActionSource {
    fun actionState(): SharedFlow<ContactAction>
}
