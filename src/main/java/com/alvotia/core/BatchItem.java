package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One Wi-Fi access point of a stored signal snapshot, kept as plain fields so it can be written to JSON
 * and to an event's parameters, and turned back into a {@link WifiAccessPoint}.
 */
public class BatchItem implements JsonConvertible {
    private static final String ssidKey = StringDecoder.decode(new byte[]{});
    private static final String bssidKey = StringDecoder.decode(new byte[]{});
    private static final String levelKey = StringDecoder.decode(new byte[]{});
    private static final String frequencyKey = StringDecoder.decode(new byte[]{});
    private static final String recordedOnScanKey = StringDecoder.decode(new byte[]{});
    private static final String hasVenueKey = StringDecoder.decode(new byte[]{});
    private static final String venueNameKey = StringDecoder.decode(new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{});
    private static final String channelWidthKey = StringDecoder.decode(new byte[]{});
    private static final String is80211mcKey = StringDecoder.decode(new byte[]{});

    public String ssid;
    public String bssid;
    public int level;
    public int frequency;
    public boolean recordedOnScan;
    public boolean hasVenue;
    public String venueName;
    public Long timestamp;
    public String channelWidth;
    public Boolean is80211mcResponder;

    public BatchItem() {
    }

    public BatchItem(WifiAccessPoint point) {
        this.ssid = point.getSsid();
        this.bssid = point.getBssid();
        this.level = point.getLevel();
        this.frequency = point.getFrequency();
        this.recordedOnScan = point.isRecordedOnScan();
        this.hasVenue = point.isHasVenue();
        this.venueName = point.getVenueName();
        this.timestamp = point.getTimestamp();
        this.channelWidth = point.getChannelWidth();
        this.is80211mcResponder = point.getIs80211mcResponder();
    }

    public WifiAccessPoint toWifiAccessPoint() {
        return new WifiAccessPoint.Builder()
                .withSsid(ssid)
                .withBssid(bssid)
                .withLevel(level)
                .withFrequency(frequency)
                .withRecordedOnScan(recordedOnScan)
                .withHasVenue(hasVenue)
                .withVenueName(venueName)
                .withTimestamp(timestamp)
                .withChannelWidth(channelWidth)
                .withIs80211mc(is80211mcResponder)
                .build();
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        MapUtils.putIfNotNull(map, ssidKey, ssid);
        MapUtils.putIfNotNull(map, bssidKey, bssid);
        map.put(levelKey, level);
        map.put(frequencyKey, frequency);
        map.put(recordedOnScanKey, recordedOnScan);
        map.put(hasVenueKey, hasVenue);
        MapUtils.putIfNotNull(map, venueNameKey, venueName);
        MapUtils.putIfNotNull(map, timestampKey, timestamp);
        MapUtils.putIfNotNull(map, channelWidthKey, channelWidth);
        MapUtils.putIfNotNull(map, is80211mcKey, is80211mcResponder);
        return map;
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(ssidKey, ssid);
            json.put(bssidKey, bssid);
            json.put(levelKey, level);
            json.put(frequencyKey, frequency);
            json.put(recordedOnScanKey, recordedOnScan);
            json.put(hasVenueKey, hasVenue);
            json.put(venueNameKey, venueName);
            json.put(timestampKey, timestamp);
            json.put(channelWidthKey, channelWidth);
            json.put(is80211mcKey, is80211mcResponder);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            ssid = json.isNull(ssidKey) ? null : json.getString(ssidKey);
            bssid = json.isNull(bssidKey) ? null : json.getString(bssidKey);
            level = json.optInt(levelKey);
            frequency = json.optInt(frequencyKey);
            recordedOnScan = json.optBoolean(recordedOnScanKey);
            hasVenue = json.optBoolean(hasVenueKey);
            venueName = json.isNull(venueNameKey) ? null : json.getString(venueNameKey);
            timestamp = json.isNull(timestampKey) ? null : json.getLong(timestampKey);
            channelWidth = json.isNull(channelWidthKey) ? null : json.getString(channelWidthKey);
            is80211mcResponder = json.isNull(is80211mcKey) ? null : json.getBoolean(is80211mcKey);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
