package com.belritra.datacapture.core

/**
 * Makes the core's components the first time [CoreRegistry] is asked for them.
 */
object CoreComponentsFactory : () -> Components.CoreComponents {
    override fun invoke(): Components.CoreComponents = Components.CoreComponents()
}
