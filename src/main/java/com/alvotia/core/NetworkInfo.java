package com.alvotia.core;

import java.util.Map;

/**
 * The stored form of one network request record: a code and tag, when it happened, a label, how long it
 * took and how often it repeats, extra values and flags.
 */
public class NetworkInfo {
    public int code;
    public String tag;
    public String timestamp;
    public String label;
    public long duration;
    public long interval;
    public Map<String, Object> extras;
    public int flags;

    public NetworkInfo() {
    }
}
