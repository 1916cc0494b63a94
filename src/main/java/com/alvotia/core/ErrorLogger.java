package com.alvotia.core;

public class ErrorLogger implements ErrorHandler {
    private Logger reporter;
    private LogLevel2 source;
    private String tag;

    public ErrorLogger(Logger reporter, LogLevel2 source, String tag) {
        this.reporter = reporter;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public void logError(Throwable throwable) {
        if (reporter != null) {
            reporter.reportError(tag, throwable, source, false);
        }
    }
}
