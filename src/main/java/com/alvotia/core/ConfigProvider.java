package com.alvotia.core;

public interface ConfigProvider {
    ContextData getSnapshot();
}
