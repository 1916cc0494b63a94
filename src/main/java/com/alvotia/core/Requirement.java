package com.alvotia.core;

/**
 * One integration requirement of the layer as the requirements table shows it: what is required, whether
 * the app meets it, and what to do when it does not.
 */
public class Requirement {
    private final String description;
    private final boolean satisfied;
    private final String troubleshooting;

    public Requirement(String description, boolean satisfied, String troubleshooting) {
        this.description = description;
        this.satisfied = satisfied;
        this.troubleshooting = troubleshooting;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    public String getTroubleshooting() {
        return troubleshooting;
    }
}
