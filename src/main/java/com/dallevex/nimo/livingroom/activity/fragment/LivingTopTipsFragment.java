/*
 * Shows a top banner reporting whether a game clip upload succeeded. The root view starts hidden
 * and is made visible when the first Boolean arrives on the message-bus key
 * "messagebus_game_upload_tips". True gives the success style with a visible go button, and false
 * gives the failure style without it. Either result shows the note and schedules a hide after
 * DISMISS_DELAY_MS (5000 ms) through NiMoLoaderManager. The hideRunnable field is shared by
 * scheduleAutoHide, cancelAutoHide and onDestroyView, so that at most one hide is pending.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 这个类是用作展示上传的结果
 */

public class LivingTopTipsFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    // 改组件标签
    public static final String TAG = "LivingTopTipsFragment";
    // 默认的延迟时间，到该时间后就隐藏组件
    private static final long DISMISS_DELAY_MS = 5 * 1000;

    @BindView(R.id.llt_top_tips)
    LinearLayout llt_top_tips;
    @BindView(R.id.imv_ic_result)
    ImageView imv_ic_result;
    @BindView(R.id.txt_go)
    TextView txt_go;
    @BindView(R.id.txt_tips)
    TextView txt_tips;

    /** 自动隐藏组件的用到的Runnable对象-在每次显示组件时都会创建这样一个对象 */
    private Runnable hideRunnable = null;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_top_tips_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return llt_top_tips;
    }

    @Override
    protected void initViewsAndEvents() {
        // Besides the click listener, this also registers the upload-result observer, once each
        // time the views are initialised.
        bindGoButton();
    }

    @Override
    public LivingNoteType getNoteType() {
        // Attach is used here, while the title fragment uses Base.
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createNoteAnimator(View view, boolean show) {
        return show ? LivingNoteVisible.createShowAnimator(view, true, null)
                : LivingNoteVisible.createHideAnimator(view, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // The anonymous presenter only forwards attachView to super and adds no behaviour.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object mvpView) {
                super.attachView(mvpView);
            }

        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is hidden from the start and is only made VISIBLE by the upload-result
        // observer.
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending hide so the runnable cannot call setNoteVisible after the view is
        // gone.
        cancelAutoHide();
    }

    private void bindGoButton() {
        txt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anchor app is opened only for logged-in users, but the click event below is
                // tracked either way.
                if (UserMgr.getInstance().isLoggedIn()) {
                    AnchorAppJumpUtil.openAnchorApp();
                }
                String strKey = "";
                // A true room status selects the "postsuccess1" key and false selects
                // "postsuccess2"; the uid is sent as a string.
                if (LivingRoomManager.getInstance().getRoomStatus().getPropertiesValue()) {
                    strKey = "room_postsuccess1_go_click";
                }else {
                    strKey = "room_postsuccess2_go_click";
                }
                Map<String, String> map = new HashMap<>();
                map.put("uid", "" + UserMgr.getInstance().getUdbUserId());
                DataTrackerManager.getInstance().onEvent(strKey, map);
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_game_upload_tips", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean upLoadSuccess) {
                        // Emissions are dropped when the activity is invalid, the fragment is not
                        // added, or the value is null.
                        if (!CommonViewUtil.isValidActivity(getActivity())) {
                            return;
                        }
                        if (!isAdded() || upLoadSuccess == null) {
                            return;
                        }
                        if (getView() != null) {
                            getView().setVisibility(View.VISIBLE);
                        }
                        // Both branches show the note and restart the hide timer; they differ only
                        // in background colour, text, go-button visibility and icon.
                        if (upLoadSuccess) {
                            llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_54bd81));
                            txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishsuccess));
                            txt_go.setVisibility(View.VISIBLE);
                            imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
                            setNoteVisible(true, true);
                            scheduleAutoHide(); //自动隐藏
                        } else {
                            llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_fffa5848));
                            txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishfail));
                            txt_go.setVisibility(View.GONE);
                            imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                            setNoteVisible(true, true);
                            scheduleAutoHide(); //自动隐藏
                        }
                    }
                });
    }

    /**
     * 到时间后就自动退出该上传结果显示的组件
     */
    private void scheduleAutoHide() {
        // Cancelling first restarts the timer: a result at 0 s and another at 3 s hide the banner
        // at 8 s, not at 5 s.
        cancelAutoHide();
        // After cancelAutoHide the field is null, so each call creates a new runnable here.
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    setNoteVisible(false, true);
                    // Clearing the field after hiding means a later cancelAutoHide finds nothing
                    // to remove.
                    hideRunnable = null;
                }
            };
        }
        // The hide runs DISMISS_DELAY_MS after this call unless cancelAutoHide removes it first.
        NiMoLoaderManager.getInstance().execute(hideRunnable, DISMISS_DELAY_MS);
    }

    /**
     * 取消自动隐藏功能
     */
    private void cancelAutoHide() {
        // This does nothing when no hide is pending; otherwise it removes the pending task and
        // forgets it.
        if (hideRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(hideRunnable);
            hideRunnable = null;
        }
    }
}
