/*
 * Builds and shows the app's action dialogs, and holds small lookup and map helpers used around
 * them. showAnnouncement and showReturnToMerchantDialog read a title, description, actions and
 * image URLs from a warning, pass them to buildErrorDialog, and show the result. buildErrorDialog
 * logs the dialog type, then addDialogActions maps that type to a fixed sequence of action keys.
 * Each button comes from createActionButton, which asks the caller's ActionResolver for its
 * callback, so what a key does is decided outside this class. The remaining helpers pick list
 * items by id, find the nearest marker, and test a location against a hotspot's box.
 */
package app.favor.dialogs;

import com.google.android.gms.maps.model.Marker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.nortavo.neighborfavor.runner.data.core.ActionType;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;
import com.nortavo.neighborfavor.runner.views.ActionDialog;
import app.returns.model.FavorSummary;

import com.google.maps.android.SphericalUtil;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class RunnerDialogs {
   /**
    * The first warning in the list with the given id, or null when the list is null or none has
    * it.
    */
   public static FavorSummary findWarning(List<FavorSummary> warnings, String id) {
      // A null list gives null and null entries are skipped; the first match in list order wins,
      // so later entries with the same id are never returned.
      if (warnings != null) {
         for (FavorSummary warning : warnings) {
            if (warning != null && id.equals(warning.getId())) {
               return warning;
            }
         }
      }
      return null;
   }

   /**
    * Maps a dialog type to its buttons, in display order. Each case reads actions by position, so
    * the list must hold as many entries as that case reads (one or two). The entry at a position
    * supplies the title and styling, while the key string picks the callback; for example
    * "HARDCODED_INTERNET_ERROR" turns actions[0] into a RETRY_FULL button and actions[1] into an
    * ACTION_NETWORK_SETTINGS button.
    */
   private static void addDialogActions(String dialogType, ActionDialog.Builder builder, List<Actions> actions, Context context, ActionResolver resolver, boolean blocking) {
      switch(dialogType) {
      case "favor-runner-alcohol-id-check-required":
         builder.addAction(createActionButton(actions.get(0), "favor-runner-alcohol-id-check-required", context, resolver));
         return;
      case "favor-runner-alcohol-id-check-postscan":
         builder.addAction(createActionButton(actions.get(0), "ACTION_ID_FAILED", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "ACTION_ID_APPROVED", context, resolver));
         return;
      case "favor-runner-return-to-merchant":
         builder.addAction(createActionButton(actions.get(0), "favor-runner-return-to-merchant", context, resolver));
         return;
      case "HARD_CODED_OFFLINE_ID_CHECK":
         builder.addAction(createActionButton(actions.get(0), "retry", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "support", context, resolver));
         return;
      case "HARDCODED_INTERNET_ERROR":
         builder.addAction(createActionButton(actions.get(0), "RETRY_FULL", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "ACTION_NETWORK_SETTINGS", context, resolver));
         return;
      case "HARDCODED_ID_FAILURE_SCAN":
         builder.addAction(createActionButton(actions.get(0), "ACTION_ID_RETRY", context, resolver));
         return;
      case "HARDCODED_MANUAL_ID_FAILURE_EXP":
      case "HARDCODED_MANUAL_ID_FAILURE_AGE":
         builder.addAction(createActionButton(actions.get(0), "ACTION_ID_FAILED", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "ACTION_ID_OK", context, resolver));
         return;
      // The same list is read differently depending on the flag: when blocking, actions[0] becomes
      // the update button; otherwise actions[0] becomes DISMISS and actions[1] the update button.
      case "app-update":
         if (blocking) {
            builder.addAction(createActionButton(actions.get(0), "app-update", context, resolver));
         } else {
            builder.addAction(createActionButton(actions.get(0), "DISMISS", context, resolver));
            builder.addAction(createActionButton(actions.get(1), "app-update", context, resolver));
         }

         return;
      case "runner-idle-first-nudge":
         builder.addAction(createActionButton(actions.get(0), "DISMISS", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "runner-idle-first-nudge", context, resolver));
         return;
      case "runner-idle-second-nudge":
         builder.addAction(createActionButton(actions.get(0), "DISMISS", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "runner-idle-second-nudge", context, resolver));
         return;
      case "runner-unverified-phone":
         builder.addAction(createActionButton(actions.get(0), "runner-unverified-phone", context, resolver));
         return;
      case "runner-unsigned-documents":
         builder.addAction(createActionButton(actions.get(0), "DISMISS", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "runner-unsigned-documents", context, resolver));
         return;
      case "HARDCODED_ID_FAILURE_AGE":
      case "HARDCODED_ID_FAILURE_EXP":
         builder.addAction(createActionButton(actions.get(0), "ACTION_ID_MANUAL", context, resolver));
         builder.addAction(createActionButton(actions.get(1), "ACTION_ID_FAILED", context, resolver));
         return;
      // Types with no case of their own land here, including ones that normalizeDialogType keeps,
      // such as "out-of-zone". They get one dismiss button built from a null action, so it takes
      // createActionButton's default title and style and the list is not read.
      case "DISMISS":
      default:
         builder.addAction(createActionButton(null, "DISMISS", context, resolver));
         return;
      }

   }

   /**
    * Assembles the dialog without showing it. Every call first logs a Throwable naming the dialog
    * type through LogHelper.logException. The icon URI and the icon resource are applied
    * independently, URI first, so passing both calls both setters; an iconResId of zero or less is
    * ignored. Buttons are always laid out vertically.
    */
   public static ActionDialog buildErrorDialog(Context context, String description, String title, String dialogType, List<Actions> actions, boolean blocking, Uri iconUri, Uri bannerUri, int iconResId, ActionResolver resolver) {
      ActionDialog.Builder builder = (new ActionDialog.Builder(context, title)).setDescription(description);
      Throwable error = new Throwable("Error dialog " + dialogType);
      String message = "error dialog shown";
      LogHelper.logException(error, message);
      addDialogActions(dialogType, builder, actions, context, resolver, blocking);
      if (iconUri != null) {
         builder.setIconImage(iconUri);
      }

      if (iconResId > 0) {
         builder.setIconDrawable(iconResId);
      }

      if (bannerUri != null) {
         builder.setBannerImage(bannerUri);
      }

      builder.setBlocking(blocking);
      return builder.setHorizontalActions(false).build();
   }

   public static void showAnnouncement(Warning warning, Context context, ActionResolver resolver, DialogInterface.OnCancelListener cancelListener) {
      if (warning == null) {
         LogHelper.logMessage("Warning is null, aborting");
      } else {
         // The announcement supplies the content, while the warning itself supplies the blocking
         // flag and, through its id, the dialog type.
         Announcement announcement = warning.getAnnouncement();
         boolean blocking = warning.isBlocking();
         String title = announcement.getTitle();
         String description = announcement.getDescriptionText();
         List<Actions> actions = announcement.getActionList();
         String iconUrl = announcement.getIconUrlText();
         String imageUrl = announcement.getImageUrl();
         Uri iconUri;
         // A null or empty URL leaves that image unset instead of being parsed.
         if (!TextUtils.isEmpty(iconUrl)) {
            iconUri = Uri.parse(iconUrl);
         } else {
            iconUri = null;
         }

         Uri imageUri;
         if (!TextUtils.isEmpty(imageUrl)) {
            imageUri = Uri.parse(imageUrl);
         } else {
            imageUri = null;
         }

         // The id is normalized first, so an id outside normalizeDialogType's list, such as
         // "favor-runner-return-to-merchant", gets a single DISMISS button here.
         String dialogType = normalizeDialogType(warning.getId());
         Dialog dialog = buildErrorDialog(context, description, title, dialogType, actions, blocking, iconUri, imageUri, 0, resolver);
         // Blocking announcements cannot be cancelled
         if (!blocking) {
            dialog.setOnCancelListener(cancelListener);
         }

         dialog.show();
      }
   }

   /**
    * Linear scan by straight-line distance through Location.distanceTo. An empty list gives null,
    * and on equal distances the earlier marker is kept because the comparison is strict.
    */
   public static Marker findClosestStore(Location location, ArrayList<Marker> candidates) {
      float closestDistance = Float.MAX_VALUE;
      Marker closest = null;

      for (Marker marker : candidates) {
         LatLng position = marker.getPosition();
         // A Location with an empty provider only holds the marker's coordinates, so that
         // distanceTo can be used.
         Location markerLocation = new Location("");
         markerLocation.setLatitude(position.latitude);
         markerLocation.setLongitude(position.longitude);
         float distance = markerLocation.distanceTo(location);
         if (distance < closestDistance) {
            closestDistance = distance;
            closest = marker;
         }
      }

      return closest;
   }

   /**
    * Like findWarning but case-insensitive on the id: the type "FAVOR-RUNNER-RETURN-TO-MERCHANT"
    * matches an item with id "favor-runner-return-to-merchant". A null or empty list gives null.
    */
   public static FavorSummary findMatchingItem(List<FavorSummary> items, String type) {
      if (items != null && items.size() != 0) {
         for (FavorSummary item : items) {
            if (type.equalsIgnoreCase(item.getId())) {
               return item;
            }
         }
      }

      return null;
   }

   // Primary actions keep the default styling; any other action type gets the secondary one
   static ActionDialog.ActionButton createActionButton(Actions action, String actionKey, Context context, ActionResolver resolver) {
      // These defaults are what a null action keeps, which is what the DISMISS fallback in
      // addDialogActions passes. A non-null action always replaces the title with its display
      // title.
      String title = context.getString(2132017203);
      int textColorRes = 2131100931;
      int backgroundRes = 2131230897;
      if (action != null) {
         title = action.getDisplayTitle();
         if (action.getActionType() != ActionType.PRIMARY) {
            textColorRes = 2131099772;
            backgroundRes = 2131230898;
         }
      }

      // The resolver turns the key into the button's behavior, and the action is passed along with
      // it (null for the fallback button).
      Action1 callback = resolver.createAction(actionKey, action);
      return new ActionDialog.ActionButton(title, callback, textColorRes, backgroundRes, 7);
   }

   // Bounds spanning the given distance from the center in each compass direction
   public static LatLngBounds boundsAround(LatLng center, int radius) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      double distance = (double)radius;
      // Headings 0, 90, 180 and 270 are north, east, south and west, and SphericalUtil takes the
      // distance in metres, so a radius of 100 yields a box about 200 m across in each direction.
      return builder.include(SphericalUtil.computeOffset(center, distance, 0.0D)).include(SphericalUtil.computeOffset(center, distance, 90.0D))
            .include(SphericalUtil.computeOffset(center, distance, 180.0D)).include(SphericalUtil.computeOffset(center, distance, 270.0D)).build();
   }

   /**
    * Tests against the box from boundsAround rather than a circle, so a point near a box corner
    * counts as inside even though it is farther than the radius from the center. A null hotspot or
    * a null location both log and return false.
    */
   public static boolean isInsideHotspot(Location location, Geofence2 hotspot) {
      if (hotspot != null && location != null) {
         int radius = hotspot.getRadius();
         LatLngBounds bounds = boundsAround(new LatLng(hotspot.getCoordinates().getLatitude(), hotspot.getCoordinates().getLongitude()), radius);
         LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
         return bounds.contains(position);
      } else {
         LogHelper.logMessage("Tried to check a null hotspot value");
         return false;
      }
   }

   private static void noOp(Void ignored) {
   }

   public static void openPlayStore(Activity activity) {
      try {
         // The Play Store app is tried first; if no activity handles the market scheme, the same
         // listing is opened as a web page.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.courierapp"));
         activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.courierapp"));
         activity.startActivity(webIntent);
      }

   }

   // Known warning types keep their own type; anything else is shown as a plain dismissable dialog
   public static String normalizeDialogType(String dialogType) {
      // Matching is exact and case-sensitive: "Out-Of-Zone" becomes "DISMISS", while "out-of-zone"
      // is kept.
      return !dialogType.equals("out-of-zone") && !dialogType.equals("near-zone") && !dialogType.equals("closed")
            && !dialogType.equals("primetime") && !dialogType.equals("app-update")
            && !dialogType.equals("runner-unsigned-documents") && !dialogType.equals("runner-out-of-scheduled-zone")
            && !dialogType.equals("runner-invalid-vehicle") && !dialogType.equals("runner-active-out-of-zone")
            && !dialogType.equals("runner-cold-neighborhood") && !dialogType.equals("runner-idle-first-nudge")
            && !dialogType.equals("runner-unverified-phone") && !dialogType.equals("runner-idle-second-nudge")
            ? "DISMISS" : dialogType;
   }

   /**
    * Shows a cancelable two-button dialog: the first button runs onConfirm, and the second does
    * nothing through noOp.
    */
   public static void showConfirmDialog(Context context, Action1<Void> onConfirm) {
      (new SimpleFavorDialog.Builder(context, 2132017346, 2132017345)).setIconResId(2131231022).addAction(new SimpleFavorDialog.Action(context.getString(2132017403), onConfirm, false)).addAction(new SimpleFavorDialog.Action(context.getString(2132018232), v -> noOp(v), true)).setCancelable2(true).build().show();
   }

   public static void showReturnToMerchantDialog(Context context, Favor favor, ActionResolver resolver) {
      // Only a warning whose id matches, ignoring case, produces a dialog; when there is none, the
      // call does nothing.
      FavorSummary warning = findMatchingItem(favor.getWarnings(), "favor-runner-return-to-merchant");
      if (warning != null) {
         // One PRIMARY action is built here because the "favor-runner-return-to-merchant" case in
         // addDialogActions reads actions[0]. Its title comes from a string resource, not from the
         // warning.
         ArrayList<Actions> actions = new ArrayList<>(1);
         actions.add(new Actions(context.getString(2132017601), ActionType.PRIMARY));
         String description = warning.getDescriptionText();
         String title = warning.getTitle();
         boolean blocking = warning.isBlocking();
         // As in showAnnouncement, a null or empty URL gives no icon.
         String iconUrl = warning.getIconUrlText();
         Uri iconUri = !TextUtils.isEmpty(iconUrl) ? Uri.parse(iconUrl) : null;
         // The type is passed directly without normalizeDialogType, which would turn it into
         // "DISMISS" and lose the return-to-merchant button.
         Dialog dialog = buildErrorDialog(context, description, title, "favor-runner-return-to-merchant", actions, blocking, iconUri, (Uri)null, 0, resolver);
         dialog.show();
      }
   }

   /**
    * Supplied by callers. It turns an action key, plus its Actions entry (null for the fallback
    * DISMISS button), into the callback that a button runs.
    */
   public interface ActionResolver {
      Action1 createAction(String actionKey, Actions action);
   }
}
