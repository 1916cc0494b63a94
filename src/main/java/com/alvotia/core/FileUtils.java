package com.alvotia.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileUtils {
    private static final String TAG = ClassTags.tagFor(FileUtils.class);

    public static Long fileLength(String fullFilepath) {
        try {
            File f = new File(fullFilepath);
            return f.length();

        } catch (Throwable e) {
            // no op
        }
        return null;
    }

    public static String readFirstLine(String fullFilepath, int maxReadChars) {
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder(maxReadChars);
            reader = new BufferedReader(new FileReader(fullFilepath));
            String sysInfoLine = reader.readLine();
            if(sysInfoLine != null) {
                builder.append(sysInfoLine, 0, Math.min(sysInfoLine.length(), maxReadChars));
            }
            String result = builder.toString();

            return result;
        } catch (Throwable e) {
            // no op
        } finally {

            if(reader != null) {
                try {
                    reader.close();
                } catch (Throwable e2) {
                    // no op
                }
            }
        }

        return null;
    }
}
