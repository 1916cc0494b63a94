/*
 * Shows a channel fragment whose URL and theme come from intent extras under the same keys that
 * ChatNotificationChannelActivity writes, and it has no intent builder of its own. onCreate sets
 * the theme, stops with an error message when the URL is missing, and otherwise fills the
 * container with the fragment that createFragment gets from SendbirdUIKit.E().i.
 */
package com.sendbird.uikit.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortavo.neighborfavor.runner.R;
import com.sendbird.uikit.SendbirdUIKit;

import utils.UiUtils;

public class FeedNotificationChannelActivity extends AppCompatActivity {

    protected Fragment createFragment() {
        Bundle bundle;
        // A missing intent or missing extras yields an empty Bundle, so the URL defaults to the
        // empty string instead of throwing.
        if (getIntent() == null || getIntent().getExtras() == null) {
            bundle = new Bundle();
        } else {
            bundle = getIntent().getExtras();
        }
        return SendbirdUIKit.E().i(bundle.getString("KEY_CHANNEL_URL", ""), bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(getIntent().getIntExtra("KEY_THEME_RES_ID", SendbirdUIKit.D().getResId()));
        setContentView(R.layout.sb_activity);
        if (TextUtils.isEmpty(getIntent().getStringExtra("KEY_CHANNEL_URL"))) {
            UiUtils.showMessage(this, R.string.sb_text_error_get_channel);
            return;
        }
        Fragment fragment = createFragment();
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
        fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
