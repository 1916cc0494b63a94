/*
 * Serializes a batch of events, plus extra values collected earlier, into one JSON document as
 * bytes, optionally compressed. loadRecords writes the outer object by hand. It splices in each
 * event's own JSON text from eventBytes and, when saveData has supplied extras, a nested object
 * from mapToJson, which recurses through lists, maps and sets. The returned TaggedBytes carries 2
 * when compression succeeded and 1 for plain bytes.
 */
package com.alvotia.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloadBuilder implements RecordStore {
    private static final String TAG = Logger3.tagFor(EventPayloadBuilder.class);
    /**
     * Collects entries across saveData calls, where a repeated key overwrites the earlier value,
     * and goes into every later loadRecords output.
     */
    private final Map<String, Serializable> extras = new HashMap<>();

    @Override
    public TaggedBytes loadRecords(List<Event2> events, boolean compress) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The tag starts at 2 for compressed output and drops to 1 when compress is false. For
        // example, loadRecords(events, false) returns tag 1.
        int didX;
        // Text is turned into bytes with the platform default charset, and the key comes from
        // JsonKeys.
        baos.write(("{\"" + JsonKeys.EVENTS + "\":[").getBytes());
        didX = 2;
        List<byte[]> nativeEvents = eventBytes(events);
        int size = nativeEvents.size();
        for (int i = 0; i < size; i++) {
            byte[] event = nativeEvents.get(i);
            baos.write(event);
            // No separator follows the last element, so three events give e1, e2, e3 inside the
            // brackets.
            if (i != size - 1)
                baos.write(", ".getBytes());
        }
        baos.write("]".getBytes());
        // Without extras the document holds only the events array.
        if (!extras.isEmpty()) {
            baos.write((", \"" + JsonKeys.EXTRAS + "\": ").getBytes());
            baos.write(mapToJson(extras).toString().getBytes());
        }
        baos.write("}".getBytes());

        byte[] data = baos.toByteArray();
        try {
            if (compress) {
                data = StringDecoder.compress(data);
            } else {
                didX = 1;
            }
            return new TaggedBytes(data, didX);
        } catch (Throwable e) {
            data = baos.toByteArray();
            return new TaggedBytes(data, 1);
        }
    }

    @Override
    public void saveData(Map<String, Serializable> extras) {
        this.extras.putAll(extras);
    }

    /**
     * putOpt skips entries whose key or converted value is null, and an entry that raises
     * JSONException is dropped without notice.
     */
    public JSONObject mapToJson(Map<String, Serializable> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Serializable> entry : map.entrySet()) {
            try {
                json.putOpt(entry.getKey(), valueToJson(entry.getValue()));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    /**
     * Only List, Map and Set are converted, recursively. Any other value, including null, is
     * passed to org.json unchanged.
     */
    private Object valueToJson(Serializable value) {
        if (value instanceof List) {
            return listToJson((List<Serializable>) value);
        } else if (value instanceof Map) {
            return mapToJson((Map<String, Serializable>) value);
        } else if (value instanceof Set) {
            return setToJson((Set<Serializable>) value);
        }
        return value;
    }

    /**
     * Null results are left out, so the array can be shorter than the list.
     */
    private JSONArray listToJson(List<Serializable> values) {
        JSONArray array = new JSONArray();
        for (Serializable value : values) {
            Object jsonValue = valueToJson(value);
            if (jsonValue != null) {
                array.put(jsonValue);
            }
        }
        return array;
    }

    private <T extends Serializable> JSONArray setToJson(Set<T> values) {
        JSONArray array = new JSONArray();
        for (Serializable value : values) {
            Object jsonValue = valueToJson(value);
            if (jsonValue != null) {
                array.put(jsonValue);
            }
        }
        return array;
    }

    /**
     * A null list gives an empty result. An event whose getValues or toString throws is skipped,
     * so the output can hold fewer entries than the input.
     */
    private List<byte[]> eventBytes(List<Event2> events) {
        List<byte[]> output = new ArrayList<>();
        if (events != null) {
            for (Event2 event : events) {
                try {
                    output.add(event.getValues().toString().getBytes());
                } catch (Throwable ignored) {
                }
            }
        }
        return output;
    }
}
