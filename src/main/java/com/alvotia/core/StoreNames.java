package com.alvotia.core;

import java.util.Collections;
import java.util.List;

/**
 * Names of the older prefs bundles and databases that DataMigrator reads and removes. The layer
 * keeps these names hidden, so they are not spelled out here.
 */
public final class StoreNames {

    private StoreNames() {
    }

    /**
     * The stand-in token of one hidden name; each entry has its own number, so no two names meet.
     */
    private static String hidden(int entry) {
        return StringDecoder.decode(new byte[]{(byte) entry});
    }

    public static final class Core {

        private Core() {
        }

        public static String common() {
            return hidden(1);
        }

        public static String configCache() {
            return hidden(2);
        }

        public static String configs() {
            return hidden(3);
        }

        public static List<String> databases() {
            return Collections.singletonList(hidden(4));
        }

        public static String migrations() {
            return hidden(5);
        }

        public static String oldConfigs() {
            return hidden(6);
        }

        public static String registration() {
            return hidden(7);
        }

        public static String scheduling() {
            return hidden(8);
        }

        public static String schedulingAlarms() {
            return hidden(9);
        }

        public static String user() {
            return hidden(10);
        }

        public static String userProfile() {
            return hidden(11);
        }

        public static String wakeUp() {
            return hidden(12);
        }
    }

    public static final class Alarms {

        private Alarms() {
        }

        public static String name() {
            return hidden(13);
        }
    }

    public static final class AppOpen {

        private AppOpen() {
        }

        public static String name() {
            return hidden(14);
        }
    }

    public static final class Consent {

        private Consent() {
        }

        public static String name() {
            return hidden(15);
        }
    }

    public static final class Jobs {

        private Jobs() {
        }

        public static String name() {
            return hidden(16);
        }
    }

    public static final class TimeProvider {

        private TimeProvider() {
        }

        public static String name() {
            return hidden(17);
        }
    }
}
