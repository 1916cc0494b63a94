package com.alvotia.core;

import java.lang.reflect.Method;

public class RequestIdReader {

    private final Object target;

    public RequestIdReader(Object target) {
        this.target = target;
    }

    public String getRequestId() {
        String requestId = null;
        try {
            Method getRequestId = target.getClass().getMethod("getRequestId");
            requestId = (String) getRequestId.invoke(target);
        } catch (Throwable e) {
            System.out.println("error: " + e.getMessage());
        }
        return requestId;
    }

    private static final String TAG = ClassTags.tagFor(RequestIdReader.class);
}
