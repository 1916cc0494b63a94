/*
 * Exposes one int ID read from R.xml as a public static field.
 */
package com.belritra.datacapture.core;

public final class ResourceIdHolder {

    public static final int ID;

    static {
        ID = R.xml.sc_data_capture_file_paths;
    }
}
