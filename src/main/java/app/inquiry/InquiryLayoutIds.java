package app.inquiry;

/**
 * Holds three int ids as compile-time constants, which callers inline when compiled.
 */
public final class InquiryLayoutIds {
  public static final int layoutFirst = 2131558723;

  public static final int layoutSecond = 2131558742;

  public static final int layoutThird = 2131558743;
}
