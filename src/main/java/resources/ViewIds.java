package resources;

import android.view.View;

/**
 * View ids of the inquiry's coordinator and signature screens (app/ui/bindings). Their layouts are
 * not in res; each id is made at class load, so none clashes with an id of the app's resources.
 */
public final class ViewIds {
  public static final int contentLayout = View.generateViewId();

  public static final int coordinatorLayout = View.generateViewId();

  public static final int descriptionText = View.generateViewId();

  public static final int divider = View.generateViewId();

  public static final int dividerView = View.generateViewId();

  public static final int flow = View.generateViewId();

  public static final int footerLayout = View.generateViewId();

  public static final int frameLayout = View.generateViewId();

  public static final int headerLayout = View.generateViewId();

  public static final int logoImage = View.generateViewId();

  public static final int navigationBar = View.generateViewId();

  public static final int overlayFrame = View.generateViewId();

  public static final int primaryButton = View.generateViewId();

  public static final int scrollView = View.generateViewId();

  public static final int secondaryButton = View.generateViewId();

  public static final int shadowedScrollView = View.generateViewId();

  public static final int signatureContentLayout = View.generateViewId();

  public static final int signatureView = View.generateViewId();

  public static final int spacerView = View.generateViewId();

  public static final int titleText = View.generateViewId();

  private ViewIds() {}
}
