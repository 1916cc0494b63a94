/*
 * Reads public static String fields by reflection from the class named by
 * ConfigKeys.CONFIG_KEY_01. Each getter passes one field name from ConfigKeys to the shared
 * private reader and returns what it finds. A getter gives null instead of throwing when the class
 * or field is absent, the field is not static, or its value is not a String.
 */
package com.alvotia.core;

import java.lang.reflect.Field;

public class BuildInfoReader {

    public String getBuildInfo1() {
        return readBuildField(ConfigKeys.CONFIG_KEY_09);
    }

    public String getBuildInfo2() {
        return readBuildField(ConfigKeys.CONFIG_KEY_05);
    }

    public String getBuildInfo3() {
        return readBuildField(ConfigKeys.CONFIG_KEY_04);
    }

    public String getBuildInfo4() {
        return readBuildField(ConfigKeys.CONFIG_KEY_02);
    }

    public String getBuildInfo5() {
        return readBuildField(ConfigKeys.CONFIG_KEY_11);
    }

    public String getBuildInfo6() {
        return readBuildField(ConfigKeys.CONFIG_KEY_07);
    }

    public String getBuildInfo7() {
        return readBuildField(ConfigKeys.CONFIG_KEY_08);
    }

    public String getBuildInfo8() {
        return readBuildField(ConfigKeys.CONFIG_KEY_06);
    }

    public String getBuildInfo9() {
        return readBuildField(ConfigKeys.CONFIG_KEY_03);
    }

    public String getBuildInfo10() {

        return readBuildField(ConfigKeys.CONFIG_KEY_12);
    }

    public String getBuildInfo11() {

        return readBuildField(ConfigKeys.CONFIG_KEY_10);
    }

    private String readBuildField(String fieldName) {

        try {
            Class buildClass = Class.forName(ConfigKeys.CONFIG_KEY_01);
            // getField finds only public fields, including inherited ones.
            Field field = buildClass.getField(fieldName);
            return (String) field.get(null);
        } catch (Throwable error) {
            return null;
        }
    }
}
