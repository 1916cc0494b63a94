/*
 * Converts a FloatPair to and from a JSONObject under two keys decoded at class load, rewrapping
 * any JSONException as JsonParseException with the original as its cause.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatPairJsonMapper {

  private static final String KEY_FIRST = StringDecoder.decode(new byte[]{});
  private static final String KEY_SECOND = StringDecoder.decode(new byte[]{});

  public static JSONObject toJson(FloatPair pair) throws JsonParseException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_FIRST, pair.first);
      json.put(KEY_SECOND, pair.second);
      return json;
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  public static void fromJson(FloatPair pair, JSONObject json) throws JsonParseException {
    try {
      // A missing or JSON-null key leaves that field of the pair unchanged, so fromJson merges
      // into an existing pair rather than resetting it.
      if (!json.isNull(KEY_FIRST)) {
        // getDouble returns a double that is narrowed to float here, so precision beyond float
        // range is dropped.
        pair.first = (float) json.getDouble(KEY_FIRST);
      }
      if (!json.isNull(KEY_SECOND)) {
        pair.second = (float) json.getDouble(KEY_SECOND);
      }
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }
}
