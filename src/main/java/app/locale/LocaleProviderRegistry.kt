package app.locale

/**
 * Holds the one LocaleProvider that LocaleItem resolves tags and the current locale through.
 */
object LocaleProviderRegistry {
    private val provider: LocaleProvider = PlatformLocaleProvider()

    fun provider(): LocaleProvider = provider
}
