package com.alvotia.core;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class UrlQueryParser {

    private static final String PARAM_SEPARATOR = "&";
    private static final String KV_SEPARATOR = "=";
    private static final String ARRAY_SUFFIX = "[]";
    private static final String LIST_SEPARATOR = ",";

    private UrlQueryParser() {
        super();
    }

    /**
     * Parses the query of an URI.
     *
     * @param uri A URI.
     *
     * @return Returns the parsed query map.
     */
    public static HashMap<String, Object> parseQuery(URI uri) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        List<QueryParam> queryParams = UrlQueryParser.extractParams(uri);

        for (QueryParam queryParam : queryParams) {
            String paramKey = decodeValue(queryParam.getKey());
            String paramValue = queryParam.getValue();

            if (paramValue == null) {
                paramsMap.put(paramKey, "");
            } else {
                if (paramValue.contains(LIST_SEPARATOR)) {
                    List<String> paramValues = new ArrayList<>();
                    String[] elements = paramValue.split(LIST_SEPARATOR);
                    for (String element : elements) {
                        paramValues.add(decodeValue(element));
                    }
                    paramsMap.put(paramKey, paramValues);
                } else {
                    boolean isArrayParam = false;

                    if (paramKey.endsWith(ARRAY_SUFFIX)) {
                        paramKey = paramKey.substring(0, paramKey.length() - ARRAY_SUFFIX.length());
                        isArrayParam = true;
                    }

                    Object existingParam = paramsMap.get(paramKey);

                    if (existingParam == null) {
                        if (isArrayParam) {
                            List<String> paramValues = new ArrayList<>();
                            paramValues.add(decodeValue(paramValue));
                            paramsMap.put(paramKey, paramValues);
                        } else {
                            paramsMap.put(paramKey, decodeValue(paramValue));
                        }
                    } else {
                        if (existingParam instanceof List) {
                            // list
                            @SuppressWarnings("unchecked")
                            List<String> paramValues = (List<String>) existingParam;
                            paramValues.add(decodeValue(paramValue));
                        } else {
                            List<String> paramValues = new ArrayList<>();
                            paramValues.add((String) existingParam);
                            paramValues.add(decodeValue(paramValue));
                            paramsMap.put(paramKey, paramValues);
                        }
                    }
                }
            }
        }

        return paramsMap;
    }

    /**
     * Parses the query of an URI.
     *
     * @param uriStr The URI.
     *
     * @return Returns the parsed query map.
     */
    public static HashMap<String, Object> parseUri(String uriStr) throws URISyntaxException {
        return UrlQueryParser.parseQuery(new URI(uriStr));
    }

    /**
     * Extracts the query parameters.
     *
     * @param uri An URI.
     *
     * @return Returns the list of parameters.
     */
    private static List<UrlQueryParser.QueryParam> extractParams(URI uri) {
        List<UrlQueryParser.QueryParam> queryParams = Collections.emptyList();
        String rawQuery = uri.getRawQuery();

        if ((rawQuery != null) && (rawQuery.length() > 0)) {
            queryParams = new ArrayList<>();
            UrlQueryParser.readParams(queryParams, new Scanner(rawQuery));
        }

        return queryParams;
    }

    /**
     * Reads the query parameters.
     *
     * @param dst     The target list.
     * @param scanner Data scanner.
     */
    private static void readParams(List<UrlQueryParser.QueryParam> dst, Scanner scanner) {
        scanner.useDelimiter(PARAM_SEPARATOR);

        while (scanner.hasNext()) {
            String[] nameValue = scanner.next().split(KV_SEPARATOR, 2);

            String name = nameValue[0];
            String value = null;

            if (nameValue.length == 2) {
                value = nameValue[1];
            }

            dst.add(new UrlQueryParser.QueryParam(name, value));
        }
    }

    private static String decodeValue(String value) {
        String retValue = null;

        try {
            retValue = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // impossible exception
            throw new IllegalArgumentException(ex);
        }

        return retValue;
    }

    public static String replacePlaceholders(String template, Map<String, Object> params) {
        String result = template;
        for (String key : params.keySet()) {
            String placeholder = "[" + key + "]";
            result = result.replace(placeholder, params.get(key).toString());
        }
        return result;
    }

    public static class QueryParam implements Serializable {
        private String key;
        private String value;

        public QueryParam(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof QueryParam)) return false;

            QueryParam that = (QueryParam) o;

            if (key != null ? !key.equals(that.key) : that.key != null) return false;
            return value != null ? value.equals(that.value) : that.value == null;
        }

        @Override
        public int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
