/*
 * Converts a PlaceRecord to and from a JSONObject under six keys produced by StringDecoder.decode.
 * The four string fields are written directly; the two nested objects use their own toJson and
 * fromJson and are handled only when non-null. Any JSONException is rethrown as JsonParseException
 * with the original as its cause.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionJsonCodec {

	private static final String keyFirst = StringDecoder.decode(new byte[]{});
	private static final String keySecond = StringDecoder.decode(new byte[]{});
	private static final String keyThird = StringDecoder.decode(new byte[]{});
	private static final String keyFourth = StringDecoder.decode(new byte[]{});
	private static final String keyFifth = StringDecoder.decode(new byte[]{});
	private static final String keySixth = StringDecoder.decode(new byte[]{});

	public static JSONObject toJson(PlaceRecord m) throws JsonParseException {
		try {
			JSONObject j = new JSONObject();
			j.put(keyFirst, m.label);
			j.put(keySecond, m.category);
			j.put(keyThird, m.address);
			j.put(keyFourth, m.city);
			// Nested objects that are null are left out rather than written as JSON null.
			if (m.geometry != null) {
				j.put(keyFifth, m.geometry.toJson());
			}
			if (m.transitionEvent != null) {
				j.put(keySixth, m.transitionEvent.toJson());
			}
			return j;
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}

	public static void fromJson(PlaceRecord m, JSONObject j) throws JsonParseException {
		try {
			// isNull is true for a missing key or an explicit JSON null; in either case the field
			// keeps whatever value the record already had.
			if (!j.isNull(keyFirst)) {
				m.label = j.getString(keyFirst);
			}
			if (!j.isNull(keySecond)) {
				m.category = j.getString(keySecond);
			}
			if (!j.isNull(keyThird)) {
				m.address = j.getString(keyThird);
			}
			if (!j.isNull(keyFourth)) {
				m.city = j.getString(keyFourth);
			}
			if (!j.isNull(keyFifth)) {
				// A fresh nested object is created and then filled, replacing any existing one.
				m.geometry = new DeviceSignal();
				m.geometry.fromJson(j.getJSONObject(keyFifth));
			}
			if (!j.isNull(keySixth)) {
				m.transitionEvent = new TransitionEvent();
				m.transitionEvent.fromJson(j.getJSONObject(keySixth));
			}
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}
}
