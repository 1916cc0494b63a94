/*
 * ButterKnife binding that looks up three required child views by id in the source view and
 * assigns them to the loader's fields; unbind nulls those fields again and can run only once.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nortavo.neighborfavor.R;

public final class EmbeddedStatefulLoader_ViewBinding implements Unbinder {
  private EmbeddedStatefulLoader target;

  public EmbeddedStatefulLoader_ViewBinding(EmbeddedStatefulLoader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.cancelation_image_view, "field 'image'", LottieAnimationView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EmbeddedStatefulLoader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
