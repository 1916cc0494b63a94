package com.alvotia.core;

public class LogEntryTask implements Runnable {
    private final FileLogger fileLogger;
    private final String message;

    public LogEntryTask(FileLogger fileLogger, String message) {
        this.fileLogger = fileLogger;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            String str = this.message;
            FileLogger.getDate(this.fileLogger).setTime(System.currentTimeMillis());
            StringBuilder sb = new StringBuilder();
            sb.append(FileLogger.getDate(this.fileLogger).getTime());
            sb.append("\t");
            sb.append(FileLogger.getDateFormat(this.fileLogger).format(FileLogger.getDate(this.fileLogger)));
            if (str.contains(FileLogger.getLineSeparator())) {
                str = str.replaceAll(FileLogger.getLineSeparator(), " ");
            }
            sb.append("\t");
            sb.append(str);
            sb.append(FileLogger.getLineSeparator());
            FileLogger.writeToFile(this.fileLogger, sb.toString());
        } catch (Throwable unused) {
        }
    }
}
