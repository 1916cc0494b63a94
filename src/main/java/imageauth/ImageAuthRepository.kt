package imageauth

/**
 * An [ImageAuthProvider] that reads the token from the app's own secure storage rather than being
 * built per call, so image loads and the stored session share one source.
 */
interface ImageAuthRepository : ImageAuthProvider
