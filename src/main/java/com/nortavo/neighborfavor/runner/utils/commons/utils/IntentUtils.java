/*
 * Builds and launches Android intents for calling, dialing, texting, emailing and opening web
 * pages, plus a list-joining helper that turns recipient lists into an sms: address. sendEmail and
 * openUrl catch a missing handler app themselves, log it and show a short toast, while the call,
 * dial and SMS methods let ActivityNotFoundException reach the caller. sendSms funnels into
 * sendSmsToRecipients, which relies on joinWithComma for the number list.
 */
package com.nortavo.neighborfavor.runner.utils.commons.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.Arrays;
import java.util.List;

public abstract class IntentUtils {
	public static final String TAG = "InterApp";

	public static <T> String joinWithComma(List<T> list) {
		return join(list, ",");
	}

	/**
	 * A null list gives an empty string, and so does an empty list, since the loop never runs.
	 * Only the first element is appended without the separator, so ["a","b","c"] with "," gives
	 * "a,b,c"; null elements are appended as the text "null" by StringBuilder.
	 */
	public static <T> String join(List<T> list, String separator) {
		if (list != null) {
			int size = list.size();
			StringBuilder stringBuilder = new StringBuilder();
			boolean isBegin = true;
			for (int index = 0; index < size; index++) {
				if (isBegin) {
					stringBuilder.append(list.get(index));
					isBegin = false;
				} else {
					stringBuilder.append(separator).append(list.get(index));
				}
			}
			return stringBuilder.toString();
		} else {
			return "";
		}
	}

	public static Intent createCallIntent() {
		return new Intent(Intent.ACTION_CALL);
	}

	public static Intent createSmsIntent() {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("vnd.android-dir/mms-sms");
		return intent;
	}

	/**
	 * 打电话
	 */
	public static void callPhone(Context context, String number) throws ActivityNotFoundException {
		// ACTION_CALL places the call at once, unlike dialNumber's ACTION_DIAL, which only fills
		// the dialer; it needs the CALL_PHONE permission. The number is appended to "tel:"
		// unchanged.
		Intent intent = createCallIntent();
		intent.setData(Uri.parse("tel:" + number));
		context.startActivity(intent);
	}

	/**
	 * 直接跳转到拨号界面并填入号码
	 */
	public static void dialNumber(Context context, String number) throws ActivityNotFoundException {
		Uri uri = Uri.parse(String.format("tel:%s", number));
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * 发送邮件
	 */
	public static void sendEmail(Context context, String toEmail, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a bare mailto: limits handlers to email apps; the recipient goes in
		// EXTRA_EMAIL, which expects a string array, so the single address is wrapped in one.
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogHelper.logException(e, "ActivityNotFoundException caught");
			Toast.makeText(context, 2132017637, Toast.LENGTH_SHORT).show();
		}
	}

	public static void sendSms(Context context, String number, String body) throws ActivityNotFoundException {
		// A null or empty number becomes a null list, which join turns into "", so the intent
		// addresses plain "sms:" with no recipient.
		sendSmsToRecipients(context, TextUtils.isEmpty(number) ? null : Arrays.asList(number), body);
	}

	/**
	 * 发送短信
	 */
	public static void sendSmsToRecipients(Context context, List<String> numbers, String body) throws ActivityNotFoundException {
		Intent intent = createSmsIntent();
		// Numbers are joined with commas, e.g. ["555","777"] gives "sms:555,777".
		intent.setData(Uri.parse("sms:" + joinWithComma(numbers)));
		if (body != null) {
			intent.putExtra("sms_body", body);
		}
		context.startActivity(intent);
	}

	public static void openUrl(Context context, String url) {
		// The whole URL must match Patterns.WEB_URL; a null or non-matching value is logged and
		// reported by toast instead of being launched.
		if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				LogHelper.logError(TAG, e, "No supported web browser was found");
				Toast.makeText(context, 2132017731, Toast.LENGTH_SHORT).show();
			}
		} else {
			LogHelper.logError(TAG, new Throwable("This web address is invalid"), url);
			Toast.makeText(context, 2132017702, Toast.LENGTH_SHORT).show();
		}
	}

	public static Intent createBrowserIntent(String url, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		if (!TextUtils.isEmpty(packageName)) {
			// Browser.EXTRA_APPLICATION_ID tells the browser which app sent the intent, so opens
			// from the same package can reuse one tab; it is left out when the package name is
			// null or empty.
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName);
		}
		return intent;
	}
}
