/*
 * Row reader and writer that stores JSON as text passed through StringDecoder.encodeString and
 * reads column values back through StringDecoder.decodeString.
 */
package com.alvotia.core;

import android.database.Cursor;

import org.json.JSONObject;

public class HashedColumn extends EventStore2 {

    private HashedColumn(final Builder builder) {
        super(builder);
    }

    @Override
    public String readColumn(int columnIndex, Cursor cursor) throws Exception {
        // An index of -1 or below, as given for a missing column, yields null without reading the
        // cursor, and a null string is never passed to the decoder.
        String value = (columnIndex > -1)
                ? cursor.getString(columnIndex)
                : null;
        return (value != null)
                ? StringDecoder.decodeString(value)
                : null;
    }

    @Override
    public String toJsonString(final JSONObject json) throws Exception {
        return StringDecoder.encodeString(json.toString());
    }

    public static class Builder extends EventStore2.Builder {
        @Override
        public HashedColumn build() {
            return new HashedColumn(this);
        }
    }
}
