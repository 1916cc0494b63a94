package com.alvotia.core;

/**
 * A stored client info record, as {@link JsonMapper} writes it: two texts and a number.
 */
public class ClientInfo2 {
    public String firstString;
    public String secondString;
    public Integer intValue;
}
