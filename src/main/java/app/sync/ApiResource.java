/*
 * Resource whose source is always DATASOURCE_API; of and ofResource are factories, the latter
 * typed as plain Resource.
 */
package app.sync;

@Deprecated
public class ApiResource<T> extends Resource<T> {

  public ApiResource(T data, long cacheTime) {
    super(data, cacheTime, DATASOURCE_API);
  }

  public static <T> ApiResource<T> of(T data, long cacheTime) {
    return new ApiResource<>(data, cacheTime);
  }

  public static <T> Resource<T> ofResource (T data, long cacheTime) {
    return of(data, cacheTime);
  }

}
