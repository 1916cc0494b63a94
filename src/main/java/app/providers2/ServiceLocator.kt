/*
 * Singleton that creates three dispatcher providers once, when the object first initialises; only
 * secondProvider is public.
 */
package app.providers2

import app.dispatch.DispatcherProvider

object ServiceLocator {
    private val firstProvider = DispatcherProvider.io()
    val secondProvider = DispatcherProvider.computation()
    private val thirdProvider = DispatcherProvider.main()
}
