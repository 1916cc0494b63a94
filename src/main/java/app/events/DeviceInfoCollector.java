package app.events;

import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {}

    /**
     * The device's make, model and OS level.
     */
    public static JSONObject collect() {
        final JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (final Exception ignored) {
        }
        return info;
    }
}
