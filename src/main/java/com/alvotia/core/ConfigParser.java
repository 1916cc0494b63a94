package com.alvotia.core;

/**
 * A value and four flags of the config, as stored in JSON.
 */
public class ConfigParser {

    public Integer intValue;
    public Boolean flag1;
    public Boolean flag2;
    public Boolean flag3;
    public Boolean flag4;
}
