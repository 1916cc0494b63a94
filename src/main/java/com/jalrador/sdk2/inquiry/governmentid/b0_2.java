package com.jalrador.sdk2.inquiry.governmentid;

import android.view.View;

/**
 * View ids of the ID-verification screens (app/binding). Their layouts are not in res; each id is
 * made at class load, so none clashes with an id of the app's resources.
 */
public final class b0_2 {
  public static final int A = View.generateViewId();

  public static final int A0 = View.generateViewId();

  public static final int B = View.generateViewId();

  public static final int B0 = View.generateViewId();

  public static final int C = View.generateViewId();

  public static final int C0 = View.generateViewId();

  public static final int D = View.generateViewId();

  public static final int D0 = View.generateViewId();

  public static final int E = View.generateViewId();

  public static final int F = View.generateViewId();

  public static final int G = View.generateViewId();

  public static final int H = View.generateViewId();

  public static final int I = View.generateViewId();

  public static final int J = View.generateViewId();

  public static final int K = View.generateViewId();

  public static final int L = View.generateViewId();

  public static final int M = View.generateViewId();

  public static final int N = View.generateViewId();

  public static final int O = View.generateViewId();

  public static final int P = View.generateViewId();

  public static final int Q = View.generateViewId();

  public static final int R = View.generateViewId();

  public static final int S = View.generateViewId();

  public static final int T = View.generateViewId();

  public static final int U = View.generateViewId();

  public static final int V = View.generateViewId();

  public static final int W = View.generateViewId();

  public static final int X = View.generateViewId();

  public static final int Y = View.generateViewId();

  public static final int Z = View.generateViewId();

  public static final int a = View.generateViewId();

  public static final int a0 = View.generateViewId();

  public static final int b = View.generateViewId();

  public static final int b0 = View.generateViewId();

  public static final int c = View.generateViewId();

  public static final int d = View.generateViewId();

  public static final int e = View.generateViewId();

  public static final int e0 = View.generateViewId();

  public static final int f = View.generateViewId();

  public static final int f0 = View.generateViewId();

  public static final int g = View.generateViewId();

  public static final int g0 = View.generateViewId();

  public static final int h = View.generateViewId();

  public static final int h0 = View.generateViewId();

  public static final int i = View.generateViewId();

  public static final int i0 = View.generateViewId();

  public static final int j = View.generateViewId();

  public static final int j0 = View.generateViewId();

  public static final int k = View.generateViewId();

  public static final int k0 = View.generateViewId();

  public static final int l = View.generateViewId();

  public static final int l0 = View.generateViewId();

  public static final int m = View.generateViewId();

  public static final int m0 = View.generateViewId();

  public static final int n = View.generateViewId();

  public static final int n0 = View.generateViewId();

  public static final int o = View.generateViewId();

  public static final int o0 = View.generateViewId();

  public static final int p = View.generateViewId();

  public static final int p0 = View.generateViewId();

  public static final int q = View.generateViewId();

  public static final int q0 = View.generateViewId();

  public static final int r = View.generateViewId();

  public static final int r0 = View.generateViewId();

  public static final int s = View.generateViewId();

  public static final int s0 = View.generateViewId();

  public static final int t = View.generateViewId();

  public static final int t0 = View.generateViewId();

  public static final int u = View.generateViewId();

  public static final int u0 = View.generateViewId();

  public static final int v = View.generateViewId();

  public static final int v0 = View.generateViewId();

  public static final int w = View.generateViewId();

  public static final int w0 = View.generateViewId();

  public static final int x = View.generateViewId();

  public static final int x0 = View.generateViewId();

  public static final int y = View.generateViewId();

  public static final int y0 = View.generateViewId();

  public static final int z = View.generateViewId();

  public static final int z0 = View.generateViewId();

  private b0_2() {}
}
