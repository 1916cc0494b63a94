/*
 * Builds launch intents that carry a channel URL and a theme resource id under fixed extra keys.
 * On creation it applies that theme, shows an error message when the URL is empty, and otherwise
 * puts a fragment built from the URL and all intent extras into the layout's container. The
 * newIntent overloads chain down to the four-argument one, filling in this class and the theme
 * from SendbirdUIKit.D().getResId() when they are not given.
 */
package com.sendbird.uikit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortavo.neighborfavor.runner.R;
import com.sendbird.uikit.SendbirdUIKit;

import utils.UiUtils;

public class ChatNotificationChannelActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String channelUrl) {
        return newIntentFromCustomActivity(context, ChatNotificationChannelActivity.class, channelUrl);
    }

    /**
     * Lets a subclass be launched instead; the default theme is read when the intent is built, not
     * when the activity starts.
     */
    public static Intent newIntentFromCustomActivity(Context context, Class<? extends ChatNotificationChannelActivity> cls, String channelUrl) {
        return newIntentFromCustomActivity(context, cls, channelUrl, SendbirdUIKit.D().getResId());
    }

    /**
     * The extra keys written here must match the ones onCreate and createFragment read back.
     */
    public static Intent newIntentFromCustomActivity(Context context, Class<? extends ChatNotificationChannelActivity> cls, String channelUrl, int themeResId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("KEY_CHANNEL_URL", channelUrl);
        intent.putExtra("KEY_THEME_RES_ID", themeResId);
        return intent;
    }

    protected Fragment createFragment() {
        Bundle bundle;
        // Falling back to an empty Bundle keeps the getString below from failing on null, and a
        // missing URL then becomes the empty string.
        if (getIntent() == null || getIntent().getExtras() == null) {
            bundle = new Bundle();
        } else {
            bundle = getIntent().getExtras();
        }
        return SendbirdUIKit.E().f(bundle.getString("KEY_CHANNEL_URL", ""), bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme comes before setContentView so the inflated layout picks up the theme; with no
        // theme extra, the current SendbirdUIKit.D() id is used.
        setTheme(getIntent().getIntExtra("KEY_THEME_RES_ID", SendbirdUIKit.D().getResId()));
        setContentView(R.layout.sb_activity);
        // For a null or empty URL the message is shown and the container stays empty; the activity
        // is not finished.
        if (TextUtils.isEmpty(getIntent().getStringExtra("KEY_CHANNEL_URL"))) {
            UiUtils.showMessage(this, R.string.sb_text_error_get_channel);
            return;
        }
        Fragment fragment = createFragment();
        FragmentManager fm = getSupportFragmentManager();
        // Pops the top back-stack entry, if any, before the container's fragment is replaced.
        fm.popBackStack();
        fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
