package com.alvotia.core;

/**
 * The names of the preference files the layer keeps its own stores in.
 */
public final class PreferenceFiles {

    private PreferenceFiles() {
    }

    /** The user properties ({@link PropertiesSettingsStore}). */
    public static final class PROPERTIES {

        private PROPERTIES() {
        }

        public static String getName() {
            return "com.alvotia.core.properties";
        }
    }
}
