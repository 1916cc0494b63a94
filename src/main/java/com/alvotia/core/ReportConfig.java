package com.alvotia.core;

/**
 * The five attributes a {@link ReportEvent} reports (each null when not set).
 */
public class ReportConfig {
    private final String a;
    private final String b;
    private final String c;
    private final String d;
    private final String e;

    public ReportConfig(String a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }
}
