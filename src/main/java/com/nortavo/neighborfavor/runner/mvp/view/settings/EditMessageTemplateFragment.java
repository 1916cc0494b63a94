/*
 * Builds the screen for creating or editing a message template, which has a nickname and a message
 * body that can contain insertable tokens. onCreate loads the stored template whose createdAt
 * timestamp is in the arguments, or starts a new one. onViewCreated fills the fields and wires
 * text watchers, token buttons, and a layout listener. That listener detects the soft keyboard and
 * shows the token strip only while it is up and the message field has focus. Saving writes the
 * template into preferences keyed by its createdAt. A new template's timestamp is also added to a
 * stored set of timestamps. Leaving with unsaved edits shows a save-or-discard dialog.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import preferences.Preference;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.TemplateToken;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils;
import com.nortavo.neighborfavor.runner.views.CustomTypefaceSpan;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;

import java.util.HashSet;
import java.util.Set;

public class EditMessageTemplateFragment extends Hilt_EditMessageTemplateFragment implements TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * buildRoute and onCreate use this key. createArguments writes the same key as the literal
     * "timestamp".
     */
    private static final String ARG_TIMESTAMP = "timestamp";

    /**
     * Measured in dp, not pixels. onGlobalLayout divides the pixel height difference by
     * screenDensity before comparing against it.
     */
    private static final int KEYBOARD_HEIGHT_THRESHOLD = 200;

    @BindView(R.id.message)
    EditText messageEditText;

    @BindView(R.id.customer_name_token)
    TextView customerNameTokenView;

    @BindView(R.id.store_name_token)
    TextView storeNameTokenView;

    @BindView(R.id.nickname)
    EditText nicknameEditText;

    @BindView(R.id.token_container)
    ViewGroup tokenContainer;

    /**
     * Holds the createdAt values, as strings, of stored templates. Only a new template adds its
     * value here.
     */
    Preference<Set<String>> timestampsPreference;
    private View rootView;
    private MessageTemplate messageTemplate;

    private EditMessageTemplateFragmentListener fragmentListener;

    private float screenDensity;

    private Set<String> tokensSet;
    /**
     * Stays null until the first layout pass, so that first pass always applies a visibility.
     * Later passes act only when the value changes.
     */
    private Boolean previousIsVisibleValue = null;

    /**
     * Decides whether saving marks the template NEW and registers its timestamp, or marks it
     * UPDATED.
     */
    private boolean isNewTemplate;

    /**
     * Returns true only for the save item. Any other item is left unhandled.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_message_template) {
            saveTemplate();
            return true;
        }
        return false;
    }

    private void onSaveConfirmed(Void unused) {
        saveTemplate();
    }

    private void onDiscardConfirmed(Void unused) {
        fragmentListener.onNavigateBack();
    }

    private void requestNicknameFocus() {
        ViewUtils.showKeyboard(getContext(), nicknameEditText);
    }

    private void onCustomerNameTokenClick(View v) {
        insertToken(TemplateToken.CUSTOMER_NAME);
    }

    private void onStoreNameTokenClick(View v) {
        insertToken(TemplateToken.STORE_NAME);
    }

    private void onMessageFocusChange(View v, boolean hasFocus) {
        updateTokenContainer(hasFocus);
    }

    @Override
    public String getScreenId2() {
        return null;
    }

    /**
     * Starts disabled, so system back behaves normally. saveOnExitTextWatcher enables it only
     * while hasChanges() is true.
     */
    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            createExitDialog().show();
        }
    };

    private TextWatcher saveOnExitTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every edit to either field. Typing back the stored text disables the
            // callback again.
            onBackPressedCallback.setEnabled(hasChanges());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * With a null template the route is just "/edit-template". With a createdAt of 42 it is
     * "/edit-template?timestamp=42".
     */
    public static String buildRoute(MessageTemplate template) {
        StringBuilder sb = new StringBuilder("/edit-template");
        if (template != null) {
            sb.append("?");
            sb.append(ARG_TIMESTAMP);
            sb.append("=");
            sb.append(template.getCreatedAt());
        }
        return sb.toString();
    }


    private void saveTemplate() {
        Set<String> newStoredTimestamps = timestampsPreference.get();

        String nickname = nicknameEditText.getText().toString();
        String message = messageEditText.getText().toString();
        // Both fields must be non-empty. Otherwise nothing is stored, and the incomplete dialog
        // appears only if the fragment is visible.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(message)) {
            messageTemplate.setNickname(nickname);
            messageTemplate.setMessage(message);

            // An empty stored set is replaced with a new set before any timestamp is added to it.
            if (CollectionUtils.isEmpty(newStoredTimestamps))
                newStoredTimestamps = new HashSet<>(1);

            // An existing template keeps its createdAt, which is already listed, so only its state
            // changes.
            if (!isNewTemplate) {
                messageTemplate.setSyncState(MessageTemplate.SyncState.UPDATED);
            }

            else {
                // A new template's creation time becomes its storage key. The key is recorded in
                // the timestamp set before the template itself is written.
                messageTemplate.setCreatedAt(System.currentTimeMillis());
                messageTemplate.setSyncState(MessageTemplate.SyncState.NEW);
                newStoredTimestamps.add(String.valueOf(messageTemplate.getCreatedAt()));

                timestampsPreference.set(newStoredTimestamps);
            }


            // Keyed by createdAt, so an edit overwrites the previous version of the same template.
            preferencesManager.getMessageTemplate(messageTemplate.getCreatedAt()).set(messageTemplate);

            fragmentListener.onNavigateBack();

        }
        else if (isVisible()) {
            createIncompleteDialog().show();
        }
    }

    /**
     * True only when both fields are non-empty and a field differs from a non-empty stored value.
     * For example, stored "Hi"/"Thanks" with typed "Hi"/"Thanks!" gives true. A stored nickname
     * and message that are both null or empty give false whatever is typed.
     */
    private boolean hasChanges() {
        String nickname = nicknameEditText.getText().toString();
        String message = messageEditText.getText().toString();

        boolean isValid = !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(message);
        boolean isNicknameUpdated = !TextUtils.isEmpty(messageTemplate.getNickname()) && !messageTemplate.getNickname().equals(nickname);
        boolean isMessageUpdated = !TextUtils.isEmpty(messageTemplate.getMessage()) && !messageTemplate.getMessage().equals(message);

        return isValid && (isNicknameUpdated || isMessageUpdated);
    }

    /**
     * INVISIBLE rather than GONE keeps the container in layout, and its current height is reused
     * as the message field's bottom margin.
     */
    private void updateTokenContainer(boolean shouldShow) {
        if (shouldShow) {
            tokenContainer.setVisibility(View.VISIBLE);
            ViewUtils.setBottomMargin(messageEditText, tokenContainer.getHeight());
        }
        else {
            tokenContainer.setVisibility(View.INVISIBLE);
            ViewUtils.setBottomMargin(messageEditText, 0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.edit_message_template_fragment;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return this::onMenuItemSelected;
    }

    @Override
    public int getNavigationIconRes() {
        return 2131689478;
    }

    /**
     * The exit dialog appears only with unsaved changes on a visible fragment. Otherwise the base
     * navigation runs.
     */
    @Override
    protected void notifyNavigationClick() {
        if (hasChanges() && isVisible())
            createExitDialog().show();
        else
            super.notifyNavigationClick();
    }

    /**
     * Both spans cover the whole title, from 0 to its length, giving it the app font and the red
     * color.
     */
    private void styleMenuItem(MenuItem item) {
        SpannableString spannableTitle = new SpannableString(item.getTitle());
        spannableTitle.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.main_font_font)), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.fav_red)), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableTitle);
    }

    /**
     * A null template yields an empty bundle, which onCreate treats as a new template.
     */
    public static Bundle createArguments(MessageTemplate messageTemplate) {
        Bundle bundle = new Bundle();

        if (messageTemplate != null) {
            bundle.putLong("timestamp", messageTemplate.getCreatedAt());
        }

        return bundle;
    }

    /**
     * Save calls saveTemplate, which can still show the incomplete dialog instead of leaving.
     * Discard navigates back without storing.
     */
    private SimpleFavorDialog createExitDialog() {
        return new SimpleFavorDialog.Builder(requireContext(), R.string.dialog_discard_changes, R.string.dialog_discard_changes_text)
                .setIconResId(R.drawable.ic_warning_red)
                .addAction(new SimpleFavorDialog.Action(getString(R.string.dialog_save_text), this::onSaveConfirmed, true))
                .addAction(new SimpleFavorDialog.Action(getString(R.string.dialog_discard_text), this::onDiscardConfirmed, false))
                .setCancelable2(true)
                .build();
    }

    private SimpleFavorDialog createIncompleteDialog() {
        return new SimpleFavorDialog.Builder(getContext(), R.string.dialog_incomplete_message_template, R.string.dialog_incomplete_message_template_text)
                .addAction(new SimpleFavorDialog.Action(getString(R.string.dialog_got_it_text), EditMessageTemplateFragment::onDismissConfirmed, true))
                .setCancelable2(true)
                .build();
    }

    private static void onDismissConfirmed(Void unused) {
        // no-op
    }

    private void insertToken(TemplateToken token) {
        // getSelectionStart/End can be negative when there is no selection, so both are clamped to
        // 0.
        int leftSelectionIndex = Math.max(messageEditText.getSelectionStart(), 0);
        int rightSelectionIndex = Math.max(messageEditText.getSelectionEnd(), 0);

        // Orders a backwards selection. For example, start 5 and end 2 replaces the range 2..5
        // with the token.
        int leftIndex = Math.min(leftSelectionIndex, rightSelectionIndex);
        int rightIndex = Math.max(leftSelectionIndex, rightSelectionIndex);

        int tokenLength = token.length();

        Editable messageEditable = messageEditText.getText();
        // Replaces the selected range with the highlighted token text, taking characters 0 to
        // token.length() of it.
        messageEditable.replace(leftIndex, rightIndex, token.asHighlightText(ContextCompat.getColor(getContext(), R.color.token_blue)), 0, tokenLength);
    }

    public void setTokenVisible(boolean visible) {
        // The strip shows only when the keyboard is up and the message field has focus.
        this.updateTokenContainer(visible && messageEditText.hasFocus());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deleting the last character of a token removes the whole token.
        boolean deleteKeyClicked = count == 1 && after == 0;
        if (deleteKeyClicked) {
            StringBuilder sb = new StringBuilder(s);
            for (String token : tokensSet) {
                int tokenLength = token.length();
                // For each token, this checks whether the text ending at the deleted character
                // equals the token. For example, deleting index 8 under a token of length 6
                // compares the range 3..9.
                int endIndex = start + count;
                // Clamped at 0 near the start of the text. The shorter candidate there cannot
                // equal the token.
                int startIndex = Math.max(0, endIndex - tokenLength);
                CharSequence candidate = sb.subSequence(startIndex, endIndex);

                if (candidate.equals(token)) {
                    sb.delete(startIndex, endIndex);

                    // The watcher is detached while the text is reset, so setText does not call it
                    // again. The cursor lands where the token began.
                    messageEditText.removeTextChangedListener(this);
                    messageEditText.setText(TemplateToken.highlightTokensColor(getContext(), sb.toString(), R.color.token_blue));
                    messageEditText.setSelection(startIndex);
                    messageEditText.addTextChangedListener(this);
                    return;
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement EditMessageTemplateFragmentListener. Otherwise attaching
        // fails with a ClassCastException that names the context.
        try {
            fragmentListener = (EditMessageTemplateFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement EditMessageTemplateFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing key or a value of -1 both mean a new template.
        if (args != null && args.containsKey(ARG_TIMESTAMP) && args.getLong(ARG_TIMESTAMP) != -1) {
            isNewTemplate = false;
            long timestamp = args.getLong(ARG_TIMESTAMP);
            messageTemplate = preferencesManager.getMessageTemplate(timestamp).get();
        }
        else {
            isNewTemplate = true;
            messageTemplate = new MessageTemplate();
        }

        tokensSet = TemplateToken.tokensSet();
        // Registered with this fragment as lifecycle owner, so the callback is removed along with
        // the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before rootView is cleared, because onGlobalLayout dereferences
        // rootView.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        rootView = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, dialog callbacks that navigate back have no listener to call.
        fragmentListener = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        // For example, a root height of 2400px with a 1500px visible frame at density 3 gives
        // 300dp. That is above 200, so the keyboard counts as visible.
        int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);
        float dpHeightDiff = heightDiff / screenDensity;

        boolean isKeyboardVisible = dpHeightDiff > KEYBOARD_HEIGHT_THRESHOLD;

        if (previousIsVisibleValue == null || isKeyboardVisible != previousIsVisibleValue) {
            previousIsVisibleValue = isKeyboardVisible;
            setTokenVisible(isKeyboardVisible);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The focus request is posted 100 ms later rather than run immediately, and it also shows
        // the keyboard.
        nicknameEditText.postDelayed(this::requestNicknameFocus, 100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text is set before the watchers are added, so loading the stored values neither enables
        // the back callback nor triggers token deletion.
        nicknameEditText.setText(messageTemplate.getNickname());
        nicknameEditText.addTextChangedListener(saveOnExitTextWatcher);

        messageEditText.setText(TemplateToken.highlightTokensColor(getContext(), messageTemplate.getMessage(),  R.color.token_blue));
        customerNameTokenView.setText(TemplateToken.CUSTOMER_NAME.token());
        storeNameTokenView.setText(TemplateToken.STORE_NAME.token());
        messageEditText.addTextChangedListener(this);
        messageEditText.addTextChangedListener(saveOnExitTextWatcher);

        customerNameTokenView.setOnClickListener(this::onCustomerNameTokenClick);
        storeNameTokenView.setOnClickListener(this::onStoreNameTokenClick);

        messageEditText.setOnFocusChangeListener(this::onMessageFocusChange);

        // The first child of the activity's content frame is measured against the visible window
        // frame to detect the keyboard.
        rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        screenDensity = getActivity().getResources().getDisplayMetrics().density;

        toolBar.setNavigationIcon(R.drawable.ic_exit);
        // Styles the toolbar menu's first item, so the menu must hold at least one item.
        styleMenuItem(getToolbarMenu().getItem(0));
    }

    public interface EditMessageTemplateFragmentListener {
        void onNavigateBack();
    }
}
