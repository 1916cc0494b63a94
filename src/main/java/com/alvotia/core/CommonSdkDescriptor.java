package com.alvotia.core;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

@Keep
public class CommonSdkDescriptor implements SdkDescriptor {

    public static final String NAME = "common";
    private static final CommonSdkInitializer INITIALIZER = new CommonSdkInitializer();

    private static final String DESCRIPTION = "Acme Common SDK";

    private static final List<String> DATABASE_NAMES = Arrays.asList(
            IntentActions.Databases.getCoreName(),
            IntentActions.Databases.getSettingsName(),
            IntentActions.Databases.getEventsName());

    private static final List<String> REQUIRED_COMPONENTS = Arrays.asList(
            "com.alvotia.core.AlvotiaCommonReceiver",
            "com.alvotia.core.CommonReceiverJobService",
            "com.alvotia.core.AlarmHelperReceiver",
            "com.alvotia.core.JobTriggeredService");

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ModuleInitializer getInitializer() {
        return INITIALIZER;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    public List<String> getDatabaseNames() {
        return DATABASE_NAMES;
    }

    @Override
    public List<String> getRequiredComponents() {
        return REQUIRED_COMPONENTS;
    }
}
