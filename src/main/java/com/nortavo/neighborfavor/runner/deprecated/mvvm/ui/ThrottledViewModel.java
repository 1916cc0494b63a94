/*
 * Gives view models a transformer that subscribes on the IO scheduler. It lets only the first item
 * in each one-second window through and delivers results on the main thread.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

@Deprecated
public class ThrottledViewModel extends RxViewModel {
    private static final long COMMAND_THROTTLE_MS = 1000;

    protected static <T> Observable.Transformer<T, T> throttleTransformer() {
        return ThrottledViewModel::throttle;
    }

    /**
     * For example, commands at 0, 400 and 1200 ms let the first and third pass.
     */
    private static Observable throttle(Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .throttleFirst(COMMAND_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
