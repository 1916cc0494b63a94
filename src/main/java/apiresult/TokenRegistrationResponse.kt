package apiresult

/**
 * The backend's answer to a chat push-token registration; the app reads nothing from it.
 */
class TokenRegistrationResponse
