/*
 * Header widget with a horizontal gallery of anchor cards and a link to the anchor live settings.
 * The link's visibility is read from a stored remote config flag. When anchors are given, it
 * builds a StarWallCardAdapter and tracks the current anchor as pages change. Each selection posts
 * a StarWallBgEvent carrying that anchor's logo and the caller's tag. With no anchors the gallery
 * is hidden and one event with an empty logo is posted.
 */
package com.dallevex.nimo.star_wall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryRecycleView;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryScaleHelper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.List;

public class StarWallHeaderView extends FrameLayout {

    private Context context;
    private GalleryRecycleView galleryView;

    private StarAnchorBean currentAnchor;
    private StarWallCardAdapter cardAdapter;

    /**
     * When false, the next page selection skips posting and switches this back to true, so only
     * one event is suppressed.
     */
    private boolean bgEventEnabled = true;
    private String bgEventTag;

    public StarWallHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;

        // The layout constructors pass no anchors, so the gallery is always hidden here and, with
        // the defaults, an empty background event is posted with a null tag.
        setupGallery(null, null);
    }

    public StarWallHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.context = context;

        setupGallery(null, null);
    }

    public StarWallHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        this.context = context;

        setupGallery(null, null);
    }

    public StarWallHeaderView(Context context, List<StarAnchorBean> anchors, boolean bgEventEnabled, String bgEventTag, StarWallCardAdapter.OnFollowListener listener) {
        super(context);
        this.context = context;
        this.bgEventEnabled = bgEventEnabled;
        this.bgEventTag = bgEventTag;

        setupGallery(anchors, listener);
    }

    public StarAnchorBean getCurrentAnchor() {
        return currentAnchor;
    }

    /**
     * Returns null when the header was built without anchors.
     */
    public StarWallCardAdapter getmAdapter() {
        return cardAdapter;
    }

    private void setupGallery(List<StarAnchorBean> anchors, StarWallCardAdapter.OnFollowListener listener) {

        // The layout is attached to this view, so rootView is this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.star_wall_header_view, this, true);

        TextView toAnchor = rootView.findViewById(R.id.txt_to_anchor);
        // Defaults to showing the link when the remote config key has not been stored.
        boolean showBecomeTheAnchor = SharedPreferenceManager.getBoolean("android_remote_config", "android_showBecomeTheAnchor", true);
        toAnchor.setVisibility(showBecomeTheAnchor ? View.VISIBLE : View.GONE);
        toAnchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnchorAppJumpUtil.navToAnchorLiveSettingDefault();
                DataTrackerManager.getInstance().onEvent("app_starwall_streamer", null);
            }
        });

        galleryView = rootView.findViewById(R.id.cf_view_star);

        if (anchors == null || anchors.size() == 0) {
            // INVISIBLE rather than GONE keeps the gallery's space in the header.
            galleryView.setVisibility(View.INVISIBLE);
            if (bgEventEnabled) {
                EventBusManager.post(new StarWallBgEvent("", bgEventTag));
            }
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            galleryView.setLayoutManager(layoutManager);

            cardAdapter = new StarWallCardAdapter(context);
            cardAdapter.setOnFollowListener(listener);
            galleryView.setAdapter(cardAdapter);
            // The adapter and its follow listener are in place before the list is set.
            cardAdapter.setAnchorList(anchors);

            galleryView.setOnPageChangeListener(new GalleryRecycleView.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    if (cardAdapter != null) {
                        // A null anchor falls to the else branch below, so it also re-enables
                        // events instead of posting.
                        currentAnchor = cardAdapter.getAnchorAt(index);

                        // the background event is skipped once when disabled, then re-enabled
                        if (currentAnchor != null && bgEventEnabled) {
                            StarWallBgEvent bgEvent = new StarWallBgEvent(currentAnchor.logo, bgEventTag);
                            EventBusManager.post(bgEvent);
                        } else {
                            bgEventEnabled = true;
                        }

                        // Logged on every page selection, whether or not an event was posted.
                        DataTrackerManager.getInstance().onEvent("star_slid_screen", null);
                    }
                }
            });

            GalleryScaleHelper scaleHelper = new GalleryScaleHelper(1);
            // Starts at a position that is a multiple of the list size; with three anchors it is
            // 30000.
            scaleHelper.setPendingPosition(anchors.size() * 10000);
            scaleHelper.setLeftPadding(30);
            scaleHelper.setRightPadding(0);

            // Attached only after both paddings are set.
            scaleHelper.attachToRecyclerView(galleryView);
        }

    }
}
