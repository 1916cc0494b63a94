package com.alvotia.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SnapshotCollector implements SnapshotProvider {

  private static final boolean disabled = false;
  private static final boolean enabled = true;
  private static final long oneSecondMillis = TimeUnit.SECONDS.toMillis(1);
  private final SnapshotCache snapshotCache;
  private final DataProvider deviceInfo;
  private final Config timeSource;
  private final NetworkProvider networkInfo;
  public final AtomicReference<EventRecord3> latestSnapshot;

  public static class Builder {
    private SnapshotCache cache;
    private Config timeSourceField;
    private DataProvider deviceInfoField;
    private NetworkProvider networkInfoField;

    public static SnapshotCache getCache(Builder b) {
      return b.cache;
    }
    public static Config getTimeSource(Builder b) {
      return b.timeSourceField;
    }
    public static DataProvider getDeviceInfo(Builder b) {
      return b.deviceInfoField;
    }
    public static NetworkProvider getNetworkInfo(Builder b) {
      return b.networkInfoField;
    }

    public Builder setDeviceInfo(DataProvider deviceInfo) {
      deviceInfoField = deviceInfo;
      return this;
    }

    public Builder setNetworkInfo(NetworkProvider networkInfo) {
      networkInfoField = networkInfo;
      return this;
    }

    public Builder setTimeSource(Config timeSource) {
      timeSourceField = timeSource;
      return this;
    }

    public Builder setCache(SnapshotCache cache) {
      this.cache = cache;
      return this;
    }

    public SnapshotCollector build() {
      return new SnapshotCollector(this);
    }
  }

  private long getTimeoutMillis() {
    return timeSource.getLong(
      StringConstants2.CHECKSUM_TIMEOUT_MS,
      oneSecondMillis
    );
  }

  private boolean isFallbackEnabled() {
    return timeSource.getBoolean(
      StringConstants2.CHECKSUM_ENABLED,
      disabled
    );
  }

  private boolean isMainEnabled() {
    return timeSource.getBoolean(
      StringConstants2.FILE_HASH_ENABLED,
      enabled
    );
  }

  public String fetchStringBlocking() {
    String targetVal = null;

    try {
      CountDownLatch latch = new CountDownLatch(1);
      AtomicReference<String> result = new AtomicReference<>(targetVal);

      deviceInfo.requestChecksum(new ChecksumCallback() {
        @Override
        public void onChecksum(String checksum) {
          result.set(checksum);
          latch.countDown();
        }
      });

      latch.await(getTimeoutMillis(), TimeUnit.MILLISECONDS);
      return result.get();
    } catch (Throwable e) {
      return targetVal;
    }
  }

  @Override
  public EventRecord3 collect() {
    Long duration = deviceInfo.getDuration();
    Long timestamp = deviceInfo.getTimestamp();
    InstallSource installSource = networkInfo.getInstallSource();
    String eid = deviceInfo.getEid();
    String deviceId = deviceInfo.getDeviceId();
    String sessionId = deviceInfo.getSessionId();
    Integer sdkVersion = TelephonyUtils.SDK_VERSION;

    Device device = deviceInfo.getDevice();
    Long totalMemory = null;
    String model = null;

    if (device != null) {
      model = device.getModel();
      totalMemory = device.getTotalMemory();
    }

    EventRecord3.Builder eventRecordBuilder = new EventRecord3.Builder()
      .setDuration(duration)
      .setTimestamp(timestamp)
      .setEid(eid)
      .setDeviceId(deviceId)
      .setTotalMemory(totalMemory)
      .setModel(model)
      .setSessionId(sessionId)
      .setInstallSource(installSource)
      .setSdkVersion(sdkVersion);

    if (isMainEnabled()) {
      EventRecord3 cachedData = latestSnapshot.get();
      if (cachedData == null) {
        cachedData = snapshotCache.get();
      }

      Long targetFileHash = cachedData != null ? cachedData.getFileHash() : null;
      Long targetFileSize = cachedData != null ? cachedData.getFileSize() : null;

      if (isChanged(eventRecordBuilder.build(), cachedData)) {
        File cacheDir = deviceInfo.getCacheDir();
        targetFileHash = hashFile(cacheDir);
        targetFileSize = null;

        if (cacheDir != null) {
          targetFileSize = cacheDir.length();
        }
      }

      eventRecordBuilder = eventRecordBuilder.setFileHash(targetFileHash)
        .setFileSize(targetFileSize);
    }

    if (isFallbackEnabled()) {
      String targetChecksum = null;
      EventRecord3 cachedData = latestSnapshot.get();

      if (cachedData != null && cachedData.getChecksum() != null) {
        targetChecksum = cachedData.getChecksum();
      } else {
        targetChecksum = fetchStringBlocking();
      }

      eventRecordBuilder.setChecksum(targetChecksum);
    }

    EventRecord3 newEventRecord = eventRecordBuilder.build();
    latestSnapshot.set(newEventRecord);
    snapshotCache.store(newEventRecord);

    return newEventRecord;
  }

  @Override
  public FallbackInfo getFallbackInfo() {
    if (!isMainEnabled()) {
      return null;
    }

    Long duration = deviceInfo.getDuration();
    Integer sdkVersion = TelephonyUtils.SDK_VERSION;

    EventRecord3 cachedData = latestSnapshot.get();
    if (cachedData == null) {
      cachedData = snapshotCache.get();
    }

    EventRecord3 compareTo = new EventRecord3.Builder()
      .setDuration(duration)
      .setDeviceId(deviceInfo.getDeviceId())
      .setSessionId(deviceInfo.getSessionId())
      .setSdkVersion(sdkVersion)
      .build();
    FallbackInfo fallback = null;

    if (cachedData != null && !isChanged(compareTo, cachedData)) {
      fallback = new FallbackInfo(
        cachedData.getFileHash(),
        cachedData.getFileSize()
      );
    }

    return fallback;
  }

  private SnapshotCollector(Builder builder) {
    deviceInfo = Builder.getDeviceInfo(builder);
    networkInfo = Builder.getNetworkInfo(builder);
    timeSource = Builder.getTimeSource(builder);
    snapshotCache = Builder.getCache(builder);
    latestSnapshot = new AtomicReference<>(null);
  }

  // Whether the file hash of the cached record has to be computed again.
  private boolean isChanged(EventRecord3 lhs, EventRecord3 rhs) {
    return isMainEnabled()
      && (rhs == null
        || rhs.getFileHash() == null
        || rhs.getDeviceId() == null
        || !rhs.getDeviceId().equals(lhs.getDeviceId())
        || rhs.getSessionId() == null
        || !rhs.getSessionId().equals(lhs.getSessionId())
      );
  }

  // Hashes the file's contents with a class loaded by reflection.
  public Long hashFile(File file) {
    if (file == null) {
      return null;
    }

    InputStream is = null;

    try {
      Class<?> clazz = Class.forName(HashImpl.CLASS_NAME);
      Object instance = clazz.newInstance();

      is = new FileInputStream(file);

      byte[] buffer = new byte[8192];
      int bytes = 0;

      do {
        bytes = is.read(buffer);
        if (bytes > 0) {
          clazz.getMethod(
            HashImpl.UPDATE_METHOD,
            byte[].class,
            int.class,
            int.class
          )
            .invoke(instance, buffer, 0, bytes);
        }
      } while(bytes != -1);

      return (Long) clazz.getMethod(HashImpl.DIGEST_METHOD)
        .invoke(instance);
    } catch (Throwable e) {
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }

    return null;
  }
}
