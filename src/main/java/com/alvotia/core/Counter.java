package com.alvotia.core;

/**
 * A count and when it last changed, as stored in JSON.
 */
public class Counter {

    public Integer count;
    public Long updatedAt;
}
