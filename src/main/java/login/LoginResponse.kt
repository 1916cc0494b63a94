package login

import user.User2

/**
 * The answer to a login: the runner and the API token for later calls.
 */
data class LoginResponse(
    val user: User2,
    val apiToken: String,
)
