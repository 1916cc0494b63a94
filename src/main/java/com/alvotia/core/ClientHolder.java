package com.alvotia.core;

public class ClientHolder {
    private static final ApiPath primaryInstance =
            ApiPath.of(IntentActions.BASE_PATHS.getPrefix() + IntentActions.BASE_PATHS.getSuffix());
    private static final ApiPath secondaryInstance =
            ApiPath.of(IntentActions.BASE_PATHS.getPrefix() + IntentActions.BASE_PATHS.getSecondarySuffix());

    private ClientHolder() {
    }

    public static ApiPath getSecondary() {
        return secondaryInstance.copy();
    }

    public static ApiPath getPrimary() {
        return primaryInstance.copy();
    }
}
