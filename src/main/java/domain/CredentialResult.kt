package domain

/**
 * The runner's ID-verification credential for a market: whether a verification must be started
 * before clocking in, and the pending verification when there is one.
 */
data class CredentialResult(
    val startVerification: Boolean,
    val personaVerification: PersonaVerification?,
)
