/*
 * Shows the streamer-center live-room entry. A viewer sees a no-data panel and a start-streaming
 * button. A streamer sees a loading state instead until a `JumpToLivingRoomEvent` for their own
 * account arrives. That event opens the living room for the given room and anchor, and closes this
 * screen. The button tracks the click and opens the live settings in both cases.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.JumpToLivingRoomEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomEmptyActivity extends BaseActivityKt {
    @BindView(R2.id.root)
    View root;

    @BindView(R2.id.btn_broadcast)
    Button btn_broadcast;

    @BindView(R2.id.rlt_no_data)
    RelativeLayout rlt_no_data;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        // `root` is the view the base class uses for the loading state that `initView` starts for
        // streamers.
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living_room_empty;
    }

    @Override
    protected void initView() {
        initToolbar();
        // Streamers hide the empty panel and wait in loading; non-streamers see the panel; a null
        // `rlt_no_data` skips both.
        if (UserMgr.getInstance().isAnchor() && rlt_no_data != null) {
            rlt_no_data.setVisibility(View.GONE);
            showLoading("");
        } else if (!UserMgr.getInstance().isAnchor() && rlt_no_data != null) {
            rlt_no_data.setVisibility(View.VISIBLE);
        }
        updateBroadcastButtonText();
        btn_broadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackStartStreamClick();
                AnchorAppJumpUtil.navToAnchorLiveSettingDefault();
            }
        });
    }

    private void updateBroadcastButtonText() {
        if (UserMgr.getInstance().isAnchor() && btn_broadcast != null) {
            // The wording depends on whether the user is a streamer: button1 text for streamers,
            // button2 text otherwise.
            btn_broadcast.setText(CommonApplication.getContext().getText(R.string.streamer_center_start_live_button1));
        } else {
            btn_broadcast.setText(CommonApplication.getContext().getText(R.string.streamer_center_start_live_button2));
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // `onJumpToLivingRoom` relies on event bus delivery, which this opts into.
        return true;
    }

    /**
     * Sticky delivery means an event posted before this screen subscribed still arrives once it
     * subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJumpToLivingRoom(JumpToLivingRoomEvent event) {
        if (event == null) return;
        long userId = UserMgr.getInstance().getUdbUserId();
        // Only acts when the user is a streamer and the event's anchor id equals their own user
        // id; any other event leaves the loading state on.
        if (UserMgr.getInstance().isAnchor() && event.anchorId == userId) {
            hideLoading();
            Intent intent = new Intent();
            // The target activity is named by class string, so the name must match the declared
            // activity exactly.
            intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_center");
            bundle.putLong("roomId", event.roomId);
            bundle.putLong("anchorId", event.anchorId);
            intent.putExtras(bundle);
            // Room id, anchor id and the "anchor_center" source go to the living room as extras,
            // and this screen finishes so back does not return to it.
            LivingFloatingVideoUtil.gotoLivingRoom(this, intent);
            finish();
        }
    }

    /**
     * Sends the same event name for both roles, with `type` set to "streamer" or "nostreamer".
     */
    private void trackStartStreamClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String,String> data = new HashMap<>();
            data.put("type", "streamer");
            DataTrackerManager.getInstance().track("live_room_start_stream_click", data);
        } else {
            Map<String,String> data = new HashMap<>();
            data.put("type", "nostreamer");
            DataTrackerManager.getInstance().track("live_room_start_stream_click", data);
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.common_app_toolbar_normal;
    }

    private void initToolbar() {
        // The title and back handling are set only when the base class created a toolbar.
        if (toolbar != null) {
            TextView title = (TextView) toolbar.findViewById(R.id.title_text_view);
            title.setText(getString(R.string.streamer_center_live_room));
            ImageView back_btn = toolbar.findViewById(R.id.back_btn);
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
