/*
 * Converts a Measurement's enabled, score and weight fields to and from a JSONObject under three
 * decoded keys, wrapping any JSONException in JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateJson {
	private static final String	keyFlag	= StringDecoder.decode(new byte[] {});
	private static final String	keyValueA	= StringDecoder.decode(new byte[] {});
	private static final String	keyValueB	= StringDecoder.decode(new byte[] {});
	
	/**
	 * Builds a new object on each call; a non-finite score or weight makes put throw, which
	 * surfaces as JsonParseException.
	 */
	public static JSONObject toJson(final Measurement item) throws JsonParseException {
		try {
			final JSONObject jsonResult = new JSONObject();
			jsonResult.put(StateJson.keyFlag, item.enabled);
			jsonResult.put(StateJson.keyValueA, item.score);
			jsonResult.put(StateJson.keyValueB, item.weight);
			return jsonResult;
		} catch (final JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}

	/**
	 * Updates the item in place: a key that is absent or JSON null leaves its field unchanged, so
	 * partial JSON updates only the fields present.
	 */
	public static void fromJson(final Measurement item, final JSONObject json)
			throws JsonParseException {
		try {
			if (!json.isNull(StateJson.keyFlag)) {
				item.enabled = json.getBoolean(StateJson.keyFlag);
			}
			if (!json.isNull(StateJson.keyValueA)) {
				item.score = json.getDouble(StateJson.keyValueA);
			}
			if (!json.isNull(StateJson.keyValueB)) {
				item.weight = json.getDouble(StateJson.keyValueB);
			}
		} catch (final JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}
}
