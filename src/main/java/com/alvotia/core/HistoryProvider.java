package com.alvotia.core;

import java.util.List;

public interface HistoryProvider {

    List<CacheKey> getCacheKeys(long initialTime, long finalTime);
    Integer getLastId();
}
