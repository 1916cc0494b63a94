package com.nortavo.neighborfavor.runner.base;

/**
 * Abstract type that combines four interfaces and declares no members.
 */
public abstract class BaseHiltFragment implements
    Vf.b_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2,
    cg.a_2 {
}
