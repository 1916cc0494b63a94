package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

public class ScanStats {

    private Integer rank;
    private String label;
    private SortedMap<Integer, Integer> histogram;

    public ScanStats(BucketEventBatch bucketEventBatch) {
        this.rank = bucketEventBatch.getPreviousBucket();
        this.label = bucketEventBatch.getDay();
        this.histogram = bucketEventBatch.getEventBuckets();
    }

    public Map<String, Serializable> toMap() {
        HashMap<String, Serializable> map = new HashMap<String, Serializable>();
        MapUtils.putIfNotNull(map, StatsKeys.RANK_KEY, this.rank);
        MapUtils.putIfNotNull(map, StatsKeys.LABEL_KEY, this.label);

        ArrayList<Map<String, Serializable>> histogram = new ArrayList<Map<String, Serializable>>(this.histogram.size());
        for (Map.Entry<Integer, Integer> entry : this.histogram.entrySet()) {
            histogram.add(entryToMap(entry.getKey(), entry.getValue()));
        }
        MapUtils.putIfNotNull(map, StatsKeys.HISTOGRAM_KEY, histogram);
        return map;
    }

    private Map<String, Serializable> entryToMap(int bin, Integer count) {
        HashMap<String, Serializable> entry = new HashMap<String, Serializable>();
        entry.put(EntryKeys.BIN_KEY, bin);
        MapUtils.putIfNotNull(entry, EntryKeys.COUNT_KEY, count);
        return entry;
    }
}
