package com.alvotia.core;

public interface ProviderSource {
    EventPayload getFirst();
    EventPayload getFirstFlagged(boolean flag);
    SecondSource getSecond();
}
