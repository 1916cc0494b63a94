/*
 * Maps a PackageEntry's three fields to a JSONObject and back, storing each field under its own
 * key constant.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageEntryJsonCodec {

    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{});

    private static final String KEY_INSTALLER_PACKAGE_NAME = StringDecoder.decode(new byte[]{});

    private static final String KEY_ACTIVE = StringDecoder.decode(new byte[]{});

    /**
     * A null name is left out, since org.json's put drops a key given null; a JSONException is
     * rethrown as JsonParseException with it as the cause.
     */
    public static JSONObject toJsonObject(PackageEntry info) throws JsonParseException {
        try {
            final JSONObject obj = new JSONObject();
            obj.put(KEY_PACKAGE_NAME, info.packageName);
            obj.put(KEY_INSTALLER_PACKAGE_NAME, info.installerPackageName);
            obj.put(KEY_ACTIVE, info.active);

            return obj;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Only keys that are present and not JSON null are copied, so fields missing from the JSON
     * keep what the entry already held. A wrong type, such as the string yes under the active key,
     * fails as JsonParseException.
     */
    public static void populateFromJson(PackageEntry info, JSONObject obj) throws JsonParseException {
        try {
            if (!obj.isNull(KEY_PACKAGE_NAME)) info.packageName = obj.getString(KEY_PACKAGE_NAME);
            if (!obj.isNull(KEY_INSTALLER_PACKAGE_NAME)) info.installerPackageName = obj.getString(KEY_INSTALLER_PACKAGE_NAME);
            if (!obj.isNull(KEY_ACTIVE)) info.active = obj.getBoolean(KEY_ACTIVE);

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
