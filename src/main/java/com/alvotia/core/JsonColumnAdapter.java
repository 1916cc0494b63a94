/*
 * Specializes EventStore so that JSON written to storage goes through StringDecoder.encode and
 * strings read from a Cursor column go through StringDecoder.decode; instances come only from
 * JsonColumnAdapterBuilder.
 */
package com.alvotia.core;

import android.database.Cursor;

import org.json.JSONObject;

public class JsonColumnAdapter extends EventStore {

    @Override public String toJsonString(JSONObject jsonObject) throws Exception {
        return StringDecoder.encode(jsonObject.toString());
    }

    @Override public String readString(int columnIndex, Cursor cursor) throws Exception {
        // A negative column index or a null cell returns null without calling decode.
        String string = columnIndex > -1 ? cursor.getString(columnIndex) : null;
        return string != null ? StringDecoder.decode(string) : null;
    }

    public static class JsonColumnAdapterBuilder extends Builder {

        @Override public JsonColumnAdapter build() {
            return new JsonColumnAdapter(this);
        }
    }

    private JsonColumnAdapter(JsonColumnAdapterBuilder builder) {
        super(builder);
    }
}
