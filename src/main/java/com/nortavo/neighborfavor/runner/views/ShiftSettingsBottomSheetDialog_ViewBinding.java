/*
 * Assigns six view fields of ShiftSettingsBottomSheetDialog from a source view, looking each one
 * up by id and expected type. unbind() sets them all back to null. Because no click listeners are
 * attached, unbinding only has to clear the fields.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class ShiftSettingsBottomSheetDialog_ViewBinding implements Unbinder {
  private ShiftSettingsBottomSheetDialog target;

  public ShiftSettingsBottomSheetDialog_ViewBinding(ShiftSettingsBottomSheetDialog target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view is not a
    // TextView, SwitchCompat or Button as expected.
    target.earlyToolTipTextView = Utils.findRequiredViewAsType(source, R.id.text_item_early_assignments_label, "field 'earlyToolTipTextView'", TextView.class);
    target.earlyAssignmentsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_item_early_assignments, "field 'earlyAssignmentsSwitch'", SwitchCompat.class);
    target.pauseAssignmentsTextView = Utils.findRequiredViewAsType(source, R.id.text_item_pause_assignments_label, "field 'pauseAssignmentsTextView'", TextView.class);
    target.pauseAssignmentsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_item_pause_assignments, "field 'pauseAssignmentsSwitch'", SwitchCompat.class);
    target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.switch_item_nightmode, "field 'nightModeSwitch'", SwitchCompat.class);
    target.stopRunningButton = Utils.findRequiredViewAsType(source, R.id.button_stop_running, "field 'stopRunningButton'", Button.class);
  }

  @Override
  public void unbind() {
    ShiftSettingsBottomSheetDialog target = this.target;
    // unbind() works only once. A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earlyToolTipTextView = null;
    target.earlyAssignmentsSwitch = null;
    target.pauseAssignmentsTextView = null;
    target.pauseAssignmentsSwitch = null;
    target.nightModeSwitch = null;
    target.stopRunningButton = null;
  }
}
