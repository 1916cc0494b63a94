/*
 * Looks up the fragment's list and loader views by id in the inflated layout, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader;

public final class DepositPreferencesFragment_ViewBinding implements Unbinder {
  private DepositPreferencesFragment target;

  public DepositPreferencesFragment_ViewBinding(DepositPreferencesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.embeddedStatefulLoader = Utils.findRequiredViewAsType(source, R.id.embeddedStatefulLoader, "field 'embeddedStatefulLoader'", EmbeddedStatefulLoader.class);
  }

  @Override
  public void unbind() {
    DepositPreferencesFragment target = this.target;
    // Nulling target first makes a second unbind fail fast instead of clearing fields twice;
    // clearing the fields then stops the fragment holding views from a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.embeddedStatefulLoader = null;
  }
}
