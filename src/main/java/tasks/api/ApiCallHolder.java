package tasks.api;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

/**
 * Groups a zai call with its request code and GoogleApi options; all fields are final.
 */
public final class ApiCallHolder {
  public final zai api;
  public final int requestCode;
  public final GoogleApi callOptions;

  public ApiCallHolder(zai api, int requestCode, GoogleApi callOptions) {
    this.api = api;
    this.requestCode = requestCode;
    this.callOptions = callOptions;
  }
}
