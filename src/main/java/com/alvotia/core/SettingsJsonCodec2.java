package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonCodec2 {

	private static final String keyFirst = StringDecoder.decode(new byte[]{});
	private static final String keySecond = StringDecoder.decode(new byte[]{});
	private static final String keyThird = StringDecoder.decode(new byte[]{});
	private static final String keyFourth = StringDecoder.decode(new byte[]{});
	private static final String keyFifth = StringDecoder.decode(new byte[]{});
	private static final String keySixth = StringDecoder.decode(new byte[]{});
	private static final String keySeventh = StringDecoder.decode(new byte[]{});

	public static JSONObject toJson(SdkConfig2 m) throws JsonParseException {
		try {
			JSONObject j = new JSONObject();
			j.put(keyFirst, m.appId);
			j.put(keySecond, m.visitsEnabledByDefault);
			j.put(keyThird, m.screenTrackingEnabled);
			j.put(keyFourth, m.privacyConsentRequired);
			j.put(keyFifth, m.logEnabled);
			j.put(keySixth, m.backgroundWakeupEnabled);
			j.put(keySeventh, m.installedAppsCollectionEnabled);
			return j;
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}

	public static void fromJson(SdkConfig2 m, JSONObject j) throws JsonParseException {
		try {
			if (!j.isNull(keyFirst)) {
				m.appId = j.getString(keyFirst);
			}
			if (!j.isNull(keySecond)) {
				m.visitsEnabledByDefault = j.getBoolean(keySecond);
			}
			if (!j.isNull(keyThird)) {
				m.screenTrackingEnabled = j.getBoolean(keyThird);
			}
			if (!j.isNull(keyFourth)) {
				m.privacyConsentRequired = j.getBoolean(keyFourth);
			}
			if (!j.isNull(keyFifth)) {
				m.logEnabled = j.getBoolean(keyFifth);
			}
			if (!j.isNull(keySixth)) {
				m.backgroundWakeupEnabled = j.getBoolean(keySixth);
			}
			if (!j.isNull(keySeventh)) {
				m.installedAppsCollectionEnabled = j.getBoolean(keySeventh);
			}
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}
}
