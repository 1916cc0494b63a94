/*
 * Converts a NetworkInfo to and from an org.json JSONObject, using key names produced by
 * StringDecoder. toJson writes each field under its key and nests the non-null extras in their own
 * object. fromJson fills an existing instance in place, touching only fields whose keys hold
 * non-null values. Both wrap any JSONException in JsonParseException.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {

  private static final String keyCode = StringDecoder.decode(new byte[] {});
  private static final String keyTag = StringDecoder.decode(new byte[] {});
  private static final String keyTimestamp = StringDecoder.decode(new byte[] {});
  private static final String keyLabel = StringDecoder.decode(new byte[] {});
  private static final String keyDuration = StringDecoder.decode(new byte[] {});
  private static final String keyInterval = StringDecoder.decode(new byte[] {});
  private static final String keyExtras = StringDecoder.decode(new byte[] {});
  private static final String keyFlags = StringDecoder.decode(new byte[] {});
  public static JSONObject toJson(NetworkInfo networkInfo) throws JsonParseException {
    try {
      final JSONObject obj = new JSONObject();

      // For reference-typed fields, putting a null value makes org.json drop the key instead of
      // storing JSON null.
      obj.put(keyCode, networkInfo.code);
      obj.put(keyTag, networkInfo.tag);
      obj.put(keyTimestamp, networkInfo.timestamp);
      obj.put(keyLabel, networkInfo.label);
      obj.put(keyDuration, networkInfo.duration);
      obj.put(keyInterval, networkInfo.interval);

      // Extras are written only when the map is non-null; an empty map still produces an empty
      // nested object.
      if (networkInfo.extras != null) {
        final JSONObject extrasObj = new JSONObject();
        // null values are left out of the extras object
        for (Map.Entry<String, Object> e: networkInfo.extras.entrySet()) {
          if (e.getValue() != null) {
            extrasObj.put(e.getKey(), e.getValue());
          }
        }
        obj.put(keyExtras, extrasObj);
      }
      obj.put(keyFlags, networkInfo.flags);

      return obj;
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  public static void fromJson(NetworkInfo networkInfo, JSONObject json) throws JsonParseException {

    try {
      // isNull is true both for an absent key and for JSON null, so such fields keep their current
      // values. getInt and getLong coerce numeric strings, and other values throw. Example: a code
      // of "7" sets 7, while "x" ends in JsonParseException.
      if (!json.isNull(keyCode)) networkInfo.code = json.getInt(keyCode);
      if (!json.isNull(keyTag)) networkInfo.tag = json.getString(keyTag);
      if (!json.isNull(keyTimestamp)) networkInfo.timestamp = json.getString(keyTimestamp);
      if (!json.isNull(keyLabel)) networkInfo.label = json.getString(keyLabel);
      if (!json.isNull(keyDuration)) networkInfo.duration = json.getLong(keyDuration);
      if (!json.isNull(keyInterval)) networkInfo.interval = json.getLong(keyInterval);
      // A present extras key replaces the whole map. If its value is not an object, optJSONObject
      // gives null and extras ends up empty. Nested objects and arrays are stored as org.json
      // types, not converted to maps or lists.
      if (!json.isNull(keyExtras)) {
        networkInfo.extras = new HashMap<>();
        JSONObject extrasObj = json.optJSONObject(keyExtras);
        if (extrasObj != null) {
          final Iterator<String> it = extrasObj.keys();
          while (it.hasNext()) {
            final String name = it.next();
            final Object obj = extrasObj.get(name);
            networkInfo.extras.put(name, obj);
          }
        }
      }

      if (!json.isNull(keyFlags)) networkInfo.flags = json.getInt(keyFlags);
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }

  }
}
