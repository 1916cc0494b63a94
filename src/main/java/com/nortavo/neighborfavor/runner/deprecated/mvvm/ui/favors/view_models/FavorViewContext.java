/*
 * Wraps one non-null favor and derives view decisions from it: whether the customer address may be
 * shown, which warning banner and click action apply, whether the price may be edited, and a
 * dialog title resource. FavorView calls getDeliveryAddress and favorBannerClickedAction while
 * presenting.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.content.Context;

import app.returns.model.Banner;
import app.returns.model.FavorSummary;

import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage;
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import dranotro.FavorFileUtils;

import java.util.List;

import rx.functions.Action0;

public class FavorViewContext
{
  public final Favor favor;
  /**
   * Returned by newFavorDialogTitleResId when no title applies.
   */
  public static final int INVALID_RES_ID = 0;
  
  public FavorViewContext(Favor favor)
  {
    // Rejects a null favor so every method can read it directly.
    Preconditions.checkNotNull(favor);
    this.favor = favor;
  }
  
  /**
   * Returns the first warning that carries a banner, or null; unlike FavorView.getValidBanner, it
   * does not skip the pickup-and-deliver warning.
   */
  private FavorSummary findWarning(List<FavorSummary> warnings)
  {
    for (FavorSummary warning : warnings) {
      if (warning.getBanner() != null) {
        return warning;
      }
    }
    return null;
  }
  
  /**
   * With more than one trip summary, hides the address when another non-removed trip with a lower
   * ordinal is at ACCEPTED or later but before RETURN. For example, this favor at ordinal 2 with
   * trip 1 accepted gives false. With zero or one summary, the address is shown.
   */
  private boolean showCustomerAddress()
  {
    List<TripFavorSummary> tripsSummariesList = favor.getTripFavorSummaries();
    if ((tripsSummariesList != null) && (tripsSummariesList.size() > 1)) {
      for (TripFavorSummary t : tripsSummariesList) {
        if ((t.getStage() >= FavorStage.ACCEPTED.stageNumber) && (t.getStage() < FavorStage.RETURN.stageNumber) && (!t.getRemoved()) && (t.getTripOrdinal().intValue() < favor.getTripOrdinal())) {
          return false;
        }
      }
    }
    return true;
  }
  
  public static FavorViewContext with(Favor favor)
  {
    return new FavorViewContext(favor);
  }
  
  public boolean allowPriceEdit(Context context)
  {
    // True for type code 2, or while the stage is still before HaveItemsStage.
    return (favor.getTypeCode() == 2) || (FavorFileUtils.stageOf(favor, context).before(HaveItemsStage.class));
  }
  
  public Action0 favorBannerClickedAction(FavorActionListener actionListener)
  {
    FavorSummary warning = findWarning(favor.getWarnings());
    Action0 action;
    // Null when no warning has a banner, which actOn then ignores.
    action = warning != null ? () -> actionListener.onDisplayBannerDialog(warning) : null;
    return action;
  }
  
  public int newFavorDialogTitleResId()
  {
    if (favor.getTypeCode() == 2) {
      return 2131558550;
    }
    return 0;
  }
  
  /**
   * Returns the first bannered warning's banner, or null.
   */
  public Banner favorBannerResId()
  {
    FavorSummary warning = findWarning(favor.getWarnings());
    if (warning != null) {
      return warning.getBanner();
    }
    return null;
  }
  
  public DeliveryAddress getDeliveryAddress()
  {
    return showCustomerAddress() ? favor.getDeliveryAddress() : null;
  }
}
