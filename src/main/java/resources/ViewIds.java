package resources;

/**
 * View ids of the inquiry's coordinator and signature screens (app/ui/bindings), from their layouts
 * in res (layout/inquiry_coordinator_screen, layout/inquiry_signature_step).
 */
public final class ViewIds {
  public static final int contentLayout = R.id.contentLayout;

  public static final int coordinatorLayout = R.id.coordinatorLayout;

  public static final int descriptionText = R.id.descriptionText;

  public static final int divider = R.id.divider;

  public static final int dividerView = R.id.dividerView;

  public static final int flow = R.id.flow;

  public static final int footerLayout = R.id.footerLayout;

  public static final int frameLayout = R.id.frameLayout;

  public static final int headerLayout = R.id.headerLayout;

  public static final int logoImage = R.id.logoImage;

  public static final int navigationBar = R.id.navigationBar;

  public static final int overlayFrame = R.id.overlayFrame;

  public static final int primaryButton = R.id.primaryButton;

  public static final int scrollView = R.id.scrollView;

  public static final int secondaryButton = R.id.secondaryButton;

  public static final int shadowedScrollView = R.id.shadowedScrollView;

  public static final int signatureContentLayout = R.id.signatureContentLayout;

  public static final int signatureView = R.id.signatureView;

  public static final int spacerView = R.id.spacerView;

  public static final int titleText = R.id.titleText;

  private ViewIds() {}
}
