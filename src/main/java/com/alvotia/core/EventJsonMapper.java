/*
 * Converts an EventRecord4 to and from a JSONObject, using one key constant per field. toJson
 * writes every scalar field and writes extras only when the map is present. fillFromJson reads
 * back only keys whose values are present and non-null, so absent fields keep what the record
 * already held. org.json failures in either direction are rethrown as JsonParseException, with the
 * original exception as the cause.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final public class EventJsonMapper {
	/**
	 * The key names are computed once, when the class is loaded. toJson and fillFromJson share
	 * these constants, which lets their output and input match.
	 */
	private static final String VERSION_KEY = StringDecoder.decode(new byte[] {});
	private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[] {});
	private static final String ELAPSED_KEY = StringDecoder.decode(new byte[] {});
	private static final String DURATION_KEY = StringDecoder.decode(new byte[] {});
	private static final String SESSION_KEY = StringDecoder.decode(new byte[] {});
	private static final String METHOD_NAME_KEY = StringDecoder.decode(new byte[] {});
	private static final String VALUE_KEY = StringDecoder.decode(new byte[] {});
	private static final String EXTRAS_KEY = StringDecoder.decode(new byte[] {});
	private static final String STATUS_KEY = StringDecoder.decode(new byte[] {});
	private static final String CODE_KEY = StringDecoder.decode(new byte[] {});
	private static final String ENABLED_KEY = StringDecoder.decode(new byte[] {});
	private static final String ATTEMPTS_KEY = StringDecoder.decode(new byte[] {});
	private static final String ACTIVE_KEY = StringDecoder.decode(new byte[] {});
	private static final String FLAG_KEY = StringDecoder.decode(new byte[] {});

	/**
	 * The record must be non-null, since its fields are read directly.
	 */
	public static JSONObject toJson(EventRecord4 record) throws JsonParseException {
		try {
			final JSONObject json = new JSONObject();
			json.put(VERSION_KEY, record.type);
			json.put(TIMESTAMP_KEY, record.startTime);
			json.put(ELAPSED_KEY, record.endTime);
			json.put(DURATION_KEY, record.duration);
			json.put(SESSION_KEY, record.sessionId);
			json.put(METHOD_NAME_KEY, record.methodName);
			json.put(VALUE_KEY, record.message);

			if (record.extras != null) {
				final JSONObject extras = new JSONObject();

				// Entries with null values are skipped, so a map of {a:1, b:null} is written as
				// {a:1}.
				for (Map.Entry<String, Object> e : record.extras.entrySet()) {
					if (e.getValue() != null) {
						extras.put(e.getKey(), e.getValue());
					}
				}

				json.put(EXTRAS_KEY, extras);
			}

			json.put(STATUS_KEY, record.level);
			json.put(CODE_KEY, record.priority);
			json.put(ENABLED_KEY, record.enabled);
			json.put(ATTEMPTS_KEY, record.userId);
			json.put(ACTIVE_KEY, record.synced);
			json.put(FLAG_KEY, record.retained);

			return json;
		} catch (JSONException ex) {
			throw new JsonParseException("Failed to parse json: "
					+ ex.getMessage(), ex);
		}
	}

	/**
	 * Each key is read only when it is present and non-null, so a partial JSON object updates only
	 * those fields. A value of the wrong type, such as text under a numeric key, makes its getter
	 * throw. The method then ends with any fields read before that point already assigned.
	 */
	public static void fillFromJson(EventRecord4 record, JSONObject jsonObject)
			throws JsonParseException {
		try {
			if (!jsonObject.isNull(VERSION_KEY)) {
				record.type = jsonObject.getInt(VERSION_KEY);
			}

			if (!jsonObject.isNull(TIMESTAMP_KEY)) {
				record.startTime = jsonObject.getLong(TIMESTAMP_KEY);
			}

			if (!jsonObject.isNull(ELAPSED_KEY)) {
				record.endTime = jsonObject.getLong(ELAPSED_KEY);
			}

			if (!jsonObject.isNull(DURATION_KEY)) {
				record.duration = jsonObject.getLong(DURATION_KEY);
			}

			if (!jsonObject.isNull(SESSION_KEY)) {
				record.sessionId = jsonObject.getString(SESSION_KEY);
			}

			if (!jsonObject.isNull(METHOD_NAME_KEY)) {
				record.methodName = jsonObject.getString(METHOD_NAME_KEY);
			}

			if (!jsonObject.isNull(VALUE_KEY)) {
				record.message = jsonObject.getString(VALUE_KEY);
			}

			// A present extras key always replaces record.extras with a new map. If the value is
			// not a JSON object, optJSONObject returns null and the map stays empty.
			if (!jsonObject.isNull(EXTRAS_KEY)) {
				record.extras = new HashMap<>();

				final JSONObject extrasObj = jsonObject.optJSONObject(EXTRAS_KEY);

				if (extrasObj != null) {
					final Iterator<String> keysIter = extrasObj.keys();

					while (keysIter.hasNext()) {
						String key = keysIter.next();
						record.extras.put(key, extrasObj.get(key));
					}
				}
			}

			if (!jsonObject.isNull(STATUS_KEY)) {
				record.level = jsonObject.getInt(STATUS_KEY);
			}

			if (!jsonObject.isNull(CODE_KEY)) {
				record.priority = jsonObject.getInt(CODE_KEY);
			}

			if (!jsonObject.isNull(ENABLED_KEY)) {
				record.enabled = jsonObject.getBoolean(ENABLED_KEY);
			}

			if (!jsonObject.isNull(ATTEMPTS_KEY)) {
				record.userId = jsonObject.getLong(ATTEMPTS_KEY);
			}

			if (!jsonObject.isNull(ACTIVE_KEY)) {
				record.synced = jsonObject.getBoolean(ACTIVE_KEY);
			}

			if (!jsonObject.isNull(FLAG_KEY)) {
				record.retained = jsonObject.getBoolean(FLAG_KEY);
			}
		} catch (JSONException ex) {
			throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
		}
	}
}
