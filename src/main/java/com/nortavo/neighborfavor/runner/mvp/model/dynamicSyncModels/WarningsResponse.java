/*
 * Wraps the array of warnings, and getWarnings returns that array itself.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

public class WarningsResponse {

    private Warning[] warnings;

    public Warning[] getWarnings() {
        return warnings;
    }

    @Override
    public String toString() {
        return "";
    }
}
