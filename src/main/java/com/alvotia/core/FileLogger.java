package com.alvotia.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileLogger {

    private static final String LOG_DIR_NAME = "logs";
    private static final String LOG_PREFIX = "log";
    private static final int MAX_FILE_SIZE = 512 * 1000;
    private static final int MAX_FILES = 10;
    public static final String TSV_EXTENSION = ".tsv";
    public static final String ZIP_FILE_NAME = "logs.zip";
    private static final String TAB = "\t";
    private static final String SPACE = " ";
    private static final String LINE_SEPARATOR =
            System.getProperty("line.separator");

    private static final AtomicReference<FileLogger> INSTANCE =
            new AtomicReference<>();

    private final String logDir;
    private final HandlerThread thread;
    private final Handler handler;
    private final Date date = new Date();
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("", Locale.US);
    public static final int BUFFER_SIZE = 2048;

    private FileLogger(Context context) {

        logDir = context.getFilesDir().getAbsolutePath()
                + File.separatorChar + LOG_DIR_NAME;
        thread = new HandlerThread(FileLogger.class.getSimpleName());
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    public static Date getDate(FileLogger fileLogger) {
        return fileLogger.date;
    }

    public static SimpleDateFormat getDateFormat(FileLogger fileLogger) {
        return fileLogger.dateFormat;
    }

    public static String getLineSeparator() {
        return LINE_SEPARATOR;
    }

    public static void writeToFile(FileLogger fileLogger, String log) {
        fileLogger.appendToFile(log);
    }

    public void log(final String message) {

    }

    private List<String> listLogFiles() {
        final File dir = new File(logDir);

        final File[] files = dir.listFiles();
        final List<String> filepaths = new ArrayList<>();

        if (files != null) {
            for (final File file : files) {
                if (file != null && file.isFile()
                        && file.getAbsolutePath().endsWith(TSV_EXTENSION)) {
                    filepaths.add(file.getAbsolutePath());
                }
            }
        }

        return filepaths;
    }

    private void appendToFile(String log) {
        final File file = currentLogFile();

        Writer writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.append(log);
            writer.flush();
            writer.close();
            writer = null;
        } catch (final IOException e) {
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private LogEntry parseLine(String line) {

        final String[] tokens = line.split(TAB);
        final long time = Long.parseLong(tokens[0]);
        final String log = tokens[2];

        return new LogEntry(time, log);
    }

    // Drops the oldest file and shifts every other file down by one index
    private void rotateLogs() {
        int i = 1;
        for (; i < MAX_FILES; i++) {
            final File dir = new File(logDir);

            final String next = String.format("%s_%s" + TSV_EXTENSION,
                    LOG_PREFIX, i - 1);
            final String current = String.format("%s_%s" + TSV_EXTENSION,
                    LOG_PREFIX, i);

            final File currentFile = new File(dir, current);
            final File nextFile = new File(dir, next);

            nextFile.delete();
            currentFile.renameTo(nextFile);
        }
    }

    private File currentLogFile() {
        final File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        int i = 0;
        for (; i < MAX_FILES; i++) {
            final String name = String.format("%s_%s" + TSV_EXTENSION,
                    LOG_PREFIX, i);
            final File f = new File(dir, name);

            if ((!f.exists()) || f.length() < MAX_FILE_SIZE) {
                return f;
            }
        }

        rotateLogs();

        final String n = String.format("%s_%s" + TSV_EXTENSION, LOG_PREFIX,
                MAX_FILES - 1);
        return new File(dir, n);
    }

    public void clear() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                final File logs = new File(logDir);
                final String[] filenames = logs.list();
                int i = filenames != null ? filenames.length : 0;

                while (i > 0) {
                    final File f = new File(logs, filenames[--i]);
                    f.delete();
                }
            }
        });
    }

    public static FileLogger getInstance(Context context) {
        FileLogger fileLogger = INSTANCE.get();

        if (fileLogger == null) {
            INSTANCE.compareAndSet(null, new FileLogger(context));
            fileLogger = INSTANCE.get();
        }

        return fileLogger;
    }

    public static void shutdown(Context context) {
        final FileLogger fileLogger = FileLogger.getInstance(context);

        if (SdkVersion.isAtLeastJellyBeanMr2()) {
            fileLogger.thread.quitSafely();
        }

        INSTANCE.set(null);
    }

    public void zipLogs(final LogZipCallback callback) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<String> files = listLogFiles();

                    final FileOutputStream dest =
                            new FileOutputStream(logDir + "/" + ZIP_FILE_NAME);

                    final ZipOutputStream out = new ZipOutputStream(
                            new BufferedOutputStream(dest));

                    final byte data[] = new byte[BUFFER_SIZE];

                    for (final String f : files) {
                        final FileInputStream fi = new FileInputStream(f);
                        final BufferedInputStream origin =
                                new BufferedInputStream(fi, BUFFER_SIZE);

                        final ZipEntry entry = new ZipEntry(
                                f.substring(f.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);

                        int count;

                        while ((count = origin.read(data, 0, BUFFER_SIZE)) !=
                                -1) {
                            out.write(data, 0, count);
                        }

                        origin.close();
                    }

                    out.finish();
                    out.close();
                    if (callback != null) {
                        final File result = new File(
                                logDir + "/" + ZIP_FILE_NAME);
                        callback.onSuccess(result);
                    }
                } catch (final Throwable tr) {
                    tr.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    public void readLogs(final LogReadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(
                            new FileInputStream(currentLogFile()));

                    final ArrayList<LogEntry> logs = new ArrayList<>();
                    final BufferedReader br = new BufferedReader(reader);
                    String line;
                    while ((line = br.readLine()) != null) {
                        logs.add(parseLine(line));
                    }
                    Collections.reverse(logs);
                    callback.onLogsRead(logs);
                } catch (final Throwable tr) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (final Throwable tr) {
                        }
                    }
                }
            }
        });
    }

    public interface LogReadCallback {
        void onLogsRead(List<LogEntry> logs);

        void onFailure();
    }

    public interface LogZipCallback {
        void onSuccess(File file);

        void onFailure();
    }

    public static class LogEntry {

        public final long timestamp;
        public final String content;

        public LogEntry(long timestamp, String content) {
            this.timestamp = timestamp;
            this.content = content;
        }
    }
}
