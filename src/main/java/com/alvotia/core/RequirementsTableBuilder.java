/*
 * Builds a string grid for displaying requirements: row 0 holds three localized column headers,
 * and each later row holds one requirement's name, status and troubleshooting text from
 * RequirementFormatter.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.R;

import java.lang.reflect.Array;
import java.util.List;

public class RequirementsTableBuilder {

    private static final int COLUMN_REQUIREMENTS = 0;
    private static final int COLUMN_STATUS = 1;
    private static final int COLUMN_TROUBLESHOOTING = 2;
    private static final int COLUMN_ZERO = 0;

    public String[][] buildTable(Context context, List<Requirement> requirements) {
        // One extra row for the headers: two requirements give 3 rows, and an empty list gives a
        // 1×3 table with headers only.
        int rowCount = requirements.size() + 1;
        int columnCount = 3;
        // Creates a rectangular array with every cell null until filled, the same as new
        // String[rowCount][3].
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{rowCount, columnCount});
        table[0][0] = context.getResources().getString(R.string.alvotia_requirements_header);
        table[0][1] = context.getResources().getString(R.string.alvotia_status_header);
        table[0][2] = context.getString(R.string.alvotia_troubleshooting_header);
        for (int i = 1; i <= requirements.size(); i++) {
            // Row i shows requirement i - 1, because row 0 holds the headers.
            Requirement requirement = requirements.get(i - 1);
            table[i][0] = RequirementFormatter.formatRequirement(requirement, context);
            table[i][1] = RequirementFormatter.formatStatus(requirement, context);
            table[i][2] = RequirementFormatter.formatTroubleshooting(requirement, context);
        }
        return table;
    }
}
