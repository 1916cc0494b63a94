package com.alvotia.core;

import java.util.List;

/**
 * Describes one SDK module: its name, initializer, databases and the manifest components it needs.
 */
public interface SdkDescriptor {

    String getName();

    ModuleInitializer getInitializer();

    String getDescription();

    List<String> getDatabaseNames();

    List<String> getRequiredComponents();
}
