/*
 * Feeds a RecyclerView with the logged-in runner's saved message templates, followed by one
 * trailing "add" row. refresh reads the set of timestamp keys from the timestamps preference and
 * loads each template from the preference store under that key. It keeps only templates that have
 * an id, are not marked DELETED, and were created by runnerId. Both row types report clicks to one
 * listener. An existing row passes its template, while the add row passes null.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import preferences.Preference;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.TemplateToken;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;

public class MessageTemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected static final int VIEW_TYPE_MESSAGES = 0;
  protected static final int VIEW_TYPE_ADD_MESSAGE = 1;

  private final Preference<Set<String>> timestampsPreference;
  private final PreferenceStore preferencesManager;
  private final MessageTemplateClickListener messageTemplateClickListener;

  /**
   * Static, so every adapter instance shares it, and each constructor call overwrites the value
   * used by all of them.
   */
  private static String runnerId = "";

  private List<MessageTemplate> messageTemplates;

  public MessageTemplatesAdapter(
      Preference<Set<String>> timestampsPreference,
      PreferenceStore preferencesManager,
      MessageTemplateClickListener messageTemplateClickListener,
      String id
  ) {

    this.timestampsPreference = timestampsPreference;
    this.preferencesManager = preferencesManager;
    this.messageTemplateClickListener = messageTemplateClickListener;

    runnerId = id;

    // Loads the initial list without notifying, since no observer needs an update while the
    // adapter is still being built.
    refresh(false);
  }

  @Override
  public int getItemCount() {
    // Adds one for the add row. For example, three templates give a count of 4, and an empty or
    // null list gives 1.
    return (CollectionUtils.isEmpty(messageTemplates) ? 0 : messageTemplates.size()) + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The last position is always the add row. With a count of 4, position 3 is the add row and
    // positions 0 to 2 are templates.
    if (position == getItemCount() - 1) {
      return VIEW_TYPE_ADD_MESSAGE;
    } else {
      return VIEW_TYPE_MESSAGES;
    }
  }

  @Override
  public void onBindViewHolder(
      RecyclerView.ViewHolder viewHolder,
      int position) {
    // Template positions map directly to list indices because the add row comes after every
    // template.
    if (getItemViewType(position) == VIEW_TYPE_MESSAGES) {
      ((MessageTemplateViewHolder) viewHolder).bind(messageTemplates.get(position));
    } else {
      ((TemplateViewHolder) viewHolder).bindAddClick();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_MESSAGES) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_message_template, parent, false);
      return new MessageTemplateViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_add_message_template, parent, false);
      return new TemplateViewHolder(view);
    }
  }

  public void refresh() {
    refresh(true);
  }

  /**
   * Synchronized so that two refreshes cannot interleave while building and assigning
   * messageTemplates.
   */
  public synchronized void refresh(boolean notify) {
    LogHelper.logMessage("Refreshing the adapter...");

    Set<String> timestamps = timestampsPreference.get();

    // A missing or empty timestamp set yields an immutable empty list, so the adapter shows only
    // the add row.
    if (CollectionUtils.isEmpty(timestamps)) {

      messageTemplates = Collections.emptyList();

    } else {

      // A fresh list is built and assigned before it is filled, so the adapter reads it while it
      // grows.
      messageTemplates = new ArrayList<>();

      try {
        for (String timestamp : timestamps) {
          // Each timestamp is used as the key under which one serialized template is stored.
          MessageTemplate template = preferencesManager.getMessageTemplateForKey(timestamp).get();

          // Templates that deserialize to null are logged and skipped instead of failing the
          // refresh.
          if (template == null) {
            LogHelper.log("Null message template deserialized for timestamp: %s", timestamp);
            continue;
          }

          MessageTemplate.SyncState syncState = template.getSyncState();
          // Only display templates that have an id, are not deleted and
          // were created by the logged in runner
          if (!TextUtils.isEmpty(template.getId())
              && !syncState.equals(MessageTemplate.SyncState.DELETED)
              && template.getCreatedBy().equals(runnerId)
          ) {

            messageTemplates.add(template);
          }
        }
      } catch (ConcurrentModificationException modException) {
        // If the timestamp set changes during iteration, the refresh stops there, and the list
        // keeps only the templates added so far.
        LogHelper.logException(modException, "Could not refresh");
      }
    }

    //Notify the list of the change
    if (notify) {
      // Skipped when notify is false, as in the constructor; refresh() with no arguments always
      // notifies.
      notifyDataSetChanged();
    }
  }

  public class MessageTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.messages_template_container)
    ViewGroup templateContainer;

    @BindView(R.id.item_message_template_name)
    TextView messageName;

    @BindView(R.id.item_txt_message)
    TextView message;

    @BindView(R.id.nav_more_icon)
    ImageView navMoreIcon;

    public MessageTemplateViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the nickname and the message text, with template tokens drawn in a separate typeface.
     */
    public final void bind(MessageTemplate messageTemplate) {
      messageName.setText(messageTemplate.getNickname());

      Typeface tokenTypeface = ResourcesCompat.getFont(itemView.getContext(),
          2131296261
      );
      message.setText(
          TemplateToken.highlightTokensTypeface(
              messageTemplate.getMessage(), tokenTypeface
          )
      );

      // Only one click target is wired: the more icon when the layout has one, otherwise the whole
      // row container.
      if (navMoreIcon != null) {
        navMoreIcon.setOnClickListener(v -> onEditClick(messageTemplate, v));
      } else {
        templateContainer.setOnClickListener(v -> onContainerClick(messageTemplate, v));
      }
    }

    private void onEditClick(MessageTemplate messageTemplate, View view) {
      MessageTemplatesAdapter.this.messageTemplateClickListener
          .onMessageTemplateClicked(messageTemplate);
    }

    private void onContainerClick(MessageTemplate messageTemplate, View view) {
      MessageTemplatesAdapter.this.messageTemplateClickListener
          .onMessageTemplateClicked(messageTemplate);
    }
  }

  public class TemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.messages_template_container)
    ViewGroup templateContainer;

    public TemplateViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public final void bindAddClick() {
      // Clicks on the add row's container go to onAddClick.
      templateContainer.setOnClickListener(view -> onAddClick(view));
    }

    private void onAddClick(View view) {
      // Null tells the listener that no existing template was chosen, which separates the add row
      // from a template row.
      MessageTemplatesAdapter.this.messageTemplateClickListener.onMessageTemplateClicked(null);
    }
  }
}
