package com.alvotia.core;

/**
 * Three strings as stored in JSON.
 */
public class StringTripleRecord {

    public String first;
    public String second;
    public String third;
}
