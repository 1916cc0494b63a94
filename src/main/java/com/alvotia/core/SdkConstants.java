package com.alvotia.core;

/**
 * Hidden names of the layer's broadcast actions and preference file. Each value stays opaque.
 */
public final class SdkConstants {

    private SdkConstants() {
    }

    private static String opaque(int index) {
        return StringDecoder.decode(new byte[]{(byte) index});
    }

    public static final class BroadcastActions {

        private BroadcastActions() {
        }

        public static String getStartAction() {
            return opaque(1);
        }

        public static String getStopAction() {
            return opaque(2);
        }
    }

    public static final class PrefsNames {

        private PrefsNames() {
        }

        public static String getFileName() {
            return opaque(3);
        }
    }
}
