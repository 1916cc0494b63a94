package com.alvotia.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class InstallationId {
  private static final String TAG = ClassTags.tagFor(InstallationId.class);

  @StaticState
  private static final AtomicReference<InstallationId> instance = new AtomicReference<>();

  public final AtomicReference<String> installationId = new AtomicReference<>();
  private InstallationId() {}

  public static void reset() {
    getInstance().installationId.set(null);
  }

  public static InstallationId getInstance() {
    InstallationId current = instance.get();
    if (current == null) {
      instance.compareAndSet(null, new InstallationId());
      current = instance.get();
    }
    return current;
  }

  /**
   * Returns null until {@link #initialize(String)} has set an id.
   */
  public String get() {
    return installationId.get();
  }

  private String computeId(String appId) {
    if (appId == null) {
      return null;
    }

    try {
      String id = TelephonyUtils.getOrCreateInstallId(AppContext.get());
      SecureBytes key = ServiceFactory.getSecureKey();
      byte[] iv = deriveKey(id);
      SecureBytes encKey = new SecureBytes(iv);

      String text = id + ":" + appId;
      byte[] data = text.getBytes();
      byte[] encrypted = StringDecoder.decrypt(data, key, encKey);
      byte[] b64Bytes = android.util.Base64.encode(encrypted, 11);
      String b64String = new String(b64Bytes);
      return b64String.trim();
    } catch (GeneralSecurityException e) {
      Logger2.logWarning("Failed to obtain installation id.");
    }
    return null;
  }

  public void initialize(String installationId) {
    if (this.installationId.get() != null) {
      return;
    }

    this.installationId.set(computeId(installationId));
  }

  private byte[] deriveKey(String id) throws GeneralSecurityException {
    java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
    md5.update(id.getBytes());
    byte[] digest = md5.digest();
    return Arrays.copyOfRange(digest, 0, 16);
  }
}
