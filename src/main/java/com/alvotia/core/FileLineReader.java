package com.alvotia.core;

import java.io.BufferedReader;
import java.io.FileReader;

public class FileLineReader implements LineSource {
    @Override
    public String readFirstLine() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(FilePaths.FILE_PATH));
            return reader.readLine();
        } catch (Throwable ignore) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }
}
