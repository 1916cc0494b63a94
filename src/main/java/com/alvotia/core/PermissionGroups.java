package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

public class PermissionGroups {

    private static final String[] ANDROID_BASE = new String[] {
        Constants4.PERMISSION_1,
        Constants4.PERMISSION_2
    };

    private static final String[] GROUP_A = new String[]{
        Constants4.PERMISSION_3,
        Constants4.PERMISSION_4,
        Constants4.PERMISSION_5
    };

    private static final String[] GROUP_B = new String[]{
        Constants4.PERMISSION_6
    };

    private static final String[] GROUP_C = new String[]{
        Constants4.PERMISSION_3,
        Constants4.PERMISSION_4,
        Constants4.PERMISSION_7
    };

    private static final String[] GROUP_D = new String[]{
        Constants4.PERMISSION_8
    };

    private static final String[] GROUP_E = new String[]{
        Constants4.PERMISSION_3,
        Constants4.PERMISSION_4,
        Constants4.PERMISSION_9
    };

    private static final String[] GROUP_F = new String[]{
        Constants4.PERMISSION_10
    };

    private static final String[] GROUP_G = new String[]{
        Constants4.PERMISSION_3,
        Constants4.PERMISSION_4,
        Constants4.PERMISSION_11
    };

    private static final String[] GROUP_H = new String[]{
        Constants4.PERMISSION_12
    };

    public List<PermissionRule> getPermissionRules() {
        List<PermissionRule> grouped = new ArrayList<>();

        grouped.add(
            new PermissionRule.Builder()
                .setTag(StringConstantsB.TAG_C)
                .setRequired(ANDROID_BASE)
                .setOneOf(GROUP_A)
                .build()
        );

        grouped.add(
            new PermissionRule.Builder()
                .setTag(StringConstantsB.TAG_D)
                .setRequired(GROUP_A)
                .setOneOf(GROUP_C)
                .setOptional(GROUP_B)
                .build()
        );

        grouped.add(
            new PermissionRule.Builder()
                .setTag(StringConstantsB.TAG_E)
                .setRequired(GROUP_D)
                .setOneOf(GROUP_E)
                .build()
        );

        grouped.add(
            new PermissionRule.Builder()
                .setTag(StringConstantsB.TAG_F)
                .setRequired(GROUP_D)
                .setOneOf(GROUP_G)
                .setOptional(GROUP_F)
                .build()
        );

        // Entries formatted with the current process id
        String[] required = new String[] {
            Constants4.PERMISSION_13,
            Constants4.PERMISSION_14,
            String.format(Constants4.PERMISSION_15, android.os.Process.myPid())
        };

        String[] oneOf = new String[] {
            Constants4.PERMISSION_3,
            Constants4.PERMISSION_4,
            String.format(Constants4.PERMISSION_16, android.os.Process.myPid())
        };

        grouped.add(
            new PermissionRule.Builder()
                .setTag(StringConstantsB.TAG_G)
                .setRequired(required)
                .setOneOf(oneOf)
                .setOptional(GROUP_H)
                .build()
        );

        return grouped;
    }
}
