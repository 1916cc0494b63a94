/*
 * Binds the fragment's five views by id when constructed and clears them on unbind. Each lookup
 * uses findRequiredViewAsType, which throws if a view is absent or of the wrong type, so the
 * layout must contain all five ids. The base binding runs first through super, and unbind nulls
 * this class's fields before calling super.unbind.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.BaseToolbarFragment_ViewBinding;

public class EditMessageTemplateFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private EditMessageTemplateFragment target;

  public EditMessageTemplateFragment_ViewBinding(EditMessageTemplateFragment target, View source) {
    super(target, source);
    this.target = target;

    target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameEditText'", EditText.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageEditText'", EditText.class);
    target.customerNameTokenView = Utils.findRequiredViewAsType(source, R.id.customer_name_token, "field 'customerNameTokenView'", TextView.class);
    target.storeNameTokenView = Utils.findRequiredViewAsType(source, R.id.store_name_token, "field 'storeNameTokenView'", TextView.class);
    target.tokenContainer = Utils.findRequiredViewAsType(source, R.id.token_container, "field 'tokenContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EditMessageTemplateFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEditText = null;
    target.messageEditText = null;
    target.customerNameTokenView = null;
    target.storeNameTokenView = null;
    target.tokenContainer = null;

    super.unbind();
  }
}
