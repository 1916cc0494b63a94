/*
 * Shows a price-entry overlay with a soft keyboard and a horizontal list of charges, and reports
 * save and dismiss actions through Callback. The constructor inflates the layout and binds the
 * child views. initialize() must run before updateSwipes() or any click, because it sets mCallback
 * and creates the adapter, which are null until then. Each edit to the price field goes through
 * setText(), which rewrites it as formatted currency. Focus changes show or hide the keyboard, and
 * updateSwipes() switches between the loading, empty and list panels.
 */
package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;
import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.views.adapters.ChargesAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReceiptKeyboardOverlay extends LinearLayout implements ReceiptEditText.BackPressListener {
  @BindView(R.id.button_save) Button mSaveButton;
  @BindView(R.id.text_price) ReceiptEditText mPriceEditText;
  @BindView(R.id.recyclerview_charges) RecyclerView mChargesRecyclerView;
  @BindView(R.id.layout_charges_loading) LinearLayout mLoadingOverlay;
  @BindView(R.id.overlay_no_charges) LinearLayout mNoChargesOverlay;
  @BindView(R.id.layout_charges) LinearLayout mChargesLayout;
  @BindView(R.id.text_charges) TextView mChargesHeader;

  /**
   * Created in initialize(). updateSwipes() dereferences it, so calling that earlier would throw.
   */
  private ChargesAdapter mChargesCustomAdapter;
  /**
   * Last formatted value written to the field. setText() compares against it to stop reformatting
   * once the text is already formatted.
   */
  private String mCurrentPriceEntry = "";

  private Callback mCallback;

  public ReceiptKeyboardOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated with this view as its root before binding, because ButterKnife can
    // only find child views that already exist.
    inflate(getContext(), R.layout.keyboard_overylay, this);
    ButterKnife.bind(this);
  }

  private void toggleKeyboard(boolean hasFocus) {
    InputMethodManager imm;
    try {
      // The keyboard is shown only when the field gains focus while the overlay is visible. Any
      // other case, including focus gained while hidden, hides it.
      if (hasFocus && getVisibility() == VISIBLE) {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mPriceEditText, 1);
      } else {
        // A null token means the field is not attached to a window, so there is nothing to hide.
        if (mPriceEditText.getWindowToken() == null) {
          return;
        }
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mPriceEditText.getWindowToken(), 1);
      }
    } catch (Exception e) {
      LogHelper.logException(e, "Failed to close keyboard");
    }
  }

  private void onPriceFocusChanged(View v, boolean hasFocus) {
    // Posted to the field's message queue, so the keyboard call runs after the focus change has
    // been processed.
    mPriceEditText.post(() -> toggleKeyboard(hasFocus));
  }


  private View.OnFocusChangeListener getFocusListener() {
    return this::onPriceFocusChanged;
  }

  private TextWatcher getTextChangeListener() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detach while reformatting so setText does not re-trigger this watcher
        mPriceEditText.removeTextChangedListener(this);
        setText(s);
        mPriceEditText.addTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
  }

  private void setText(CharSequence charSequence) {
    // Empty text changes nothing here, so the save button keeps whatever enabled state it had.
    if (charSequence.length() > 0) {
      mSaveButton.setEnabled(true);
      String setContents = charSequence.toString();
      // When the text equals the stored formatted entry, it is already formatted and the method
      // returns.
      if (setContents.equals(mCurrentPriceEntry) && !mCurrentPriceEntry.isEmpty()) {
        return;
      }

      if (TextUtils.isEmpty(setContents)) {
        mCurrentPriceEntry = CurrencyFormatter.formatCurrency("0");
        mPriceEditText.setText("");
      } else if (setContents.equals("0") || CurrencyFormatter.formatDigits(setContents).equals("$0.00")) {
        mCurrentPriceEntry = CurrencyFormatter.formatCurrency("0");
        mPriceEditText.setText(CurrencyFormatter.formatDigits("0"));
      } else {
        // The cursor is moved to the end so that the next typed digit is appended after the
        // formatted amount.
        mCurrentPriceEntry = CurrencyFormatter.formatDigits(setContents);
        mPriceEditText.setText(mCurrentPriceEntry);
        try {
          mPriceEditText.setSelection(mPriceEditText.getText().length());
        } catch (Exception e) {
          LogHelper.logException(e, "Failed to move the cursor");
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    mCallback.onDismiss();
  }

  public void initialize(Callback callback, ChargesAdapter.SwipeCallbacks swipeCallbacks) {
    mCallback = callback;
    mPriceEditText.setOnFocusChangeListener(getFocusListener());
    mPriceEditText.addTextChangedListener(getTextChangeListener());
    mPriceEditText.setCallback(this);

    mChargesRecyclerView.setHasFixedSize(true);
    mChargesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    mChargesCustomAdapter = new ChargesAdapter(new ArrayList<>(), swipeCallbacks);
    mChargesRecyclerView.setAdapter(mChargesCustomAdapter);
    // Null swipes with hasLoaded false start the overlay in the loading state with an empty list.
    updateSwipes(null, false);
  }

  public void updateSwipes(SwipeWrapper swipes, boolean hasLoaded) {
    List swipeList = new ArrayList<>();
    // A null wrapper, a null list or an empty list all count as having no charges.
    if (swipes == null || swipes.getSwipes() == null || swipes.getSwipes().size() == 0) {
      if (hasLoaded) {
        // After loading, an empty result leaves any charges already shown in place. It returns
        // before touching the panels or the adapter.
        if (mChargesCustomAdapter.getItemCount() > 0) {
          return;
        }

        mLoadingOverlay.setVisibility(INVISIBLE);
        mChargesLayout.setVisibility(INVISIBLE);
        mNoChargesOverlay.setVisibility(VISIBLE);
      } else {
        // Until loading finishes, only the loading panel is visible and the adapter receives an
        // empty list.
        mLoadingOverlay.setVisibility(VISIBLE);
        mChargesLayout.setVisibility(INVISIBLE);
        mNoChargesOverlay.setVisibility(INVISIBLE);
      }
    } else {
      mLoadingOverlay.setVisibility(INVISIBLE);
      mChargesLayout.setVisibility(VISIBLE);
      mNoChargesOverlay.setVisibility(INVISIBLE);
      if (swipes.getSwipes() != null) {
        swipeList = swipes.getSwipes();
      }
    }

    LogHelper.logMessage("Setting Swipes. Count " + swipeList.size());
    mChargesCustomAdapter.updateCharges(swipeList);
    mChargesRecyclerView.setAdapter(mChargesCustomAdapter);
  }

  @OnClick(R.id.button_save)
  void onClickSave() {
    // Passes the field's formatted text, not a parsed number, and then signals completion in that
    // order.
    mCallback.onSavePrice(mPriceEditText.getText().toString());
    mCallback.onSaveComplete();
  }

  @OnClick(R.id.top_background_container)
  void onDismissAreaClicked() {
    mCallback.onDismiss();
  }

  /**
   * Requesting or clearing focus fires the focus listener, which shows or hides the keyboard.
   */
  public void setKeyboardFocus(boolean shouldFocus) {
    if (shouldFocus) {
      mPriceEditText.requestFocus();
    } else {
      mPriceEditText.clearFocus();
    }
  }

  public interface Callback {
    void onDismiss();
    void onSavePrice(String price);
    void onSaveComplete();
  }
}
