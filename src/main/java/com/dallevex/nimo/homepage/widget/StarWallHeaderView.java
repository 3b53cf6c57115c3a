package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.homepage.data.event.StarWallBgEvent;
import com.dallevex.nimo.homepage.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryRecycleView;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryScaleHelper;

import java.util.List;

/**
 * Header that shows star anchors in a horizontal card gallery, plus a become-anchor entry whose
 * visibility comes from a stored remote-config flag. Page selections update currentAnchor and post
 * the anchor's logo with bgSource as a StarWallBgEvent. When bgEventEnabled starts false, the
 * first selection posts nothing and switches it back on.
 */
public class StarWallHeaderView extends FrameLayout {

    private Context context;
    private GalleryRecycleView galleryView;

    private boolean bgEventEnabled = true;

    private String bgSource;

    private StarAnchorBean currentAnchor;

    private StarWallCardAdapter adapter;

    /**
     * The XML-style constructors pass no anchors, so the gallery stays invisible, adapter stays
     * null and bgSource is null.
     */
    public StarWallHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(null, null);
    }

    public StarWallHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView(null, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StarWallHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setupView(null, null);
    }

    public StarWallHeaderView(Context context, List<StarAnchorBean> starAnchors, boolean bgEventEnable, String bgSource, StarWallCardAdapter.OnFollowListener followListener) {
        super(context);
        this.context = context;
        this.bgEventEnabled = bgEventEnable;
        this.bgSource = bgSource;

        setupView(starAnchors, followListener);
    }

    /**
     * Null until the first page selection, and always null when there are no anchors.
     */
    public StarAnchorBean getCurrentAnchor() {
        return currentAnchor;
    }

    public StarWallCardAdapter getmAdapter() {
        return adapter;
    }

    private void setupView(List<StarAnchorBean> starAnchors, StarWallCardAdapter.OnFollowListener followListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_wall_header_view, this, true);

        TextView txtToAnchor = view.findViewById(R.id.txt_to_anchor);
        // A missing preference defaults to showing the entry.
        boolean isToBeAnchor = SharedPreferenceManager.ReadBooleanPreferences("android_remote_config", "android_showBecomeTheAnchor", true);
        txtToAnchor.setVisibility(isToBeAnchor ? VISIBLE : GONE);
        txtToAnchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorAppJumpUtil.jumpToAnchorApp();
                DataTrackerManager.getInstance().onEvent("app_starwall_streamer", null);
            }
        });

        galleryView = view.findViewById(R.id.cf_view_star);

        // With no anchors, the gallery is hidden but keeps its space. An empty logo is posted so
        // that listeners can clear the background.
        if (starAnchors == null || starAnchors.size() == 0) {
            galleryView.setVisibility(INVISIBLE);
            if (bgEventEnabled) {
                EventBusManager.post(new StarWallBgEvent("", bgSource));
            }
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        galleryView.setLayoutManager(layoutManager);

        adapter = new StarWallCardAdapter(context);
        adapter.setOnFollowListener(followListener);
        galleryView.setAdapter(adapter);
        adapter.setAnchors(starAnchors);
        galleryView.setOnPageChangeListener(new GalleryRecycleView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    currentAnchor = adapter.getAnchor(position);
                    // A disabled flag suppresses this one post and is then turned back on, so
                    // later selections post again.
                    if (currentAnchor != null && bgEventEnabled) {
                        EventBusManager.post(new StarWallBgEvent(currentAnchor.logo, bgSource));
                    } else {
                        bgEventEnabled = true;
                    }
                    DataTrackerManager.getInstance().onEvent("star_slid_screen", null);
                }
            }
        });

        GalleryScaleHelper galleryScaleHelper = new GalleryScaleHelper(1);
        // Starts at the anchor count times 10000, for example 30000 for 3 anchors.
        galleryScaleHelper.setFirstItemPos(starAnchors.size() * 10000);

        galleryScaleHelper.setPagePadding(30);
        galleryScaleHelper.setShowLeftCardWidth(0);

        // Attached last, after the adapter and the first position are set.
        galleryScaleHelper.attachToRecyclerView(galleryView);
    }
}
