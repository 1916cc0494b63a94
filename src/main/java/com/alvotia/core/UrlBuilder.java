/*
 * Two URL helpers: an instance that parses a string into Android's Uri.Builder and prints it with
 * toString, and the static buildQuery, which appends map entries to a base URL string in the map's
 * iteration order. An array or collection value becomes one parameter whose elements are joined
 * with commas by appendArray or appendCollection. encode URL-encodes each name and element as
 * UTF-8. Each parameter is prefixed with '?' when the text built so far has none, and with '&'
 * otherwise.
 */
package com.alvotia.core;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {

    private final Uri.Builder uriBuilder;

    public UrlBuilder(final String url) {
        // The URL is parsed once; toString rebuilds the text from the Uri.Builder on each call.
        uriBuilder = Uri.parse(url).buildUpon();
    }

    public static String buildQuery(final String baseUrlString, final Map<String, Object> params)
            throws UnsupportedEncodingException {
        final StringBuilder queryBuilder = new StringBuilder(baseUrlString);
        Object curParamVal;
        // The '?' check looks at the whole text, base included, so a base that already has a query
        // gets '&' before its first new parameter.
        for (Map.Entry<String, Object> curParam : params.entrySet()) {
            final String curParamName = curParam.getKey();
            curParamVal = curParam.getValue();
            // Values must be non-null, and arrays must be object arrays: an int[] passes isArray
            // but fails the Object[] cast with a ClassCastException.
            if (curParamVal.getClass().isArray()) {
                final Object[] array = (Object[]) curParamVal;
                // An empty array or collection adds no parameter at all, not even its name.
                if (array.length > 0) appendArray(queryBuilder, array, curParamName);
            } else if (curParamVal instanceof Collection) {
                final Collection collection = (Collection) curParamVal;
                if (collection.size() > 0) appendCollection(queryBuilder, collection, curParamName);
            } else {
                final String questionMarkOrAmp = queryBuilder.toString().contains("?") ? "&" : "?";
                final String encodedParamValue = encode(curParamVal.toString());
                queryBuilder.append(questionMarkOrAmp)
                        .append(String.format("", encode(curParamName), encodedParamValue));
            }
        }
        return queryBuilder.toString();
    }

    @Override
    public String toString() {
        return uriBuilder.build().toString();
    }

    private static void appendArray(final StringBuilder stringBuilder, final Object[] array,
                                    final String propertyName) throws UnsupportedEncodingException {
        final String questionMarkOrAmp = stringBuilder.toString().contains("?") ? "&" : "?";
        stringBuilder.append(questionMarkOrAmp).append(encode(propertyName)).append("=");
        // A comma follows element i unless i + 1 equals the length; for example {"a", null, "b"}
        // gives name=a,b, because the skipped null adds nothing and "b" is last.
        final int size = array.length, elementToDelimiterDelta = 1;
        Object curElem;
        for (int i = 0; i < array.length; i++) {
            curElem = array[i];
            if (curElem != null) {
                final String curElemStr = encode(curElem.toString());
                stringBuilder.append(curElemStr);
                if ((i + elementToDelimiterDelta) != size) stringBuilder.append(',');
            }
        }
    }

    private static void appendCollection(final StringBuilder stringBuilder,
                                         final Collection<?> collection,
                                         final String propertyName) throws UnsupportedEncodingException {
        final String questionMarkOrAmp = stringBuilder.toString().contains("?") ? "&" : "?";
        stringBuilder.append(questionMarkOrAmp).append(encode(propertyName)).append("=");
        final int size = collection.size(), elementToDelimiterDelta = 1;
        int i = 0;
        Object curElem;
        // i counts every element, skipped nulls included, so the last-element check works the same
        // way as in the array version.
        for (Iterator<?> iter = collection.iterator(); iter.hasNext(); i++) {
            curElem = iter.next();
            if (curElem != null) {
                String curElemStr = encode(curElem.toString());
                stringBuilder.append(curElemStr);
                if ((i + elementToDelimiterDelta) != size) stringBuilder.append(',');
            }
        }
    }

    /**
     * Form-encodes the text: spaces become '+', and ',' and '&' become %2C and %26, so a comma
     * inside an element can't be mistaken for a separator. Every Java platform must support UTF-8,
     * so the declared exception does not occur in practice.
     */
    private static String encode(final String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "UTF-8");
    }

}
