/*
 * A frame that inflates empty_video_view into itself as a placeholder for an empty link video
 * slot, with a close button and a loading animation. Clicks are turned into MediaFragmentEvents
 * posted on the EventBus: the close button posts 106, and tapping the root posts 101 and may also
 * log a tracking event. showLoading and hideLoading swap visibility so that the loading view and
 * the close button are never shown together.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;

public class LinkEmptyVideoView extends FrameLayout implements View.OnClickListener {

    private RelativeLayout closeView;
    private FrameLayout rootLayout;
    private NiMoAnimationView loadingView;

    public LinkEmptyVideoView(Context context) {
        this(context, null);
    }

    public LinkEmptyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this frame;
     * findViews depends on this step coming first.
     */
    public LinkEmptyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_video_view, this, true);

        findViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the views stored in findViews.
        if (v == closeView) {
            EventBusManager.post(new MediaFragmentEvent<>(106));
        } else if(v == rootLayout){
            LogUtil.a("LivingShowLinkerFragment", "up click");

            EventBusManager.post(new MediaFragmentEvent<>(101));

            // Event 101 is posted in every case; the tracking event is sent only when
            // LivingShowLinkManager.a().d is non-null.
            if(LivingShowLinkManager.a().d != null){
                HashMap<String,String> map = new HashMap<>();
                map.put("type",UserMgr.a().h() ? "logined" : "no_login");
                // status is "free" when isAutoMc is true and "ask" otherwise; type depends on
                // UserMgr.a().h().
                map.put("status",LivingShowLinkManager.a().d.isAutoMc? "free":"ask");
                DataTrackerManager.a().c("starshow_guestlive_popup_click",map);
            }
        }
    }

    private void bindListeners() {
        closeView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    private void findViews() {
        closeView = findViewById(R.id.iv_close);
        rootLayout = findViewById(R.id.flt_living_show_empty_root);
        loadingView = findViewById(R.id.iv_change_player_loading);
    }

    public void showLoading(){
        // INVISIBLE rather than GONE keeps the hidden view's space, so switching between states
        // does not move the layout.
        loadingView.setVisibility(VISIBLE);
        closeView.setVisibility(INVISIBLE);
    }

    public void hideLoading(){
        loadingView.setVisibility(INVISIBLE);
        closeView.setVisibility(VISIBLE);
    }
}
