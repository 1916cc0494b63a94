/*
 * Shows a modal dialog with a title, a body, an optional icon and one or two action buttons.
 * Builder gathers those inputs from plain strings, string resources, error objects, announcements
 * or favor summaries, and build() hands them to the constructor. onCreate then inflates the
 * layout, binds views, fills the icon and buttons, applies the cancel flag and stretches the
 * window. Each Action pairs a button label with a click callback and a primary flag, and
 * bindActions uses these to decide which actions fill the two buttons.
 */
package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.core.ActionType;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.extensions.ActionExtensionsKt;
import com.nortavo.neighborfavor.runner.model.ErrorResponse;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer;
import com.squareup.picasso.Picasso;

import app.returns.model.FavorSummary;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SimpleFavorDialog extends androidx.appcompat.app.AppCompatDialog {

  private final String title;
  private final String body;
  private final Uri iconUri;
  private final int iconResId;
  private final boolean isCancelable;
  /**
   * Holds the Builder's list by reference; when it is null or empty, a single dismiss button is
   * shown instead.
   */
  private final List<Action> actions;
  private final boolean isLeftJustified;

  @BindView(R.id.dialog_layout_title)
  TextView titleView;

  @BindView(R.id.dialog_layout_body)
  TextView bodyView;

  @BindView(R.id.dialog_layout_action_button_primary)
  Button primaryButton;

  @BindView(R.id.dialog_layout_image)
  ImageView iconView;

  @BindView(R.id.dialog_layout_action_button_secondary)
  Button secondaryButton;

  SimpleFavorDialog(Context context, String title, String body, Uri iconUri, int iconResId,
                    boolean isCancelable, List<Action> actions, boolean isLeftJustified) {
    super(context, R.style.AlertDialogTheme);
    this.title = title;
    this.body = body;
    this.iconUri = iconUri;
    this.iconResId = iconResId;
    this.isCancelable = isCancelable;
    this.actions = actions;
    this.isLeftJustified = isLeftJustified;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.simple_dialog_layout);
    // Must follow setContentView, because the @BindView fields are looked up in the inflated
    // layout and stay null until this call.
    ButterKnife.bind(this);

    titleView.setText(title);
    bodyView.setText(body);
    // NO_GRAVITY leaves the body at its default start alignment; otherwise the body text is
    // centered horizontally.
    if (isLeftJustified) {
      bodyView.setGravity(Gravity.NO_GRAVITY);
    } else {
      bodyView.setGravity(Gravity.CENTER_HORIZONTAL);
    }
    bindIcon();
    bindActions();

    // One flag controls both back-button cancel and tap-outside cancel.
    setCancelable(isCancelable);
    setCanceledOnTouchOutside(isCancelable);
    configureWindow();
  }

  /**
   * Returns the first action flagged primary, or null when none is; it is only called after
   * bindActions has checked that the list is non-empty.
   */
  private Action findPrimaryAction() {
    for (Action action : actions) {
      if (Action.isPrimary(action)) {
        return action;
      }
    }
    return null;
  }

  /**
   * Returns the first non-primary action, so it yields null when every action is flagged primary.
   */
  private Action findSecondaryAction() {
    for (Action action : actions) {
      if (!Action.isPrimary(action)) {
        return action;
      }
    }
    return null;
  }

  /**
   * Dismisses before running the callback, and the callback receives null as its Void argument; an
   * action without a callback only closes the dialog.
   */
  private void onActionClicked(Action action, View view) {
    dismiss();
    if (Action.getClickAction(action) != null) {
      Action.getClickAction(action).call(null);
    }
  }

  /**
   * No-op callback for the default dismiss button, whose only effect comes from the dismiss in
   * onActionClicked.
   */
  private static void ignoreResult(Void v) {}

  private void bindActionButton(final Button actionButton, final Action action) {
    // Only bound buttons are made visible, so the secondary button is touched only when a second
    // action exists.
    actionButton.setVisibility(View.VISIBLE);
    actionButton.setText(Action.getTitle(action));
    actionButton.setOnClickListener(view -> {
      onActionClicked(action, view);
    });
  }

  private void bindActions() {
    if (actions != null && actions.size() > 0) {
      final Action primary = findPrimaryAction();
      // Falls back to the first action when none is flagged primary, so the primary button is
      // always filled.
      final Action shownPrimary = primary != null ? primary : actions.get(0);
      bindActionButton(primaryButton, shownPrimary);

      if (actions.size() > 1) {
        final Action secondary = findSecondaryAction();
        // Cases: [S, P] gives primary P and secondary S; [A, B] with neither primary shows A, then
        // findSecondaryAction returns A again, so get(1) = B is used; [P1, P2] both primary gives
        // null, so P2. Actions past the second are never shown.
        bindActionButton(secondaryButton,
            secondary != null && secondary != shownPrimary ? secondary : actions.get(1));
      }
    } else {
      // Without configured actions, show a single dismiss button
      bindActionButton(
          primaryButton,
          new Action(getContext().getResources().getString(R.string.dismiss), SimpleFavorDialog::ignoreResult, true)
      );
    }
  }

  /**
   * The icon comes from the URI first, then from the resource id, and is hidden when neither is
   * set.
   */
  private void bindIcon() {
    if (iconUri != null) {
      iconView.setVisibility(View.VISIBLE);

      final int imageSize = getContext().getResources()
              .getDimensionPixelSize(R.dimen.medium_dialog_image_size);

      // Requests an image sized to the square dialog dimension in pixels; Picasso then loads it
      // asynchronously into the view.
      final String resizedImageUrl =
              ImageUrlResizer.resizeUrl(iconUri.toString(), imageSize, imageSize);
      Picasso.get()
              .load(resizedImageUrl)
              .into(iconView);

    } else if (iconResId > 0) {
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageResource(iconResId);
    } else {
      iconView.setVisibility(View.GONE);
    }
  }

  private void configureWindow() {
    final Window window = getWindow();
    final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    // Copies the current attributes so that only the width, height and margin below change.
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // horizontalMargin is a fraction of the screen width, so the pixel dimension is divided by the
    // width; for example, 32px on a 1080px screen gives about 0.03.
    lp.horizontalMargin = getContext().getResources().getDimension(R.dimen.favor_dialog_horizontal_margin)
        / getContext().getResources().getDisplayMetrics().widthPixels;
    window.setAttributes(lp);
  }

  public static class Action {

    private final String title;
    private final Action1<Void> clickAction;
    /**
     * Not final, because the Actions constructor only assigns it when an action type is present
     * and otherwise leaves it false.
     */
    private boolean isPrimary;

    public Action(String title, Action1<Void> clickAction,
                  boolean isPrimary) {
      this.title = title;
      this.clickAction = clickAction;
      this.isPrimary = isPrimary;
    }

    /**
     * Static accessors take the instance explicitly and are only reachable from this package.
     */
    static Action1<Void> getClickAction(Action action) {
      return action.clickAction;
    }

    static boolean isPrimary(Action action) {
      return action.isPrimary;
    }

    static String getTitle(Action action) {
      return action.title;
    }

    /**
     * The label comes from the server action's display title, and the action is primary only when
     * its type is PRIMARY.
     */
    public Action(Actions action, Action1<Void> clickAction) {
      this.clickAction = clickAction;
      this.title = action.getDisplayTitle();
      if (action.getActionType() != null) {
        this.isPrimary = action.getActionType() == ActionType.PRIMARY;
      }
    }

  }


  public static class Builder {

    private String title;
    private String description;
    private Uri iconUri;
    private int iconResId;
    private boolean isCancelable;
    private boolean isLeftJustified;
    /**
     * Starts as a mutable empty list; setActions replaces it with the caller's list, and later
     * addAction calls add into that list.
     */
    private List<Action> actions = new ArrayList<>();
    private Context context;

    public Builder(Context context, String title, String description) {
      this.context = context;
      this.title = title;
      this.description = description;
    }

    public Builder(Context context, int titleId, int bodyId) {
      this.context = context;
      this.title = context.getString(titleId);
      this.description = context.getString(bodyId);
    }

    /**
     * The body resource is formatted with details as its single format argument.
     */
    public Builder(Context context, int titleId, int bodyId, String details) {
      this.context = context;
      this.title = context.getString(titleId);
      this.description = context.getString(bodyId, details);
    }

    /**
     * The title and icon are taken from the first warning's announcement when the whole chain is
     * non-null. An empty title falls back to the exception's title resource, empty cause details
     * fall back to its message resource, and an empty icon URL leaves no icon.
     */
    public Builder(Context context, UiException exception) {
      this.context = context;
      String title = null;
      String imageUrl = null;
      if (exception.getVndErrorJson() != null && exception.getVndErrorJson().getFirstWarning() != null
          && exception.getVndErrorJson().getFirstWarning().getAnnouncement() != null) {
        Announcement responseAnnouncement = exception.getVndErrorJson().getFirstWarning().getAnnouncement();
        title = responseAnnouncement.getTitle();
        imageUrl = responseAnnouncement.getIconUrlText();
      }
      String errorDetailsMessage = exception.getCauseDetails();
      if (TextUtils.isEmpty(title)) {
        title = context.getString(exception.getTitleResId());
      }
      if (TextUtils.isEmpty(errorDetailsMessage)) {
        errorDetailsMessage = context.getString(exception.getMessageResId());
      }
      this.title = title;
      this.description = errorDetailsMessage;
      this.iconUri = TextUtils.isEmpty(imageUrl) ? null : Uri.parse(imageUrl);
    }


    /**
     * Starts with generic error strings; a non-empty server message replaces the body, and a null
     * response keeps the defaults.
     */
    public Builder(Context context, ErrorResponse errorResponse) {
      this.context = context;
      String title = context.getString(R.string.favor_details_error_title);
      String body = context.getString(R.string.favor_details_error);
      if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
        body = errorResponse.message;
      }
      this.title = title;
      this.description = body;
    }

    /**
     * Both errorResponse and error are dereferenced, so neither may be null; a non-empty server
     * message takes precedence over the throwable's localized message.
     */
    public Builder(Context context, String title, ErrorResponse errorResponse, Throwable error) {
      this.context = context;
      String message = error.getLocalizedMessage();
      if (!TextUtils.isEmpty(errorResponse.message)) {
        message = errorResponse.message;
      }
      this.title = title;
      this.description = message;
    }


    public Builder(Context context, Announcement announcement) {
      this.context = context;
      this.title = announcement.getTitle();
      this.description = announcement.getDescriptionText();
      // The icon is parsed only when the URL is non-null; otherwise it stays null.
      if (announcement.getIconUrlText() != null) {
        this.iconUri = Uri.parse(announcement.getIconUrlText());
      }
    }

    public Builder(Context context, FavorSummary favor) {
      this.context = context;
      this.title = favor.getTitle();
      this.description = favor.getDescriptionText();

      String iconUrl = favor.getIconUrlText();
      this.iconUri = iconUrl != null
          ? Uri.parse(iconUrl)
          : null;
    }

    /**
     * Passes the actions list by reference, so any addAction call made after build still changes
     * the built dialog's list.
     */
    public SimpleFavorDialog build() {
      return new SimpleFavorDialog(context, title, description, iconUri, iconResId,
          isCancelable, actions, isLeftJustified);
    }

    public SimpleFavorDialog.Builder addAction(Action action) {
      actions.add(action);
      return this;
    }

    /**
     * Each non-null callback adds one Action, flagged primary or secondary. The labels come from
     * the favor's own primary or secondary action, and both fall back to the accept string when
     * that action is missing.
     */
    public SimpleFavorDialog.Builder addFavorActions(FavorSummary favor,
                                                     Action1<Void> primaryClickAction, Action1<Void> secondaryClickAction) {
      if (primaryClickAction != null) {
        final Actions primaryAction = ActionExtensionsKt.getPrimaryAction(favor);
        final String title = primaryAction != null
            ? primaryAction.getDisplayTitle()
            : context.getString(R.string.accept);
        addAction(new Action(title, primaryClickAction, true));
      }

      if (secondaryClickAction != null) {
        final Actions secondaryAction = ActionExtensionsKt.getSecondaryAction(favor);
        final String title = secondaryAction != null
            ? secondaryAction.getDisplayTitle()
            : context.getString(R.string.accept);
        addAction(new Action(title, secondaryClickAction, false));
      }

      return this;
    }

    public SimpleFavorDialog.Builder setActions(List<Action> actions) {
      this.actions = actions;
      return this;
    }

    public SimpleFavorDialog.Builder setIconResId(int iconResId) {
      this.iconResId = iconResId;
      return this;
    }

    public SimpleFavorDialog.Builder setIconUri(Uri iconUri) {
      this.iconUri = iconUri;
      return this;
    }

    public SimpleFavorDialog.Builder setCancelable2(boolean cancelable) {
      this.isCancelable = cancelable;
      return this;
    }

    /**
     * Delegates to setCancelable2; cancelable defaults to false, so a dialog stays non-cancelable
     * unless one of these is called with true.
     */
    public SimpleFavorDialog.Builder setCancelable(boolean cancelable) {
      return setCancelable2(cancelable);
    }
  }
}
