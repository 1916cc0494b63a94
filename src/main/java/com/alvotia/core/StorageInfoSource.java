package com.alvotia.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Reports the device's storage.
 */
public interface StorageInfoSource {
    LongRecord getStorageInfo();
}
