package config

/**
 * Build-time secrets (SDK license keys) by name. The tree carries none, so the map is empty and a
 * caller reading a key gets null; a release build puts its keys here.
 */
object AppSecrets {
    private val secrets: Map<String, String> = emptyMap()

    fun asMap(): Map<String, String> = secrets
}
