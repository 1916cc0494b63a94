package resources;

import android.content.res.Resources;

/**
 * Layouts of the inquiry's coordinator and signature screens (app/ui/bindings). They are not in res,
 * so each is ID_NULL and inflating one fails with Resources.NotFoundException.
 */
public final class Layouts {
  public static final int coordinatorScreen = Resources.ID_NULL;

  public static final int signatureStep = Resources.ID_NULL;

  private Layouts() {}
}
