/*
 * Callback for taps on template list rows. MessageTemplatesAdapter passes null when its
 * add-template row is tapped.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;

public interface MessageTemplateClickListener {

  void onMessageTemplateClicked(MessageTemplate messageTemplate);
}
