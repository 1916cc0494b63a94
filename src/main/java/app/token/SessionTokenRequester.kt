package app.token

/**
 * Handed to the app when the session needs a new access token: the app answers with the token, or
 * reports that it has none.
 */
interface SessionTokenRequester {
    fun onSuccess(accessToken: String?)

    fun onFail()
}
