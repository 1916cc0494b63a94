/*
 * Builds a b_2 from an Android context by calling c_2.create.
 */
package app.analytics2

import android.content.Context
import w7.b_2
import w7.c_2

class SdkModule {

    fun provideSdkClient(context: Context): b_2 {
        return c_2.create(context)
    }
}
