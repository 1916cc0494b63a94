package tasks.api;

import com.google.android.gms.common.api.internal.K_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.d_2;

/**
 * Subclasses report, per t_2 client, whether the call is supported and which d_2 features it
 * requires.
 */
public abstract class ClientFeatureCall extends K_2 {
  public ClientFeatureCall(int requestCode) {
    super(requestCode);
  }

    public abstract boolean isSupported(t_2 client);

    public abstract d_2 [] getRequiredFeatures(t_2 client);
}
