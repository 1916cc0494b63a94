package resources;

/**
 * Layouts of the inquiry's coordinator and signature screens (app/ui/bindings).
 */
public final class Layouts {
  public static final int coordinatorScreen = R.layout.inquiry_coordinator_screen;

  public static final int signatureStep = R.layout.inquiry_signature_step;

  private Layouts() {}
}
