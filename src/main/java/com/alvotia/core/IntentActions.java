package com.alvotia.core;

/**
 * Hidden names of the layer's stores, actions, hosts and jobs. Each value stays opaque.
 */
public final class IntentActions {

    private IntentActions() {
    }

    private static String opaque(int index) {
        return StringDecoder.decode(new byte[]{(byte) index});
    }

    public static final class ALARM_STORE {

        private ALARM_STORE() {
        }

        public static String getName() {
            return opaque(1);
        }
    }

    public static final class BASE_PATHS {

        private BASE_PATHS() {
        }

        public static String getPrefix() {
            return opaque(2);
        }

        public static String getSecondarySuffix() {
            return opaque(3);
        }

        public static String getSuffix() {
            return opaque(4);
        }
    }

    public static final class BroadcastActions {

        private BroadcastActions() {
        }

        public static String getStartAction() {
            return opaque(5);
        }
    }

    public static final class DEFAULT {

        private DEFAULT() {
        }

        public static String appIdKey() {
            return opaque(6);
        }

        public static String appIdKeyAlt() {
            return opaque(7);
        }

        public static String appIdKeyThird() {
            return opaque(8);
        }

        public static String backgroundWakeupKey() {
            return opaque(9);
        }

        public static String backgroundWakeupKeyThird() {
            return opaque(10);
        }

        public static String consentKey() {
            return opaque(11);
        }

        public static String consentKeyAlt() {
            return opaque(12);
        }

        public static String consentKeyThird() {
            return opaque(13);
        }

        public static String defaultPrefsName() {
            return opaque(14);
        }

        public static String logEnabledKey() {
            return opaque(15);
        }

        public static String logEnabledKeyAlt() {
            return opaque(16);
        }

        public static String logEnabledKeyThird() {
            return opaque(17);
        }

        public static String prefsName() {
            return opaque(18);
        }

        public static String prefsNameAlt() {
            return opaque(19);
        }

        public static String prefsNameThird() {
            return opaque(20);
        }

        public static String privacyConsentKey() {
            return opaque(21);
        }

        public static String privacyConsentKeyAlt() {
            return opaque(22);
        }

        public static String privacyConsentKeyThird() {
            return opaque(23);
        }

        public static String screenTrackingKey() {
            return opaque(24);
        }

        public static String screenTrackingKeyThird() {
            return opaque(25);
        }

        public static String sdkPrefsName() {
            return opaque(26);
        }

        public static String visitsEnabledKey() {
            return opaque(27);
        }

        public static String visitsEnabledKeyThird() {
            return opaque(28);
        }
    }

    public static final class DEVICE_PATHS {

        private DEVICE_PATHS() {
        }

        public static String getConfigPath() {
            return opaque(29);
        }

        public static String getRequestPath() {
            return opaque(30);
        }

        public static String getRetryPath() {
            return opaque(31);
        }

        public static String getUploadPath() {
            return opaque(32);
        }
    }

    public static final class Databases {

        private Databases() {
        }

        public static String getCoreName() {
            return opaque(33);
        }

        public static String getEventsName() {
            return opaque(34);
        }

        public static String getSettingsName() {
            return opaque(35);
        }
    }

    public static final class EN {

        private EN() {
        }

        public static String getPrefsName() {
            return opaque(36);
        }
    }

    public static final class Hosts {

        private Hosts() {
        }

        public static String configsHost() {
            return opaque(38);
        }

        public static String eventsHost() {
            return opaque(39);
        }

        public static String legacyEventsHost() {
            return opaque(40);
        }
    }

    public static final class Init {

        private Init() {
        }

        public static String getName() {
            return opaque(41);
        }
    }

    public static final class JOB_STORE {

        private JOB_STORE() {
        }

        public static String getName() {
            return opaque(42);
        }
    }

    public static final class NO_BACKUP_DIR {

        private NO_BACKUP_DIR() {
        }

        public static String getValue() {
            return opaque(47);
        }
    }

    public static final class PREFIX {

        private PREFIX() {
        }

        public static String getPrefix() {
            return opaque(48);
        }
    }

    public static final class PREFS_FILE {

        private PREFS_FILE() {
        }

        public static String get() {
            return opaque(49);
        }
    }

    public static final class ProviderKeys {

        private ProviderKeys() {
        }

        public static String gpsNetworkStateKey() {
            return opaque(50);
        }

        public static String gpsNetworkTimestampKey() {
            return opaque(51);
        }

        public static String prefsName() {
            return opaque(52);
        }

        public static String providerStateKey() {
            return opaque(53);
        }

        public static String providerStateTimestampKey() {
            return opaque(54);
        }
    }

    public static final class REMOTE_CONFIG {

        private REMOTE_CONFIG() {
        }

        public static String getMode() {
            return opaque(55);
        }

        public static String getName() {
            return opaque(56);
        }

        public static String getRetryMode() {
            return opaque(57);
        }

        public static String getTag() {
            return opaque(58);
        }
    }

    public static final class RequestKeys {

        private RequestKeys() {
        }

        public static String criticalEventsRequestId() {
            return opaque(59);
        }

        public static String criticalEventsRequestKey() {
            return opaque(60);
        }

        public static String criticalEventsRetryId() {
            return opaque(61);
        }

        public static String criticalEventsRetryKey() {
            return opaque(62);
        }

        public static String errorNotifierRequestId() {
            return opaque(63);
        }

        public static String errorNotifierRequestKey() {
            return opaque(64);
        }

        public static String errorNotifierRetryId() {
            return opaque(65);
        }

        public static String errorNotifierRetryKey() {
            return opaque(66);
        }

        public static String eventsRequestId() {
            return opaque(67);
        }

        public static String eventsRequestKey() {
            return opaque(68);
        }

        public static String eventsRetryId() {
            return opaque(69);
        }

        public static String eventsRetryKey() {
            return opaque(70);
        }
    }

    public static final class SESSION_ID_KEY {

        private SESSION_ID_KEY() {
        }

        public static String getName() {
            return opaque(71);
        }
    }

    public static final class Session {

        private Session() {
        }

        public static String getId() {
            return opaque(72);
        }
    }

    public static final class StorageKeys {

        private StorageKeys() {
        }

        public static String getPrefsName() {
            return opaque(73);
        }
    }

    public static final class TRANSITIONS {

        private TRANSITIONS() {
        }

        public static String getName() {
            return opaque(74);
        }
    }
}
