package app.sync;

@Deprecated
public final class FetchPolicy {

  /**
   * Special TTL meaning that cached data is never considered fresh.
   */
  public static final long FRESH_NEVER = 0;
  /**
   * Special TTL to infer that data is never going to be stale.
   */
  public static final long FRESH_INDEFINITELY = Long.MAX_VALUE;

  /**
   * Duration to still consider fetched data as fresh.
   */
  public final long freshFor;
  /**
   * Should we use the cached data on error?
   */
  public final boolean useCachedDataOnError;

  /**
   * ttl is not checked. A negative value makes even zero-age cached data stale.
   */
  protected FetchPolicy(long freshFor, boolean useCachedDataOnError) {
    this.freshFor = freshFor;
    this.useCachedDataOnError = useCachedDataOnError;
  }

  /**
   * Cached data is fresh only at age 0 ms or less, and an API error never falls back to the cache.
   */
  public static FetchPolicy defaultPolicy() {
    return new FetchPolicy(FRESH_NEVER, false);
  }

  public static FetchPolicy ofFreshFor(long ttl) {
    return new FetchPolicy(ttl, false);
  }

  public static FetchPolicy ofFreshForWithCache(long ttl, boolean useCachedDataOnError) {
    return new FetchPolicy(ttl, useCachedDataOnError);
  }

}
