/*
 * Renders one favor's details inside a scrolling view: the customer delivery address, the store
 * header and address, the order item list with removed items struck through, a receipt price
 * preview, a warning banner and a Compose section. onFinishInflate must run first, because it
 * resolves the child section views and subscribes to their click streams. presentFavor then fills
 * those views from a FavorViewContext and finishes through presentMerchant. Section clicks go to
 * the FavorActionListener and do real work only once mInspectionEnabled is true; before that they
 * ask for a nudge. onTouch turns a rightward swipe into back navigation.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

import android.content.ClipData;
import android.content.Context;
import android.location.Location;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.returns.model.Banner;
import app.returns.model.FavorSummary;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant;
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.extensions.OrderItemExtensionsKt;
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroComposeKt;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;
import com.nortavo.neighborfavor.runner.views.GradientScrollView;
import com.nortavo.neighborfavor.runner.views.SelectAndSearchTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.mapping.MerchantCoordinateMapper;
import app.mapping.OrderItemFormatKt;

import rx.Subscription;
import rx.functions.Action0;

import spans.TextRange;

public class FavorView
  extends GradientScrollView
  implements View.OnTouchListener
{
  /**
   * Swipe limits in pixels and milliseconds. Each constructor sets them to 200, 100 and 100, the
   * same values onTouch compares against as literals.
   */
  final int SWIPE_THRESHOLD_X;
  final int SWIPE_THRESHOLD_Y;
  final int SWIPE_VELOCITY_THRESHOLD;
  /**
   * Warning id that isValidWarning skips, case-insensitively, whenever the favor has trip
   * summaries; the check there repeats this text as a literal.
   */
  private final String PICKUP_AND_DELIVER_WARNING = "favor-runner-pickup-n-deliver-order-placed";
  /**
   * Built in presentFavor and read only when the banner is clicked, so it follows the most
   * recently presented favor.
   */
  private Action0 mBannerAction;
  /**
   * Becomes true once the favor's stage is after OrderedStage; gates every section click between
   * the real action and displayFavorNudge.
   */
  private boolean mInspectionEnabled;
  /**
   * Merchant of the last presented favor, or null; the store header and store address click
   * handlers read it.
   */
  private Merchant mMerchant;
  @BindView(R.id.section_running_address)
  ViewGroup mSectionCustomer;
  @BindView(R.id.section_store_items)
  ViewGroup mSectionStoreItems;
  @BindView(R.id.favor_detail_compose)
  ComposeView favorDetailCompose;
  private FavorActionListener mActionListener;
  /**
   * Holds each click subscription made in onFinishInflate plus the current banner click
   * subscription.
   */
  private CompositeSubscription mCompositeSubscription;
  /**
   * Kept separately so a repeat presentFavor can remove the old banner click subscription before
   * adding a new one.
   */
  private Subscription mBannerSubscription;
  @BindView(R.id.details_banner)
  DranoTroBanner mDetailsBanner;
  private Location mCurrentLocation;
  private FavorViewContext mFavorViewContext;
  private RunningAddressView mSectionCustomerAddress;
  private RunningSectionHeaderView mSectionStoreHeader;
  private RunningPricePreviewView mSectionPricePreview;
  private SelectAndSearchTextView mSectionStoreOrderItems;
  private View mSectionPriceDivider;
  private View itemChecklistGroup;
  private RunningAddressView mSectionStoreAddress;
  /**
   * Raw screen coordinates and event time of the last ACTION_DOWN, compared on ACTION_UP in
   * onTouch.
   */
  private float previousTouchX;
  private float previousTouchY;
  private float previousTouchTime;
  
  public FavorView(Context paramContext)
  {
    super(paramContext);
    mInspectionEnabled = false;
    SWIPE_THRESHOLD_X = 200;
    SWIPE_THRESHOLD_Y = 100;
    SWIPE_VELOCITY_THRESHOLD = 100;
  }
  
  public FavorView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    mInspectionEnabled = false;
    SWIPE_THRESHOLD_X = 200;
    SWIPE_THRESHOLD_Y = 100;
    SWIPE_VELOCITY_THRESHOLD = 100;
  }
  
  public FavorView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    mInspectionEnabled = false;
    SWIPE_THRESHOLD_X = 200;
    SWIPE_THRESHOLD_Y = 100;
    SWIPE_VELOCITY_THRESHOLD = 100;
  }
  
  /**
   * Runs the action if present, so a banner click with no action set does nothing.
   */
  private void actOn(Action0 action)
  {
    if (action == null) {
      return;
    }
    action.call();
  }
  
  /**
   * Removes every occurrence of "instructions: " from the item text using commons-lang3
   * StringUtils.replace, which returns null for null input.
   */
  private String getFilteredInstructionsText(String input)
  {
    return org.apache.commons.lang3.StringUtils.replace(input, "instructions: ", "");
  }
  
  /**
   * Returns the formatted address, or "lat,lng" when a delivery pin exists; for example, a pin at
   * 40.5, -73.25 gives "40.5,-73.25". Locale.US keeps a dot as the decimal separator whatever the
   * device locale.
   */
  private String getMapQuery(DeliveryAddress deliveryAddress)
  {
    String fullAddress = deliveryAddress.getFormattedAddress();
    if (deliveryAddress.getDeliveryPin() != null) {
      fullAddress = String.format(Locale.US, "%s,%s", new Object[] { Double.valueOf(deliveryAddress.getDeliveryPin().getLat()), Double.valueOf(deliveryAddress.getDeliveryPin().getLng()) });
    }
    return fullAddress;
  }
  
  /**
   * Lets the runner drag selected item text out as plain text. A selection from 3 to 7 drags those
   * four characters. A selection that is only a newline uses up the long press without dragging.
   * No selection, or an empty one, returns false so the default long-press handling runs.
   */
  private View.OnLongClickListener createOnLongClickListener()
  {
    return view -> {
      int startSelection = mSectionStoreOrderItems.getSelectionStart();
      int endSelection = mSectionStoreOrderItems.getSelectionEnd();
      if ((startSelection != -1) && (endSelection != -1) && (startSelection < endSelection))
      {
        CharSequence selectedContent = mSectionStoreOrderItems.getText().subSequence(startSelection, endSelection);
        if (selectedContent.toString().equals("\n")) {
          return true;
        }
        ClipData dragData = ClipData.newPlainText("text", selectedContent);
        view.startDragAndDrop(dragData, new View.DragShadowBuilder(mSectionStoreOrderItems), null, 0);
        return true;
      }
      return false;
    };
  }
  
  /**
   * Returns the banner of the first warning, in list order, that passes isValidWarning, or null
   * when none does.
   */
  private Banner getValidBanner(Favor favor)
  {
    for (FavorSummary warning : favor.getWarnings()) {
      if (isValidWarning(favor, warning)) {
        return warning.getBanner();
      }
    }
    return null;
  }
  
  /**
   * A warning qualifies when it has a banner and either the favor has no trip summaries or the
   * warning id is not the pickup-and-deliver id.
   */
  private boolean isValidWarning(Favor favor, FavorSummary warning)
  {
    return (warning.getBanner() != null) && ((favor.getTripFavorSummaries() == null) || (favor.getTripFavorSummaries().isEmpty()) || (!"favor-runner-pickup-n-deliver-order-placed".equalsIgnoreCase(warning.getId())));
  }
  
  /**
   * Fills the store header and store address from the presented favor's merchant, and records
   * merchant and location for the click handlers. Without a merchant, the header is reset to the
   * favor title and store icon, the phone action is hidden, and the store address is hidden. With
   * a merchant, the phone action shows, the icon comes from the merchant, and the address shows
   * the zip-formatted address plus the favor's full notes.
   */
  private FavorView presentMerchant(Location mCurrentLocation)
  {
    Favor favor = mFavorViewContext.favor;
    Merchant merchant = (favor == null) ? null : favor.merchant;
    String storeHeader = (favor == null) ? null : favor.title;
    
    mMerchant = merchant;
    this.mCurrentLocation = mCurrentLocation;
    if (merchant == null)
    {
      mSectionStoreHeader.resetToDefault().setAction1Visible((favor != null) && !favor.isAutomatedOrder).setAction2Visible(false).setImageResource(R.drawable.ic_nav_store).setTitleText(storeHeader);
      
      mSectionStoreAddress.resetToDefault().setVisibility(8);
    }
    else
    {
      // favor is non-null here because merchant is only set when taken from a favor; the first
      // action still shows only for non-automated favors.
      mSectionStoreHeader.setAction1Visible(!favor.isAutomatedOrder).setAction2Visible(true).setTitleText(storeHeader).setImageUrl(merchant.getDisplayIconUrl(), R.drawable.ic_nav_store, R.drawable.ic_nav_store);
      
      String notes = favor.getFullNotes();
      mSectionStoreAddress.setTitleText(merchant.formatAddressZip()).setPickupNotes(notes).setVisibility(0);
    }
    return this;
  }
  
  /**
   * Either shows the checklist row and binds its click to displayItemChecklist for this favor, or
   * hides it; the click reads mActionListener when it fires.
   */
  private void updateItemChecklistView(Favor favor, boolean showChecklist)
  {
    if (showChecklist)
    {
      itemChecklistGroup.setVisibility(0);
      itemChecklistGroup.setOnClickListener(view -> {
        mActionListener.displayItemChecklist(favor);
      });
    }
    else
    {
      itemChecklistGroup.setVisibility(8);
    }
  }
  
  /**
   * Joins item descriptions with newlines and strikes through removed items. For "Milk" (removed)
   * then "Eggs", the text is "Milk\nEggs" with a strikethrough over 0 to 4. An empty or null list
   * gives empty text.
   */
  public SpannableString formatFavorItemList(List<OrderItem> orderItems)
  {
    List<TextRange> textRanges = new ArrayList<>();
    StringBuilder stringBuilder = new StringBuilder();
    if (!CollectionUtils.isEmpty(orderItems)) {
      int index = 0;
      for (OrderItem orderItem : orderItems)
      {
        String description = getFilteredInstructionsText(OrderItemFormatKt.legacyDescription(orderItem));
        if (OrderItemExtensionsKt.hasItemBeenRemoved(orderItem)) {
          // The range is recorded before appending, so its start is the description's offset in
          // the final text.
          textRanges.add(new TextRange(stringBuilder.length(), stringBuilder.length() + description.length()));
        }
        stringBuilder.append(description);
        // A newline goes only between items, so the last line has no trailing newline.
        if (++index < orderItems.size()) {
          stringBuilder.append("\n");
        }
      }
    }
    SpannableString content = new SpannableString(stringBuilder);
    
    for (Iterator iterator = textRanges.iterator(); iterator.hasNext();)
    {
      Object textRange = iterator.next();
      content.setSpan(new StrikethroughSpan(), ((TextRange)textRange).getStart(), ((TextRange)textRange).getEnd(), 0);
    }
    return content;
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // clear() unsubscribes all held subscriptions but leaves the composite usable for later adds.
    mCompositeSubscription.clear();
    mActionListener = null;
  }
  
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    // ButterKnife must bind the annotated section fields before the lookups below use them.
    ButterKnife.bind(this);
    
    // Each lookup is scoped to its section, so the same address id gives the customer view here
    // and the store view inside mSectionStoreItems.
    mSectionCustomerAddress = ((RunningAddressView)mSectionCustomer.findViewById(R.id.section_running_address));
    mSectionStoreHeader = ((RunningSectionHeaderView)mSectionStoreItems.findViewById(R.id.section_running_header));
    mSectionStoreAddress = ((RunningAddressView)mSectionStoreItems.findViewById(R.id.section_running_address));
    mSectionPricePreview = ((RunningPricePreviewView)mSectionStoreItems.findViewById(R.id.section_price_preview));
    mSectionStoreOrderItems = ((SelectAndSearchTextView)mSectionStoreItems.findViewById(R.id.text_order_items));
    mSectionPriceDivider = mSectionStoreItems.findViewById(R.id.price_divider);
    itemChecklistGroup = mSectionStoreItems.findViewById(R.id.item_checklist_group);
    
    // Both the item text and the whole view report touches to onTouch for swipe detection.
    mSectionStoreOrderItems.setOnTouchListener(this);
    setOnTouchListener(this);
    
    // Each handler only logs when no listener is set, and shows a nudge while inspection is
    // disabled. A click on the customer address opens maps with getMapQuery, which prefers the pin
    // coordinates.
    mCompositeSubscription = new CompositeSubscription(new Subscription[] {mSectionCustomerAddress.bindTitleClick().subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        if (mFavorViewContext != null)
        {
          DeliveryAddress address = mFavorViewContext.getDeliveryAddress();
          if (address != null) {
            mActionListener.searchAddressInMaps(getMapQuery(address), address.getFullAddress(), address.toLocation(), LocationSearchType.CUSTOMER_ADDRESS, mFavorViewContext.favor);
          }
        }
      } else {
        mActionListener.displayFavorNudge();
      }
    }), mSectionStoreHeader.bindActionButton1(R.drawable.ic_favor_details_search).subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        String query;
        // Without a merchant, the search falls back to the favor title; with no context at all,
        // there is nothing to search.
        if (mMerchant == null)
        {
          if (mFavorViewContext == null)
          {
            LogHelper.logMessage("Should not be null here");
            return;
          }
          query = mFavorViewContext.favor.title;
        }
        else
        {
          query = mMerchant.getName();
        }
        mActionListener.searchAddressInMaps(query, query, mCurrentLocation, LocationSearchType.MERCHANT_NAME_QUERY, mFavorViewContext.favor);
      } else {
        mActionListener.displayFavorNudge();
      }
    }), mSectionStoreHeader.bindActionButton2(R.drawable.ic_favor_details_action_phone).subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        // Dialing needs a merchant; without one, the click is ignored.
        if (mMerchant != null) {
          mActionListener.onDialMerchant(mMerchant, mFavorViewContext.favor);
        }
      } else {
        mActionListener.displayFavorNudge();
      }
    }), mSectionStoreAddress.bindTitleClick().subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        if (mMerchant != null) {
          mActionListener.searchAddressInMaps(mMerchant.formatFullAddress(), mMerchant.formatAddressZip(), MerchantCoordinateMapper.INSTANCE.toLocation(mMerchant), LocationSearchType.MERCHANT_ADDRESS, mFavorViewContext.favor);
        }
      } else {
        mActionListener.displayFavorNudge();
      }
    }), mSectionStoreAddress.bindDetailClick().subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        if (mFavorViewContext != null) {
          mActionListener.displayFavorNotes(mFavorViewContext.favor);
        }
      } else {
        mActionListener.displayFavorNudge();
      }
    }), mSectionPricePreview.bindClick().subscribe(event -> {
      if (mActionListener == null) {
        LogHelper.logMessage("Favor action listener not registered with favor view");
      } else if (mInspectionEnabled) {
        if (mFavorViewContext != null) {
          mActionListener.previewFavorReceipt(mFavorViewContext.favor);
        }
      } else {
        mActionListener.displayFavorNudge();
      }
    })});
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions only return false.
    switch (event.getAction())
    {
    case 0: 
      previousTouchX = event.getRawX();
      previousTouchY = event.getRawY();
      previousTouchTime = event.getEventTime();
      break;
    // Example: down at (100, 500) and up at (350, 540) 300 ms later gives dx 250 and dy 40, so the
    // swipe qualifies. A gesture of 100 ms or less never does.
    case 1: 
      float differenceX = event.getRawX() - previousTouchX;
      float differenceY = event.getRawY() - previousTouchY;
      float differenceTime = (float)event.getEventTime() - previousTouchTime;
      // A mostly horizontal swipe to the right goes back to the previous screen
      if ((Math.abs(differenceX) > Math.abs(differenceY)) && (differenceX > 200.0F) && (Math.abs(differenceTime) > 100.0F) && (Math.abs(differenceY) < 100.0F))
      {
        if (mActionListener != null) {
          mActionListener.goToPreviousScreen();
        }
      }
    default: 
      // Always returns false, so scrolling, text selection and long press still receive the event.
      return false;
    }
    return false;
  }
  
  /**
   * Binds a favor context to all sections and returns this for chaining. A null favor resets the
   * item text, customer address and price preview, and hides the checklist. Otherwise it sets
   * inspection from the stage, then fills the items (with search and drag), customer address,
   * checklist, price preview, banner and Compose content.
   */
  public FavorView presentFavor(FavorViewContext context, FavorStageResolver stageResolver, Location currentLocation, boolean allowItemChecklist, DranoTroViewModel2 viewModel)
  {
    mFavorViewContext = context;
    mCurrentLocation = currentLocation;
    Favor favor = context.favor;
    if (favor == null)
    {
      mSectionStoreOrderItems.setText("");
      mSectionCustomerAddress.resetToDefault();
      mSectionPricePreview.resetToDefault();
      itemChecklistGroup.setVisibility(8);
    }
    else
    {
      // A stage strictly after OrderedStage enables the section actions.
      mInspectionEnabled = stageResolver.stageForFavor(favor).after(OrderedStage.class);
      
      mSectionStoreOrderItems.setText(formatFavorItemList(favor.getItems()), TextView.BufferType.SPANNABLE);
      // Item search sends the favor's display name, a space, and the searched text.
      mSectionStoreOrderItems.setOnTextSearch(text -> {
        mActionListener.actionSearchItem(favor.getDisplayName() + " " + text);
        return Unit.INSTANCE;
      });
      mSectionStoreOrderItems.setOnLongClickListener(createOnLongClickListener());
      
      // Null when FavorViewContext finds that an earlier active trip hides the customer address.
      DeliveryAddress address = context.getDeliveryAddress();
      if (address != null)
      {
        String meta = address.getNotes();
        String address1 = address.getAddressDetailsDisplayText();
        String text = "";
        // The string "NULL" in any case counts as no notes. With details "Apt 4" and notes "Ring
        // bell", the detail text is "Apt 4\n\nRing bell". Without notes it stays empty, even when
        // details exist.
        if ((meta != null) && (!meta.equalsIgnoreCase("NULL"))) {
          if ((address1 != null) && (!address1.isEmpty())) {
            text = address1 + "\n\n" + meta;
          } else {
            text = meta;
          }
        }
        // While pickup is pending, the address stays hidden until the in-store audit.
        if (viewModel.isPickupPending(favor)) {
          mSectionCustomerAddress.hideAddressUntilAfterInStoreAudit();
        } else {
          mSectionCustomerAddress.resetToDefault();
          mSectionCustomerAddress.setTitleText(address.getFullAddress()).setDetailText(text);
        }
      }
      else
      {
        mSectionCustomerAddress.setTitleText(getContext().getString(R.string.delivery_address_errand), 2132084793, R.color.white).setDetailText("");
      }
      updateItemChecklistView(favor, allowItemChecklist);
      // The price preview shows only when the favor's stages include PriceEnteredStage and the
      // current stage is not before it; alcohol favors hide it regardless.
      if ((stageResolver.favorHasStage(favor, PriceEnteredStage.class)) && (!stageResolver.stageForFavor(favor).before(PriceEnteredStage.class)))
      {
        if (favor.isAlcohol)
        {
          mSectionPricePreview.setVisibility(8);
          mSectionPriceDivider.setVisibility(8);
        }
        else
        {
          String invoiceTotal = InvoiceManager.getInstance().getReceiptTotalLabel(favor);
          mSectionPricePreview.setPriceText(invoiceTotal);
          mSectionPricePreview.setVisibility(0);
          mSectionPriceDivider.setVisibility(0);
        }
      }
      else
      {
        mSectionPricePreview.setVisibility(8);
        mSectionPriceDivider.setVisibility(8);
      }
      if (favor.getStageId() == 2.875F) {
        mSectionCustomerAddress.setVisibility(8);
      } else {
        mSectionCustomerAddress.setVisibility(0);
      }
      Banner releventBanner = getValidBanner(favor);
      if (releventBanner == null)
      {
        mBannerAction = null;
        if (mDetailsBanner.getVisibility() == 0) {
          mDetailsBanner.setVisibility(8);
        }
      }
      else
      {
        // The action captures the listener current at this call, so setFavorActionListener needs
        // to come before presentFavor for banner clicks to reach it.
        mBannerAction = context.favorBannerClickedAction(mActionListener);
        
        mDetailsBanner.setBanner(releventBanner);
        // Removing the previous banner subscription stops repeated presentFavor calls from
        // stacking click handlers.
        if (mBannerSubscription != null) {
          mCompositeSubscription.remove(mBannerSubscription);
        }
        mBannerSubscription = RxView.clicks(mDetailsBanner).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> actOn(mBannerAction));
        mCompositeSubscription.add(mBannerSubscription);
        
        mDetailsBanner.setVisibility(0);
      }
      DranoTroComposeKt.setDranoTroCompose(favorDetailCompose, viewModel);
    }
    // Runs for both null and non-null favors, so the store section is always refreshed.
    return presentMerchant(mCurrentLocation);
  }
  
  public void setFavorActionListener(FavorActionListener actionListener)
  {
    mActionListener = actionListener;
  }
}
