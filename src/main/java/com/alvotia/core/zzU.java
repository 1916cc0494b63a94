/*
 * Converts an mze batch to and from a JSONObject. The first PLr writes its Gt list as an array of
 * each record's H19() output, plus field o, under the keys held in PLr and o. The second PLr reads
 * those keys back into an existing batch. Both wrap any JSONException in Onm.
 */
package com.alvotia.core;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class zzU {

    private static final String PLr = Bz.PLr(new byte[]{});
    private static final String o = Bz.PLr(new byte[]{});

    public static JSONObject PLr(mze eventBatch) throws Onm {
        try {
            JSONObject json = new JSONObject();
            if (eventBatch.PLr != null) {
                JSONArray jsonArray = new JSONArray();
                for (Gt eventRecord : eventBatch.PLr) {
                    // Null records are skipped, so a list of three with one null gives a
                    // two-element array.
                    if (eventRecord != null) {
                        jsonArray.put(eventRecord.H19());
                    }
                }
                json.put(PLr, jsonArray);
            }
            json.put(o, eventBatch.o);
            return json;
        } catch (JSONException e) {
            throw new Onm("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void PLr(mze eventBatch, JSONObject json) throws Onm {
        try {
            String itemsKey = PLr;
            if (!json.isNull(itemsKey)) {
                // A present, non-null key replaces the old list with a fresh Vector, which stays
                // empty if the value is not an array; an absent or null key keeps the old list.
                eventBatch.PLr = new Vector<>();
                JSONArray jsonArray = json.optJSONArray(itemsKey);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gt eventRecord = new Gt();
                        eventRecord.PLr(jsonArray.getJSONObject(i));
                        eventBatch.PLr.add(eventRecord);
                    }
                }
            }
            String timestampKey = o;
            if (!json.isNull(timestampKey)) {
                eventBatch.o = json.getLong(timestampKey);
            }
        } catch (JSONException e) {
            throw new Onm("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
