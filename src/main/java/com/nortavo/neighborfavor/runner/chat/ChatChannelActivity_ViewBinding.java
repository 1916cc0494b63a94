/*
 * Looks up the activity's overlay loader view in a source view, and clears that reference on
 * unbind; each binding can be unbound only once.
 */
package com.nortavo.neighborfavor.runner.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class ChatChannelActivity_ViewBinding implements Unbinder {
  private ChatChannelActivity target;

  public ChatChannelActivity_ViewBinding(ChatChannelActivity target, View source) {
    this.target = target;

    target.overlayLoader = Utils.findRequiredViewAsType(source, R.id.overlay_loader, "field 'overlayLoader'", OverlayStatefulLoader.class);
  }

  @Override
  public void unbind() {
    ChatChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above reject any repeated unbind call.
    this.target = null;

    target.overlayLoader = null;
  }
}
