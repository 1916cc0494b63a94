package com.jalrador.sdk2.inquiry.governmentid;

import android.content.res.Resources;

/**
 * Layouts of the ID-verification screens (app/binding). They are not in res, so each is ID_NULL and
 * inflating one fails with Resources.NotFoundException.
 */
public final class c0_2 {
  public static final int a = Resources.ID_NULL;

  public static final int b = Resources.ID_NULL;

  public static final int c = Resources.ID_NULL;

  public static final int d = Resources.ID_NULL;

  public static final int e = Resources.ID_NULL;

  public static final int f = Resources.ID_NULL;

  public static final int g = Resources.ID_NULL;

  public static final int i = Resources.ID_NULL;

  public static final int j = Resources.ID_NULL;

  public static final int k = Resources.ID_NULL;

  private c0_2() {}
}
