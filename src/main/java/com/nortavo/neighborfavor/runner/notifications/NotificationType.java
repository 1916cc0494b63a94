/*
 * Maps each kind of notification to fixed platform icons and app string and colour resources, plus
 * a channel object. The values are set once, by the constructor, and read through public final
 * fields. Of the eighteen constants, fifteen post on the favor channel; tips, location and
 * auto-progressed orders each have a channel of their own. The icon follows the colour: the info
 * icon goes with the info or success colour, and the alert icon with warning or error.
 */
package com.nortavo.neighborfavor.runner.notifications;

import com.nortavo.neighborfavor.runner.R;

/**
 * The kinds of push notification the app handles (see NotificationExtensions), each with the icon,
 * title, message and colour its toast or notification shows and the channel it is posted on.
 */
public enum NotificationType {
    /**
     * Each constant passes four int resource ids in the order icon, title, message, colour.
     * Because all four are plain ints, a swapped pair still compiles and only shows at runtime as
     * the wrong icon or text.
     */
    NOTIFICATION_TYPE_UNSPECIFIED(android.R.drawable.ic_dialog_info, R.string.notification_type_title_unspecified, R.string.notification_type_unspecified, R.color.notification_type_info,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * New favor and new trip share the info icon and the success colour, and differ only in their
     * title and message strings.
     */
    NOTIFICATION_TYPE_NEW_FAVOR(android.R.drawable.ic_dialog_info, R.string.notification_type_title_new_favor, R.string.notification_type_new_favor, R.color.notification_type_success,
            NotificationChannelType.FavorChannel.INSTANCE),
    NOTIFICATION_TYPE_NEW_TRIP(android.R.drawable.ic_dialog_info, R.string.notification_type_title_new_trip, R.string.notification_type_new_trip, R.color.notification_type_success,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * Both nudges pair ic_dialog_alert with the warning colour, so they look alike and are told
     * apart only by their strings.
     */
    NOTIFICATION_TYPE_FIRST_NUDGE(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_first_nudge, R.string.notification_type_first_nudge, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    NOTIFICATION_TYPE_SECOND_NUDGE(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_second_nudge, R.string.notification_type_second_nudge, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * Cancelled and reassigned favors use the error colour, which is stronger than the warning
     * colour the nudges use.
     */
    NOTIFICATION_TYPE_FAVOR_CANCELLED(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_favor_cancelled, R.string.notification_type_favor_cancelled, R.color.notification_type_error,
            NotificationChannelType.FavorChannel.INSTANCE),
    NOTIFICATION_TYPE_FAVOR_REASSIGNED(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_favor_reassigned, R.string.notification_type_favor_reassigned, R.color.notification_type_error,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * Tips are the one kind posted on the Earnings channel and not on the favor channel.
     */
    NOTIFICATION_TYPE_TIPPED(android.R.drawable.ic_dialog_info, R.string.notification_type_title_tipped, R.string.notification_type_tipped, R.color.notification_type_success,
            NotificationChannelType.Earnings.INSTANCE),
    NOTIFICATION_TYPE_CLOCK_OUT(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_clock_out, R.string.notification_type_clock_out, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    NOTIFICATION_TYPE_STATIONARY_NUDGE(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_stationary_nudge, R.string.notification_type_stationary_nudge, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    NOTIFICATION_TYPE_ENTERED_HOTSPOT(android.R.drawable.ic_dialog_info, R.string.notification_type_title_entered_hotspot, R.string.notification_type_entered_hotspot, R.color.notification_type_info,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * Location is the only kind posted on the LocationService channel.
     */
    NOTIFICATION_TYPE_LOCATION(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_location, R.string.notification_type_location, R.color.notification_type_warning,
            NotificationChannelType.LocationService.INSTANCE),
    /**
     * Auto-progressed orders are the only kind on the ActiveOrderUpdates channel, and they carry
     * the info icon and the info colour.
     */
    NOTIFICATION_TYPE_ORDER_AUTO_PROGRESSED(android.R.drawable.ic_dialog_info, R.string.notification_type_title_order_auto_progressed, R.string.notification_type_order_auto_progressed, R.color.notification_type_info,
            NotificationChannelType.ActiveOrderUpdates.INSTANCE),
    NOTIFICATION_TYPE_EXPLICIT_DECLINE_PAUSE(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_explicit_decline_pause, R.string.notification_type_explicit_decline_pause, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    /**
     * This constant and the three after it have no NOTIFICATION_TYPE_ prefix, though their
     * resource names keep the notification_type_ pattern.
     */
    RUNNER_CARD_DECLINE(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_runner_card_decline, R.string.notification_type_runner_card_decline, R.color.notification_type_error,
            NotificationChannelType.FavorChannel.INSTANCE),
    PHONE_UNVERIFIED(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_phone_unverified, R.string.notification_type_phone_unverified, R.color.notification_type_warning,
            NotificationChannelType.FavorChannel.INSTANCE),
    AUTOMATED_ORDER_FAILED(android.R.drawable.ic_dialog_alert, R.string.notification_type_title_automated_order_failed, R.string.notification_type_automated_order_failed, R.color.notification_type_error,
            NotificationChannelType.FavorChannel.INSTANCE),
    OPEN_URL(android.R.drawable.ic_dialog_info, R.string.notification_type_title_open_url, R.string.notification_type_open_url, R.color.notification_type_info,
            NotificationChannelType.FavorChannel.INSTANCE);

    /**
     * These fields hold resource ids only. A Context or Resources is needed to turn them into a
     * drawable, text or colour.
     */
    public final int iconResId;
    public final int titleResId;
    public final int messageResId;
    public final int colorResId;
    /** The channel a notification of this type is posted on. */
    public final NotificationChannelType channelType;

    /**
     * The constructor runs once for each constant when the enum class loads, so every field is
     * fixed for the life of the process.
     */
    NotificationType(int iconResId, int titleResId, int messageResId, int colorResId,
            NotificationChannelType channelType) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.colorResId = colorResId;
        this.channelType = channelType;
    }
}
