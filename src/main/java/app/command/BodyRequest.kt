/*
 * Request whose body getter returns a non-null body and may throw SendbirdException.
 */
package app.command

import com.sendbird.android.exception.SendbirdException
import okhttp3.RequestBody

interface BodyRequest : ApiRequest {
    @get:Throws(SendbirdException::class)
    val body: RequestBody
}
