/*
 * Holds in final fields a value, the time it was cached and a code for where it came from. It
 * offers checks on how old the value is, and equality over all three fields.
 */
package app.sync;

@Deprecated
public class Resource<T> {

  public static final int UNKNOWN = -1;
  public static final int DATASOURCE_CACHE = 0;
  public static final int DATASOURCE_API = 1;

  public final T data;
  public final long cacheTime;
  public final int dataSource;

  public Resource(T data, long cacheTime, int dataSource) {
    this.data = data;
    this.cacheTime = cacheTime;
    this.dataSource = dataSource;
  }

  private static boolean objectsEqual(Object a, Object b) {
    return a == b || a != null && a.equals(b);
  }

  public boolean isFresh(long freshness) {
    return isFreshAt(System.currentTimeMillis(), freshness);
  }

  /**
   * The bound is inclusive: cacheTime 1000 with freshness 600 is fresh up to now 1600 and stale at
   * 1601.
   */
  public boolean isFreshAt(long now, long freshness) {
    return now - cacheTime <= freshness;
  }

  /**
   * Any Resource subclass compares by its fields alone, so ApiResource.of(x, 5) equals new
   * Resource<>(x, 5, DATASOURCE_API).
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof Resource)) return false;
    Resource other = (Resource<?>) o;
    return objectsEqual(other.data, data)
      && objectsEqual(other.cacheTime, cacheTime)
      && objectsEqual(other.dataSource, dataSource);
  }

  @Override public int hashCode() {
    return (data == null ? 0 : data.hashCode())
      ^ String.valueOf(cacheTime).hashCode()
      ^ String.valueOf(dataSource).hashCode();
  }

}
