package host

import android.os.storage.StorageManager
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager

/** The device's storage service as the Robolectric host hands it: it reports a cache quota, as a device does. */
@Implements(StorageManager::class)
class DeviceStorage : ShadowStorageManager() {
    @Implementation
    fun getCacheQuotaBytes(storageUuid: UUID): Long = CACHE_QUOTA_BYTES

    companion object {
        const val CACHE_QUOTA_BYTES = 64L * 1024 * 1024
    }
}
