/*
 * Builds an SDK config object from the site ID and mobile UID, then sets the account ID, freshly
 * collected device info and mode 0.
 */
package app.events;

import app.security.RootDetection;

public abstract class SdkConfigFactory {
    public static RootDetection createConfig(final String siteId, final String mobileUid, final String accountId) {
        // A null or empty site ID is only logged; the config is still created with that value.
        if (siteId == null || siteId.equals("")) {
            ForterManager.INSTANCE.logMessage(String.format("Tried to generate SDKConf without site ID. mobileUid: %s | accountId: %s", mobileUid, accountId));
        }

        final RootDetection ret = new RootDetection(siteId, mobileUid);
        ret.setAccountId(accountId);
        ret.setDeviceInfo(DeviceInfoCollector.collect());
        ret.setMode(0);
        return ret;
    }
}
