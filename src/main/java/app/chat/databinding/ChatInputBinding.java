package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds chat_input: the text field, the send, attach and clear buttons, and the first-use hint with
 * its dismiss button.
 */
public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout ftueContainer;

  @NonNull
  public final ImageView ftueDismissButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView sendButton;

  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachButton,
      @NonNull ImageView clearButton, @NonNull LinearLayout ftueContainer,
      @NonNull ImageView ftueDismissButton, @NonNull EditText input,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.clearButton = clearButton;
    this.ftueContainer = ftueContainer;
    this.ftueDismissButton = ftueDismissButton;
    this.input = input;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attach_button;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.ftue_container;
      LinearLayout ftueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftueContainer == null) {
        break missingId;
      }
      id = R.id.ftue_dismiss_button;
      ImageView ftueDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (ftueDismissButton == null) {
        break missingId;
      }
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      return new ChatInputBinding((LinearLayout) rootView, attachButton, clearButton,
          ftueContainer, ftueDismissButton, input, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
