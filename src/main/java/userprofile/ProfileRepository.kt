package userprofile

/** The signed-in runner's profile, as far as the settings screens need it. */
interface ProfileRepository {
    /** Id of the signed-in runner; null when nobody is signed in. */
    suspend fun getRunnerId(): String?
}
