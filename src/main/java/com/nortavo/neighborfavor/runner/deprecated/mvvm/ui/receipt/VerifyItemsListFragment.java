/*
 * Shows the current favor's order items as a checklist, and lets the runner confirm them once
 * every item has been picked. onCreate takes a snapshot of the favor from FavorRepository;
 * onViewCreated builds the list from that snapshot, and each tick or untick changes the item's
 * pick status in place and then re-evaluates the toolbar. The toolbar holding the done button is
 * visible only when no item has a null pick status. Pressing done adds the favor id to a stored
 * set of verified favors and posts VerifyItemSuccessfulEvent on the shared EventBus.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import user.User2;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.TitleUpdateEvent;
import rx.subscriptions.CompositeSubscription;
import org.greenrobot.eventbus.EventBus;
import preferences.Preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem;
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.OrderItemListener;
import com.nortavo.neighborfavor.runner.model.OrderItemChecklistElement;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.views.adapters.ChecklistAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Use the {@link VerifyItemsListFragment#newInstance} factory method to create an instance of this
 * fragment.
 */
public class VerifyItemsListFragment extends Hilt_VerifyItemsListFragment implements OrderItemListener {

  private static final String TAG = "VerifyItemsListFragment";

  /**
   * ButterKnife fills these views in onCreateView, so they are null before that call.
   */
  @BindView(android.R.id.list) RecyclerView mRecyclerView;
  @BindView(R.id.toolbar_buttons) ViewGroup mToolbarGroup;
  @BindView(R.id.done_button) Button mButton;

  /**
   * These are set through VerifyItemsListFragmentMembersInjector, and onCreate dereferences
   * favorRepository and mEventBus, so both must be assigned before onCreate runs.
   */
  FavorRepository favorRepository;
  EventBus mEventBus;
  Preference<Set<String>> mVerifiedFavorsPreference;

  private static final String ORDER_VERIFY = "order_verify";

  /**
   * A snapshot is taken once in onCreate, and pick status changes are made directly on its
   * OrderItem objects.
   */
  private Favor favor;

  public static VerifyItemsListFragment newInstance() {
    return new VerifyItemsListFragment();
  }

  @Override
  protected RxViewModel createViewModel() {
    return null;
  }

  @Override
  protected void bindSubscriptions(CompositeSubscription subscriptions) {
    // Every click calls markFavorVerified, so pressing done twice posts the success event twice.
    subscriptions.add(RxView.clicks(mButton).subscribe(this::markFavorVerified));
  }

  @Override
  public void onItemChecked(OrderItem item, int position, boolean isChecked) {
    // A null pick status is what allItemsPicked counts as unpicked. For example, with three items
    // of which two are picked, the toolbar stays hidden until the third is ticked.
    if (isChecked) {
      item.setPickStatus(OrderItemPickStatus.PICKED);
    } else {
      item.setPickStatus(null);
    }
    updateToolbarVisibility();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // Reads the repository's current value synchronously, so later changes to the current favor do
    // not reach this screen.
    this.favor = (Favor) favorRepository.currentFavorObservable().getValue();
    // With no items there is nothing to tick, so success is posted at once, but the view is still
    // built afterwards.
    if (favor != null && favor.getItems().isEmpty()) {
      // Nothing to verify
      mEventBus.post(new VerifyItemSuccessfulEvent());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_example_list, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted on every resume, so the heading is restored when the user returns to this screen.
    mEventBus.post(new TitleUpdateEvent(getString(R.string.order_checklist_heading)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without a favor there is nothing to list, so the hosting activity is closed.
    if (favor == null && getActivity() != null) {
      getActivity().finish();
      return;
    }

    final ChecklistAdapter adapter = new ChecklistAdapter(this);
    // Each OrderItem becomes one checklist row, in the same order as the favor's item list.
    List<OrderItemChecklistElement> elements = favor.getItems().stream()
        .map(OrderItemChecklistElement::new)
        .collect(Collectors.toList());

    adapter.setChecklistElements(new ArrayList<>(elements));

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView
        .addItemDecoration(new ChecklistAdapter.ChecklistDividerDecoration(view.getContext().getResources(),
            view.getContext().getTheme()));

    // Sets the starting toolbar state from the current pick statuses, so a favor whose items are
    // all already picked shows the done button right away.
    updateToolbarVisibility();
  }

  private void markFavorVerified(Void v) {
    Set<String> verifiedFavors = mVerifiedFavorsPreference.get();
    // A null or empty stored set is replaced by a new HashSet, so there is always a set to add to.
    if (CollectionUtils.isEmpty(verifiedFavors)) {
      verifiedFavors = new HashSet<>(8);
    }

    // Even without a favor the set is saved and the success event is posted.
    if (this.favor != null) {
      verifiedFavors.add(this.favor.getFavorId());
    }

    mVerifiedFavorsPreference.set(verifiedFavors);

    mEventBus.post(new VerifyItemSuccessfulEvent());
  }

  /* OrderItemListener */

  @Override
  public void onItemTextEntered(String str) {
  }

  @Override
  public void onCustomerSelected(User2 user) {

  }

  @Override
  public void onCustomerDeselected(User2 user) {

  }

  /**
   * allItemsPicked throws when favor is null. A null toolbar group also lands in this catch, and
   * either case is logged and the activity is closed.
   */
  private void updateToolbarVisibility() {
    try {
      mToolbarGroup.setVisibility(allItemsPicked() ? View.VISIBLE : View.INVISIBLE);
    } catch (NullPointerException e) {
      LogHelper.logError(TAG, e, "Current Favor was null");
      if (getActivity() != null) {
        getActivity().finish();
      }
    }
  }

  /**
   * An empty item list gives true. The loop stops at the first item whose pick status is null.
   */
  private boolean allItemsPicked() throws NullPointerException {
    boolean result = true;
    for (OrderItem item : this.favor.getItems()) {
      if (item.getPickStatus() == null) {
        result = false;
        break;
      }
    }

    return result;
  }

  @Override
  public String getScreenId2() {
    return ORDER_VERIFY;
  }

  @Override
  public String getEventName() {
    // Gives null while no favor is loaded, and otherwise the favor id.
    if (favor == null) return null;
    return favor.getFavorId();
  }
}
