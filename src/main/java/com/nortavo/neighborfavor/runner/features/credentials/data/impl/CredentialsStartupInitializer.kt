/*
 * Startup initialization delegates entirely to DataStoreFileJanitor.clean and holds no other
 * state.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import startup.Initializer

class CredentialsStartupInitializer(
    private val dataStoreFileJanitor: DataStoreFileJanitor
) : Initializer {
    override fun initialize() {
        dataStoreFileJanitor.clean()
    }
}
