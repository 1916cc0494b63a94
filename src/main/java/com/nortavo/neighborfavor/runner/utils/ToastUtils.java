/*
 * Builds custom bottom-anchored toasts from an inflated layout holding an icon and a message.
 * Every public builder ends in makeCustomToast. makeIconToast and makeToast resolve string and
 * color resources first, makeColoredToast fixes the text to white, and makeNotificationToast takes
 * resources from a notification type unless a message overrides its text. The toast is returned
 * unshown; the caller calls show().
 */
package com.nortavo.neighborfavor.runner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.notifications.NotificationType;

public class ToastUtils {
    public static Toast makeIconToast(Context context, int resId, boolean longDuration) {
        // Uses the fixed notification icon and success color; resId is a string resource.
        return makeColoredToast(context, R.drawable.notification_icon, context.getString(resId),
                ContextCompat.getColor(context, R.color.colorSuccess), longDuration);
    }

    public static Toast makeToast(Context context, int iconRes, int messageRes, int color, boolean longDuration) {
        return makeColoredToast(context, iconRes, context.getString(messageRes), ContextCompat.getColor(context, color), longDuration);
    }

    /**
     * background and textColor are resolved color ints, not resource ids, and the statusColor flag
     * only picks long or short duration.
     */
    public static Toast makeCustomToast(Context context, int icon, String message, int background, int textColor, boolean statusColor) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View toastView = mInflater.inflate(R.layout.view_custom_toast, null);

        ImageView imageView = toastView.findViewById(R.id.iv_toast_icon);
        TextView toastText = toastView.findViewById(R.id.tv_toast_message);

        toastView.setBackgroundColor(background);
        imageView.setImageResource(icon);
        toastText.setTextColor(textColor);
        toastText.setText(message);

        Resources r = context.getResources();
        // The offset is the dimension resource in pixels plus 10 dp converted to pixels; at
        // density 2.0, 10 dp adds 20 px.
        float px = r.getDimension(R.dimen.custom_toast_position) +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, (int) px);
        toast.setDuration(statusColor? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(toastView);

        return toast;
    }

    public static Toast makeColoredToast(Context context, int icon, String message, int background, boolean statusColor) {
        return makeCustomToast(context, icon, message, background, Color.WHITE, statusColor);
    }

    public static Toast makeNotificationToast(Context context, NotificationType type, String optionalMessage, boolean statusColor) {
        // A null or empty message uses the type's message resource through makeToast; otherwise
        // the given text shows with the type's icon and color.
        return TextUtils.isEmpty(optionalMessage)?
                makeToast(context, type.iconResId, type.messageResId, type.colorResId, statusColor) :
                makeColoredToast(context, type.iconResId, optionalMessage, ContextCompat.getColor(context, type.colorResId), statusColor);
    }
}
