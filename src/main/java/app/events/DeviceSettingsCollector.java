/*
 * Reads Android system settings chosen by server configuration and returns them as one JSON
 * object. buildDeviceSettings fetches the deviceSettings overrides and their settings array.
 * collectSettings then walks each entry and reads the named value from Settings.Global, System or
 * Secure using the entry's declared type. It hands that value to JsonValueHelper.writeFiltered,
 * which applies the equals, notEquals and hash rules and picks the output key.
 */
package app.events;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceSettingsCollector {
    /**
     * Returns null only when no deviceSettings config exists, and an empty object when the
     * settings list is empty or there is no ContentResolver. Otherwise it returns whatever entries
     * were written; a Throwable part-way through still returns the entries collected up to that
     * point.
     */
    public static JSONObject buildDeviceSettings(final Context absCtx) {
        final JSONObject result = new JSONObject();

        try {
            final ConfigOverride[] deviceSettingsConf = ConfigProvider.getOverrides("deviceSettings");
            if (deviceSettingsConf == null) {
                return null;
            }

            final JSONArray settings = ConfigParser.getArrayConfig(deviceSettingsConf,"settings");
            if (CommonUtils.isEmptyArray(settings)) {
                return result;
            }

            final ContentResolver cr = absCtx.getContentResolver();
            if (cr == null) {
                return result;
            }

            collectSettings(cr, settings, result);
        } catch (final Throwable ignored) {
        }

        return result;
    }

    /**
     * Entries are processed in array order and each writes at most one top-level key, so a later
     * entry with the same output key overwrites an earlier one.
     */
    public static void collectSettings(final ContentResolver cr, final JSONArray settings, final JSONObject result) {
        for (int i=0; i<settings.length(); i++) {
            final JSONObject config = settings.optJSONObject(i);
            if (config == null) {
                continue;
            }

            final String name = config.optString("name");
            final String scope = config.optString("scope");
            final String type = config.optString("type");
            // An entry is skipped when its name is empty, its scope is not global, system or
            // secure, its type is not str, int, float or long, or matchesDevice rejects it.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (!"global".equals(scope) && !"system".equals(scope) && !"secure".equals(scope)) {
                continue;
            }
            if (!"str".equals(type) && !"int".equals(type) && !"float".equals(type) && !"long".equals(type)) {
                continue;
            }
            if (!JsonValueHelper.matchesDevice(config)) {
                continue;
            }

            // def is read with the same type code, and for numeric types it becomes the default
            // passed to the Settings getter. With no usable def, for example type int and no def
            // key, toInt gives -1, so a missing setting is written as -1 instead of being skipped.
            final Object def = JsonValueHelper.getTypedValue(config, "def", type);
            Object value;
            try {
                switch (scope) {
                    case "global":
                        switch (type) {
                            case "str":
                                value = Settings.Global.getString(cr, name);
                                // The string getters return null for a missing setting, so def is
                                // used instead; without a string def the value stays null and
                                // nothing is written.
                                if (value == null) {
                                    value = JsonValueHelper.toStringOrNull(def);
                                }
                                break;
                            case "int":
                                value = Settings.Global.getInt(cr, name, JsonValueHelper.toInt(def));
                                break;
                            case "float":
                                value = Settings.Global.getFloat(cr, name, JsonValueHelper.toFloat(def));
                                break;
                            case "long":
                                value = Settings.Global.getLong(cr, name, JsonValueHelper.toLong(def));
                                break;
                            default:
                                value = null;
                                break;
                        }
                        break;
                    case "system":
                        switch (type) {
                            case "str":
                                value = Settings.System.getString(cr, name);
                                if (value == null) {
                                    value = JsonValueHelper.toStringOrNull(def);
                                }
                                break;
                            case "int":
                                value = Settings.System.getInt(cr, name, JsonValueHelper.toInt(def));
                                break;
                            case "float":
                                value = Settings.System.getFloat(cr, name, JsonValueHelper.toFloat(def));
                                break;
                            case "long":
                                value = Settings.System.getLong(cr, name, JsonValueHelper.toLong(def));
                                break;
                            default:
                                value = null;
                                break;
                        }
                        break;
                    case "secure":
                        switch (type) {
                            case "str":
                                value = Settings.Secure.getString(cr, name);
                                if (value == null) {
                                    value = JsonValueHelper.toStringOrNull(def);
                                }
                                break;
                            case "int":
                                value = Settings.Secure.getInt(cr, name, JsonValueHelper.toInt(def));
                                break;
                            case "float":
                                value = Settings.Secure.getFloat(cr, name, JsonValueHelper.toFloat(def));
                                break;
                            case "long":
                                value = Settings.Secure.getLong(cr, name, JsonValueHelper.toLong(def));
                                break;
                            default:
                                value = null;
                                break;
                        }
                        break;
                    default:
                        value = null;
                        break;
                }
            } catch (final Throwable e) {
                // A Throwable from any read makes the value null, which writeFiltered ignores, so
                // one failing entry does not stop the entries after it.
                value = null;
            }

            // The output key is the entry's key field if it is set, otherwise the setting name,
            // and it is written at top level because innerField is null.
            JsonValueHelper.writeFiltered(name, value, type, null, config, result);
        }
    }
}
