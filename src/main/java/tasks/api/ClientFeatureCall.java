package tasks.api;

import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.Feature;

/**
 * Subclasses report, per zabq client, whether the call is supported and which features it
 * requires.
 */
public abstract class ClientFeatureCall extends zai {
  public ClientFeatureCall(int requestCode) {
    super(requestCode);
  }

    public abstract boolean isSupported(zabq client);

    public abstract Feature [] getRequiredFeatures(zabq client);
}
