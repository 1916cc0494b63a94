/*
 * Reads ReceiptSummaryFragment's navigation arguments from a Bundle into a map and fills in
 * defaults for missing keys. The values are exposed through typed getters, with value-based
 * equals, hashCode and toString. The constructor is private, so fromBundle is the only way to
 * build one, and it stores both keys or throws.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptSummaryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ReceiptSummaryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ReceiptSummaryFragmentArgs fromBundle(Bundle bundle) {
    ReceiptSummaryFragmentArgs __result = new ReceiptSummaryFragmentArgs();
    // Setting this class's class loader lets the bundle unmarshal a NavDestinationType value
    // stored in it.
    bundle.setClassLoader(ReceiptSummaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navDestinationType")) {
      boolean isParcelable = Parcelable.class.isAssignableFrom(NavDestinationType.class);
      if (isParcelable || Serializable.class.isAssignableFrom(NavDestinationType.class)) {
        NavDestinationType navDestinationType = (NavDestinationType) bundle.get("navDestinationType");
        // A key that is present with a null value is rejected, not replaced by the default; only
        // an absent key gets TopLevel.
        if (navDestinationType == null) {
          throw new IllegalArgumentException("Argument \"navDestinationType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("navDestinationType", navDestinationType);
      } else {
        throw new UnsupportedOperationException(NavDestinationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("navDestinationType", NavDestinationType.TopLevel);
    }
    // Example: a bundle holding only refreshFavor=true gives TopLevel and true, and an empty
    // bundle gives TopLevel and false.
    if (bundle.containsKey("refreshFavor")) {
      boolean refreshFavor = bundle.getBoolean("refreshFavor");
      __result.arguments.put("refreshFavor", refreshFavor);
    } else {
      __result.arguments.put("refreshFavor", false);
    }
    return __result;
  }

  @NonNull
  public NavDestinationType getNavDestinationType() {
    return (NavDestinationType) arguments.get("navDestinationType");
  }

  public boolean isRefreshFavor() {
    // The cast unboxes the stored Boolean; fromBundle always stores one, so the value is never
    // missing.
    return (boolean) arguments.get("refreshFavor");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ReceiptSummaryFragmentArgs that = (ReceiptSummaryFragmentArgs) object;
    if (arguments.containsKey("navDestinationType") != that.arguments.containsKey("navDestinationType")) {
      return false;
    }
    // Null-tolerant comparison of the destinations, so equals does not throw even if a destination
    // were null.
    if (getNavDestinationType() != null ? !getNavDestinationType().equals(that.getNavDestinationType()) : that.getNavDestinationType() != null) {
      return false;
    }
    if (arguments.containsKey("refreshFavor") != that.arguments.containsKey("refreshFavor")) {
      return false;
    }
    if (isRefreshFavor() != that.isRefreshFavor()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with destination hash h and refreshFavor true, result is 31 × (31 + h) + 1 = 962 +
    // 31h; with refreshFavor false it is 961 + 31h.
    result = 31 * result + (getNavDestinationType() != null ? getNavDestinationType().hashCode() : 0);
    result = 31 * result + (isRefreshFavor() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReceiptSummaryFragmentArgs{"
        + "navDestinationType=" + getNavDestinationType()
        + ", refreshFavor=" + isRefreshFavor()
        + "}";
  }
}
