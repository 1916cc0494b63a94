/*
 * Declares a non-null body getter that may throw SendbirdException, as its own interface.
 */
package app.command

import com.sendbird.android.exception.SendbirdException
import okhttp3.RequestBody

interface PlainBodyRequest : ApiRequest {
    @get:Throws(SendbirdException::class)
    val body: RequestBody
}
