package com.nortavo.neighborfavor.runner.utils.commons.rx;

import rx.android.schedulers.AndroidSchedulers;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nortavo.neighborfavor.runner.utils.commons.utils.ArrayUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils;

import rx.Observable;

/**
 * Couples an observable with a set of views: while a subscription to the result of withVisibility
 * runs, each bound view is passed false through ViewUtils.setEnabledRecursive, and true again when
 * the stream completes or errors. Results are delivered on the Android main thread. View updates
 * run directly on the main looper and are otherwise posted to a main-thread Handler.
 */
public class VisibilityBinder<T> {
  private final Observable<T> mObservable;
  private View[] mBoundViews;
  private Handler mMainHandler;

  public VisibilityBinder(Observable<T> observable) {
    mObservable = observable;
  }

  public static <T> VisibilityBinder<T> create(Observable<T> observable) {
    return new VisibilityBinder<>(observable);
  }

  private Handler getMainHandler() {
    if (mMainHandler != null) {
      return mMainHandler;
    }
    // Built on first use and reused for every later post.
    return mMainHandler = new Handler(Looper.getMainLooper());
  }

  private void hideViews() {
    setViewsVisible(false);
  }

  private void hideViewsSafely() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      setViewsVisible(false);
    } else {
      getMainHandler().post(this::hideViews);
    }
  }

  private void showViews() {
    setViewsVisible(true);
  }

  private void setViewsVisible(boolean visible) {
    if (ArrayUtils.isEmpty(mBoundViews)) {
      return;
    }
    for (final View mBoundView : mBoundViews) {
      ViewUtils.setEnabledRecursive(mBoundView, visible);
    }
  }

  public VisibilityBinder<T> bindViews(View... views) {
    // This runs before the assignment, so it restores the previously bound views; the new ones are
    // not touched here.
    showViewsSafely();
    mBoundViews = views;
    return this;
  }

  public Observable<T> withVisibility() {
    Observable<T> result = mObservable.observeOn(AndroidSchedulers.mainThread());
    // Views are read now, so bindViews must come before withVisibility for the hooks to be
    // attached.
    if (!ArrayUtils.isEmpty(mBoundViews)) {
      result = result
          .doOnSubscribe(this::hideViewsSafely)
          .doOnTerminate(this::showViewsSafely);
    }
    return result;
  }

  public VisibilityBinder<T> showViewsSafely() {
    if (ArrayUtils.isEmpty(mBoundViews)) {
      return this;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      setViewsVisible(true);
    } else {
      getMainHandler().post(this::showViews);
    }
    return this;
  }
}
