package app.security;

import org.json.JSONObject;

/**
 * The fraud SDK's settings: site and device IDs, the account ID, device info, the configuration
 * mode (0 is the local configuration, anything else loads it from the service with the API key
 * and secret) and whether detection events are sent.
 */
public class RootDetection {
    private final String siteId;
    private final String mobileUid;
    private String accountId;
    private JSONObject deviceInfo;
    private int mode;
    private String apiKey;
    private String apiSecret;
    private boolean detectionEnabled = true;

    public RootDetection(final String siteId, final String mobileUid) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
    }

    public RootDetection(final RootDetection other) {
        this.siteId = other.siteId;
        this.mobileUid = other.mobileUid;
        this.accountId = other.accountId;
        this.deviceInfo = other.deviceInfo;
        this.mode = other.mode;
        this.apiKey = other.apiKey;
        this.apiSecret = other.apiSecret;
        this.detectionEnabled = other.detectionEnabled;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getMobileUid() {
        return mobileUid;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceInfo(final JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public boolean isRemoteConfigEnabled() {
        return mode != 0;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public boolean isDetectionEnabled() {
        return detectionEnabled;
    }
}
