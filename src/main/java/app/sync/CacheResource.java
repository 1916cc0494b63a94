/*
 * Resource tagged DATASOURCE_CACHE at construction, with of and ofResource factories returning it
 * as its own type or as Resource.
 */
package app.sync;

@Deprecated
public class CacheResource<T> extends Resource<T> {

  public CacheResource(T data, long cacheTime) {
    super(data, cacheTime, DATASOURCE_CACHE);
  }

  public static <T> CacheResource<T> of(T data, long cacheTime) {
    return new CacheResource<>(data, cacheTime);
  }

  public static <T> Resource<T> ofResource (T data, long cacheTime) {
    return of(data, cacheTime);
  }

}
