package com.alvotia.core;

public interface PreferenceProvider {
    Payload getPrimary();

    Payload getPrimaryFor(boolean refresh);
}
