package channel.cache

import android.content.Context
import com.sendbird.android.SendbirdChat

/**
 * Measures the cache database on disk.
 */
internal class DbSizeCalculator {
    /** The cache database's size in bytes. */
    fun getDbSize(context: Context): Long = SendbirdChat.d0(context)

    companion object {
        val instance = DbSizeCalculator()
    }
}
