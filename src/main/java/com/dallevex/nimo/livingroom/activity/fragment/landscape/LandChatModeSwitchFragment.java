/*
 * Shows a landscape panel with three chat-mode rows (modes 1, 2 and 3) and keeps the rows'
 * selected state in step with the mode stored in LandBarrageChatStatusHelper. Once the views are
 * set up, refreshChatMode reads the stored mode and marks the matching icon and label pair. When a
 * row is tapped, it is marked at once. If its mode differs from the stored one, the new mode is
 * written to the helper, posted on the message bus, passed to the helper's change callback and
 * tracked, and then the fragment hides itself. The fragment also hides when an event reports the
 * landscape room hidden, or when the orientation leaves landscape.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.content.res.Configuration;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.livingroom.manager.statistics.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * 横屏状态下的聊天模式切换界面
 */
public class LandChatModeSwitchFragment extends LivingRoomNoteAnimatorFragment  {

    public static final String TAG = LandChatModeSwitchFragment.class.getSimpleName();
    /**
     * These view fields are assigned by the binding class on setup and set back to null on unbind,
     * which is why every setter below checks them for null.
     */
    @BindView(R.id.iv_chat_mode_barrage)
    ImageView ivChatModeBarrage;
    @BindView(R.id.tv_chat_mode_barrage)
    TextView tvChatModeBarrage;
    @BindView(R.id.wrap_chat_mode)
    LinearLayout wrapChatMode;
    @BindView(R.id.iv_land_setting_arrow_down)
    ImageView ivLandSettingArrowDown;
    @BindView(R.id.root_chat_mode_container)
    RelativeLayout rootChatModeContainer;
    @BindView(R.id.iv_chat_mode_bubble)
    ImageView ivChatModeBubble;
    @BindView(R.id.tv_chat_mode_bubble)
    TextView tvChatModeBubble;
    @BindView(R.id.iv_chat_mode_chatroom)
    ImageView ivChatModeChatRoom;
    @BindView(R.id.tv_chat_mode_chatroom)
    TextView tvChatModeChatRoom;

    public static LandChatModeSwitchFragment newInstance() {
        LandChatModeSwitchFragment fragment = new LandChatModeSwitchFragment() ;
        return fragment;
    }

    /**
     * Last mode read from the helper. refreshChatMode and onClick both read it again before use,
     * so the value read in the constructor is only a starting value.
     */
    private int chatMode;

    public LandChatModeSwitchFragment() {
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_game_land_chat_mode_switch;
    }

    @Override
    protected void onNetworkConnected(int currentState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Shows or hides this fragment without removing it. commitAllowingStateLoss lets the
     * transaction run even after the host has saved its state, at the cost that the change may be
     * lost on restore. Nothing happens while the fragment has no manager.
     */
    private void setFragmentShown(boolean isShown) {
        FragmentManager fm = getFragmentManager();

        if (fm != null) {
            if (isShown) {
                fm.beginTransaction().show(this).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().hide(this).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only a false flag acts here, by hiding the panel. A true flag never shows it again.
     */
    @Subscribe
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        if(event != null) {
            Boolean showRoomLand = event.getData();
            if (!showRoomLand) {
                setFragmentShown(false);
            }
        }
    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    /**
     * Runs after the views are bound, so the selection drawn on screen matches the stored mode
     * from the start.
     */
    @Override
    protected void initViewsAndEvents() {
        refreshChatMode();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Any stored value other than 1, 2 or 3 matches no branch and leaves every row in its current
     * selected state.
     */
    private void refreshChatMode() {
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();

        // 1: barrage, 2: bubble, 3: chat room
        if (1 == chatMode) {
            selectBarrageMode();
        } else if (2 == chatMode) {
            selectBubbleMode();
        } else if (3 == chatMode) {
            selectChatRoomMode();
        }
    }


    /**
     * Each select method sets all three pairs, so a row marked earlier is cleared and exactly one
     * row ends up selected.
     */
    private void selectBubbleMode() {
        setBarrageSelected(false);
        setBubbleSelected(true);
        setChatRoomSelected(false);
    }

    private void selectChatRoomMode() {
        setBarrageSelected(false);
        setBubbleSelected(false);
        setChatRoomSelected(true);
    }

    private void selectBarrageMode() {
        setBarrageSelected(true);
        setBubbleSelected(false);
        setChatRoomSelected(false);
    }

    /**
     * Sets the icon and the label together so that both state-dependent looks switch as one.
     */
    private void setBarrageSelected(boolean isSelected) {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.setSelected(isSelected);
        }

        if (tvChatModeBarrage != null) {
            tvChatModeBarrage.setSelected(isSelected);
        }
    }

    private void setBubbleSelected(boolean isSelected) {
        if (ivChatModeBubble != null) {
            ivChatModeBubble.setSelected(isSelected);
        }

        if (tvChatModeBubble != null) {
            tvChatModeBubble.setSelected(isSelected);
        }
    }

    private void setChatRoomSelected(boolean isSelected) {
        if (ivChatModeChatRoom != null) {
            ivChatModeChatRoom.setSelected(isSelected);
        }

        if (tvChatModeChatRoom != null) {
            tvChatModeChatRoom.setSelected(isSelected);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape hides the panel. Returning to landscape does not
        // show it again here.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setFragmentShown(false);
        }
    }

    @OnClick({R.id.ll_chat_mode_barrage, R.id.ll_chat_mode_bubble, R.id.ll_chat_mode_chat_room})
    public void onClick(View view) {
        // Reads the stored mode again so the comparison below uses the current value, even if it
        // was changed elsewhere after this fragment last read it.
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        int pendingMode = -1;

        // The tapped row is marked before the comparison, so it is marked even when the mode does
        // not change.
        switch (view.getId()) {
            case R.id.ll_chat_mode_barrage:
                pendingMode = 1;
                selectBarrageMode();
                break;
            case R.id.ll_chat_mode_bubble:
                pendingMode = 2;
                selectBubbleMode();
                break;
            case R.id.ll_chat_mode_chat_room:
                pendingMode = 3;
                selectChatRoomMode();
                break;
        }

        // Tapping the row that is already active stops here: nothing is stored or posted, and the
        // panel stays open. For example, if the stored mode is 2 and the user taps the bubble row,
        // pendingMode is 2 and the method returns.
        if (chatMode == pendingMode) {
            return;
        }
        // The new mode is stored before the bus post and the helper callback, so any code that
        // reads the helper while handling them sees the new value.
        LandBarrageChatStatusHelper.getInstance().setChatMode(pendingMode);
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed").post(pendingMode);
        LandBarrageChatStatusHelper.getInstance().onChatModeChanged(pendingMode);
        LandDataTrackerHelper.trackChatModeChanged(pendingMode);
        // The panel closes only after an actual mode change.
        setFragmentShown(false);
    }
}
