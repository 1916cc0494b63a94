/*
 * Gathers storage facts into one LongRecord: the total and available bytes of the data partition,
 * the creation times in milliseconds of the external storage and download cache directories, and
 * whether external storage is emulated. Each probe is guarded by an API-level check and swallows
 * any exception by returning null, so one failing probe leaves only its own slot empty. The
 * constructor hands the context to AppContext before any probe can run.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

public class StorageInfoProvider implements StorageInfoSource {
    public static final String TAG = ClassTags.tagFor(StorageInfoProvider.class);
    public StorageInfoProvider(Context context) {
        AppContext.init(context);
    }

    private Long getExternalCreationTime() {
        try {
            // java.nio.file, including Files.readAttributes, is only available from API 26, which
            // is why this Android 8 guard is needed.
            if (AndroidVersion.isAndroid8OrLater()) {
                return Files.readAttributes(
                    Paths.get(Environment.getExternalStorageDirectory().getPath()),
                    BasicFileAttributes.class)
                    .creationTime().toMillis();
            }
        } catch (Exception e) {}

        return null;
    }

    private Long getDownloadCacheCreationTime() {
        try {
            if (AndroidVersion.isAndroid8OrLater()) {
                return Files.readAttributes(
                    Paths.get(Environment.getDownloadCacheDirectory().getPath()),
                    BasicFileAttributes.class)
                    .creationTime().toMillis();
            }
        } catch (Exception e) {}

        return null;
    }

    private Boolean isExternalStorageEmulated() {
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Exception e) {}

        return null;
    }

    private Long getAvailableDataBytes() {
        try {
            // The StatFs getters that return long values need API 18, so older devices get null.
            if (AndroidVersion.isJellyBeanMr2OrLater()) {
                StatFs dataSpace = new StatFs(Environment.getDataDirectory().getPath());
                // Free blocks times block size gives bytes; for example, 1000 free blocks of 4096
                // bytes yield 4096000.
                return dataSpace.getAvailableBlocksLong() * dataSpace.getBlockSizeLong();
            }
        } catch (Exception e) {}

        return null;
    }

    @Override
    public LongRecord getStorageInfo() {
        return new LongRecord.LongRecordBuilder()
                .setFirstValue(getTotalDataBytes()).setSecondValue(getAvailableDataBytes())
                .setThirdValue(getExternalCreationTime()).setFourthValue(getDownloadCacheCreationTime())
                .setFlag(isExternalStorageEmulated()).build();
    }

    // Total storage of the data partition in bytes
    public Long getTotalDataBytes() {
        try {
            if (AndroidVersion.isJellyBeanMr2OrLater()) {
                StatFs dataSpace = new StatFs(Environment.getDataDirectory().getPath());
                return dataSpace.getBlockSizeLong() * dataSpace.getBlockCountLong();
            }
        } catch (Exception e) {}

        return null;
    }
}
