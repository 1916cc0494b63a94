/*
 * Holds a nullable JWT, starting null, readable through a getter.
 */
package app.auth

class AuthToken {
    private var jwt: String? = null

    fun getJwt(): String? = jwt
}
