// Stand-in for the chat SDK's PUT request type (obfuscated Pc.k_2), written from the requests that
// implement it: the path (d), the body (a), whether a current user is needed (k) and that user (h).
package Pc

import com.sendbird.android.user.User
import okhttp3.RequestBody

interface k_2 {
    fun d(): String

    fun a(): RequestBody

    fun k(): Boolean = true

    fun h(): User? = null
}
