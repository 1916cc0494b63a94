/*
 * Shows one announcement with an optional image, title and description, and reports when it
 * closes. buildAnnouncementUrl writes the fields into a query string as URL-safe Base64.
 * onCreateView reads the same keys back from the fragment arguments, decodes them and hides each
 * view whose value is empty. The host Context must implement AnnouncementListener. onResume
 * dismisses the announcement through the view model and, for a blocking one, posts an event that
 * hides the title; onStop posts one that shows it again, and onDestroy passes the id to the
 * listener.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile;

import rx.subscriptions.CompositeSubscription;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.TitleVisibilityEvent;
import com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
public class AnnouncementFragment extends Hilt_AnnouncementFragment {

    private static final String ANNOUNCEMENT_DETAILS = "announcement_details";

    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE_LINK = "image_link";
    private static final String ARG_BLOCKING = "mBlocking";
    @BindView(R.id.image_view) ImageView mImageView;
    @BindView(R.id.title_view) TextView mTitleView;
    @BindView(R.id.description_view) TextView mDescriptionView;
    /**
     * True when the announcement requires action; set in onCreateView and read in onResume.
     */
    boolean mBlocking;

    /**
     * Written by AnnouncementFragmentMembersInjector and used to post title visibility events.
     */
    EventBus mEventBus;

    private AnnouncementViewModel announcementsViewModel;

    private AnnouncementListener listener;

    /**
     * Inverse of encodeBase64 with the same flags; null stays null, so a missing argument yields
     * null and an empty one yields an empty string.
     */
    @Nullable
    private static String decodeBase64(@Nullable String encoded) {
        return encoded == null ? null : new String(Base64.decode(encoded,
                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
    }

    @NonNull
    private static String encodedDescription(Announcement announcement) {
        return encodeBase64(announcement.getDescription());
    }

    @NonNull
    private static String encodedImageLink(Announcement announcement) {
        return encodeBase64(announcement.getImageUrl());
    }

    /**
     * URL-safe Base64 of the UTF-8 bytes, using - and _ in place of + and /, with no padding or
     * line breaks, so the value can sit in a query string; for example Hi becomes SGk instead of
     * SGk=. Null becomes an empty string.
     */
    @NonNull
    private static String encodeBase64(String unencoded) {
        return unencoded == null
                ? ""
                : Base64.encodeToString(unencoded.getBytes(StandardCharsets.UTF_8),
                        Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @NonNull
    private static String encodedTitle(Announcement announcement) {
        return encodeBase64(announcement.getTitle());
    }

    /**
     * The id goes in as is, without encoding. Blocking is true only when behaviors exist and
     * require action, e.g. /announcement?id=7&title=SGk&description=&image_link=&mBlocking=false
     * for an announcement titled Hi with no description, image or behaviors.
     */
    public static String buildAnnouncementUrl(Announcement announcement) {
        return "/announcement?"
                + ARG_ID + "=" + announcement.getId()
                + "&" + ARG_TITLE + "=" + encodedTitle(announcement)
                + "&" + ARG_DESCRIPTION + "=" + encodedDescription(announcement)
                + "&" + ARG_IMAGE_LINK + "=" + encodedImageLink(announcement)
                + "&" + ARG_BLOCKING + "="
                    + (announcement.getBehaviors() != null && announcement.getBehaviors().getRequiresAction());
    }

    @Nullable
    @Override
    public String getEventName() {
        return null;
    }

    @Override
    protected RxViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindSubscriptions(CompositeSubscription subscriptions) {

    }

    public interface AnnouncementListener {
        void onAnnouncementClosed(String id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Attaching fails with a ClassCastException when the host does not implement
            // AnnouncementListener.
            listener = (AnnouncementListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must implement AnnouncementFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        announcementsViewModel = new ViewModelProvider(this).get(AnnouncementViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announcement, container, false /* attachToRoot */);
        ButterKnife.bind(this, rootView);

        final Bundle fragmentArgs = requireArguments();
        final String imageUrl = decodeBase64(fragmentArgs.getString(ARG_IMAGE_LINK));
        final String title = decodeBase64(fragmentArgs.getString(ARG_TITLE));
        final String description = decodeBase64(fragmentArgs.getString(ARG_DESCRIPTION));
        mBlocking = fragmentArgs.getBoolean(ARG_BLOCKING);

        // A missing or empty value hides the view, so an announcement with only a title shows no
        // blank image area.
        if (TextUtils.isEmpty(imageUrl)) {
            mImageView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(imageUrl).fit().centerInside().into(mImageView);
        }

        if (TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }

        if (TextUtils.isEmpty(description)) {
            mDescriptionView.setVisibility(View.GONE);
        } else {
            mDescriptionView.setVisibility(View.VISIBLE);
            mDescriptionView.setText(description);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the id to the host as the fragment is destroyed, then drops the listener
        // reference.
        String mId = getArguments().getString(ARG_ID);

        listener.onAnnouncementClosed(mId);
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dismissal is sent again each time the fragment comes back.
        String mId = getArguments().getString(ARG_ID);

        if (!TextUtils.isEmpty(mId)) {
            announcementsViewModel.dismissAnnouncement(mId);

            if (mBlocking) {
                mEventBus.post(new TitleVisibilityEvent(false));
            }
        }
    }

    @Override
    public void onStop() {
        // Always restores the title, whether or not onResume hid it.
        mEventBus.post(new TitleVisibilityEvent(true));
        super.onStop();
    }

    @Override
    public String getScreenId2() {
        return ANNOUNCEMENT_DETAILS;
    }

}
