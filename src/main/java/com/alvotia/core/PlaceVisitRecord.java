package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlaceVisitRecord implements JsonConvertible {
    public String id;
    public String label;
    public String source;
    public Integer count;
    public Long timestamp;
    public String visitKey;
    public Boolean enabled;
    public List<String> tags;
    public Long durationMs;

    public PlaceVisitRecord() { }

    public PlaceVisitRecord(PlaceVisit visit) {
       this.id        = visit.getVisitId();
       this.label     = visit.getCategory();
       this.source    = visit.getLocationId_();
       this.count     = visit.getRank();
       this.timestamp = visit.getStartTime();
       this.visitKey  = visit.getVisitKey();
       this.enabled   = visit.isActive();
       this.tags      = visit.getTags();
       this.durationMs = visit.getEndTime();
    }

    public PlaceVisitRecord(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return PayloadJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject obj) throws JsonParseException {
        PayloadJson.fromJson(this, obj);
    }

    public PlaceVisit toRecord() {
        return new PlaceVisit.PlaceVisitBuilder()
                .setVisitId(this.id)
                .setCategory(this.label)
                .setLocationId(this.source)
                .setRank(this.count)
                .setStartTime(this.timestamp)
                .setVisitKey(this.visitKey)
                .setActive(this.enabled)
                .setTags(this.tags)
                .setEndTime(this.durationMs)
                .build();
    }

    public static Map<String, Serializable> toLegacyMap(PlaceVisit event) {
        Map<String, Serializable> eventAttrs = new HashMap<>();
        if (event != null) {
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_VISIT_ID, event.getVisitId());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_CATEGORY, event.getCategory());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_SOURCE, event.getLocationId_());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_RANK, event.getRank());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_START_TIME, event.getStartTime());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_VISIT_KEY, event.getVisitKey());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_ACTIVE, event.isActive());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_TAGS, new ArrayList<>(event.getTags()));
            MapUtils.putIfNotNull(eventAttrs, EventKeys.LEGACY_END_TIME, event.getEndTime());
        }
        return eventAttrs;
    }

    public static Map<String, Serializable> toEventMap(PlaceVisit event) {
        Map<String, Serializable> eventAttrs = new HashMap<>();
        if (event != null) {
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_VISIT_ID, event.getVisitId());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_CATEGORY, event.getCategory());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_SOURCE, event.getLocationId_());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_RANK, event.getRank());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_START_TIME, event.getStartTime());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_VISIT_KEY, event.getVisitKey());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_ACTIVE, event.isActive());
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_TAGS, new ArrayList<>(event.getTags()));
            MapUtils.putIfNotNull(eventAttrs, EventKeys.EVENT_END_TIME, event.getEndTime());
        }
        return eventAttrs;
    }

    public static ArrayList<Map<String,Serializable>> toEventMapList(List<PlaceVisit> visits) {
        if (visits != null) {
            ArrayList<Map<String,Serializable>> list = new ArrayList<>();
            for (PlaceVisit visit : visits) {
                list.add(toEventMap(visit));
            }
            return list;
        }
        return null;
    }

    public static ArrayList<Map<String,Serializable>> toLegacyMapList(List<PlaceVisit> visits) {
        if (visits != null) {
            ArrayList<Map<String,Serializable>> list = new ArrayList<>();
            for (PlaceVisit visit : visits) {
                list.add(toLegacyMap(visit));
            }
            return list;
        }
        return null;
    }
}
