package com.alvotia.core;

import java.util.Collections;
import java.util.List;

/**
 * Names of the prefs bundles and databases that StorageMigrations reads and removes. The layer
 * keeps these names hidden, so they are not spelled out here.
 */
public final class StorageNames {

    private StorageNames() {
    }

    /**
     * The stand-in token of one hidden name; each entry has its own number, so no two names meet.
     */
    private static String hidden(int entry) {
        return StringDecoder.decode(new byte[]{(byte) entry});
    }

    public static final class Irregularities {

        private Irregularities() {
        }

        public static String prefsName() {
            return hidden(1);
        }
    }

    public static final class Migrations {

        private Migrations() {
        }

        public static String geofenceModelName() {
            return hidden(2);
        }

        public static String healthDbName() {
            return hidden(3);
        }

        public static String povDbName() {
            return hidden(4);
        }

        public static String versionPrefsName() {
            return hidden(5);
        }

        public static String visitsDbName() {
            return hidden(6);
        }

        public static List<String> visitsDbNames() {
            return Collections.singletonList(hidden(7));
        }

        public static String visitsModeDbName() {
            return hidden(8);
        }

        public static String visitsModePrefsFile() {
            return hidden(9);
        }

        public static String visitsPrefsFile() {
            return hidden(10);
        }
    }

    public static final class Sdk {

        private Sdk() {
        }

        public static String prefsName() {
            return hidden(11);
        }
    }

    public static final class Visits {

        private Visits() {
        }

        public static String prefsName() {
            return hidden(12);
        }
    }
}
