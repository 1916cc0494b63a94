package com.nortavo.neighborfavor.runner.base;

/**
 * Groups the injector and component interfaces so subclasses extend one type.
 */
public abstract class FavorBase implements AppInjector, Wf.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.h_2.a_2, cg.a_2 {

}
