package session

/**
 * Who is signed in: nobody, or a runner with its API token.
 */
sealed interface UserSession {

    object Unauthenticated : UserSession

    data class AuthenticatedSession(val token: String, val user: Identity) : UserSession {

        sealed interface Identity {
            val id: String

            data class Runner(override val id: String) : Identity
        }
    }
}
