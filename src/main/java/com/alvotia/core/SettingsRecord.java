package com.alvotia.core;

import java.util.Set;

/**
 * Settings as stored in JSON.
 */
public class SettingsRecord {

    public Integer primaryInt;
    public String stringOne;
    public Boolean flagOne;
    public Boolean flagTwo;
    public Boolean flagThree;
    public Boolean flagFour;
    public Boolean flagFive;
    public Boolean flagSix;
    public Boolean flagSeven;
    public Boolean flagEight;
    public Boolean flagNine;
    public Set<String> setStrings;
    public Integer intTwo;
    public String stringTwo;
    public Integer intThree;
    public Integer intFour;
    public Integer intFive;
    public Long longOne;
    public String stringThree;
    public String stringFour;
}
