package com.alvotia.core;

/**
 * An endpoint address, with the kind of client that calls it.
 */
public class ApiPath {

    private final int kind;
    private final String url;

    public ApiPath(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static ApiPath of(String url) {
        return new ApiPath(0, url);
    }

    public ApiPath copy() {
        return new ApiPath(kind, url);
    }

    @Override
    public String toString() {
        return url;
    }
}
