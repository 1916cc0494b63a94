/*
 * Contract for supplying a list of CacheKey2 entries for a requested cacheQuantity.
 */
package com.alvotia.core;

import java.util.List;

public interface EventSource2 {
    List<CacheKey2> listKeys(int cacheQuantity);
}
