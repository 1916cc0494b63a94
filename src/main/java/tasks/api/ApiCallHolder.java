package tasks.api;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.K_2;

/**
 * Groups a K_2 call with its request code and b_2 options; all fields are final.
 */
public final class ApiCallHolder {
  public final K_2 api;
  public final int requestCode;
  public final b_2 callOptions;

  public ApiCallHolder(K_2 api, int requestCode, b_2 callOptions) {
    this.api = api;
    this.requestCode = requestCode;
    this.callOptions = callOptions;
  }
}
