/*
 * Supplies the AlertPresenter for a given Context, always backed by a new NetworkStatusProvider.
 */
package factory

import android.content.Context
import network.status.NetworkStatusProvider
import networkdetails.AlertPresenter

class ContextFactory {
    fun create(context: Context): AlertPresenter {
        return NetworkStatusProvider(context)
    }
}
