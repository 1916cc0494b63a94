package app.inquiry;

/**
 * Holds one int style id as a compile-time constant, inlined by callers.
 */
public final class InquiryStyleIds {
  public static final int styleDefault = 2131951667;
}
