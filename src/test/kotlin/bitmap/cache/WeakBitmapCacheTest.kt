package bitmap.cache

import android.graphics.Bitmap
import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class WeakBitmapCacheTest {

    /** A key gives its largest bitmap still held; putting the same bitmap again replaces its extras. */
    @Test
    fun largestBitmapWinsAndARepeatedPutReplacesItsEntry() {
        val cache = WeakBitmapCache()
        val key = BitmapCacheTypes.Key("avatar", mapOf("w" to "64"))
        val small = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val large = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        cache.put(key, small, mapOf("v" to 1), 8 * 8 * 4)
        cache.put(key, large, mapOf("v" to 1), 64 * 64 * 4)
        assertSame(large, cache.get(key)!!.bitmap)

        cache.put(key, large, mapOf("v" to 2), 64 * 64 * 4)
        assertEquals(mapOf("v" to 2), cache.get(key)!!.extras)
        cache.put(key, small, mapOf("v" to 3), 8 * 8 * 4)
        assertSame("the small bitmap was stored once more above the large one", large, cache.get(key)!!.bitmap)
    }
}
