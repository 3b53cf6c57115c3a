/*
 * A landscape panel for choosing among three chat display modes, stored as codes 1, 2 and 3. It
 * reads the current code from LandBarrageChatStatusHelper and highlights the matching icon and
 * label. A tap on one of the three rows highlights that row. If the code changed, it saves the new
 * code, posts it on the "barrage_chat_mode_changed" bus channel, reports it, and then hides
 * itself. The panel also hides itself when a RoomLandVisibilityEvent says the room is invisible,
 * or when the device leaves landscape. Hiding and showing both go through FragmentManager
 * transactions on this same instance.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class LandChatModeSwitchFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = "LandChatModeSwitchFragment";

    @BindView(R.id.root_chat_mode_container)
    RelativeLayout rootChatModeContainer;
    @BindView(R.id.wrap_chat_mode)
    LinearLayout wrapChatMode;
    @BindView(R.id.iv_land_setting_arrow_down)
    ImageView ivLandSettingArrowDown;

    @BindView(R.id.iv_chat_mode_barrage)
    ImageView ivChatModeBarrage;
    @BindView(R.id.tv_chat_mode_barrage)
    TextView tvChatModeBarrage;

    @BindView(R.id.iv_chat_mode_bubble)
    ImageView ivChatModeBubble;
    @BindView(R.id.tv_chat_mode_bubble)
    TextView tvChatModeBubble;

    @BindView(R.id.iv_chat_mode_chatroom)
    ImageView ivChatModeChatRoom;
    @BindView(R.id.tv_chat_mode_chatroom)
    TextView tvChatModeChatRoom;

    /**
     * Set from the helper when the fragment is built. refreshChatMode and onClick each read it
     * again before using it, so the value can go stale between those calls without harm.
     */
    private int chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();

    public static LandChatModeSwitchFragment newInstance() {
        return new LandChatModeSwitchFragment();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_game_land_chat_mode_switch;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkChanged(int type) {
    }

    @Override
    protected void initViewsAndEvents() {
        refreshChatMode();
    }


    /**
     * Codes map as 1 = barrage, 2 = bubble, 3 = chat room. Any other stored code, such as 0,
     * changes no selection, so the views keep whatever state the layout gave them.
     */
    private void refreshChatMode() {
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        if (1 == chatMode) {
            selectBarrageMode();
        } else if (2 == chatMode) {
            selectBubbleMode();
        } else if (3 == chatMode) {
            selectChatRoomMode();
        }
    }


    /**
     * Each select method sets all three icon and label pairs, so afterwards exactly one pair is
     * selected and the other two are cleared.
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
     * The null checks let these setters run before binding or after unbind, when the binding class
     * has set the view fields to null.
     */
    private void setBarrageSelected(boolean isSelect) {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.setSelected(isSelect);
        }
        if (tvChatModeBarrage != null) {
            tvChatModeBarrage.setSelected(isSelect);
        }
    }

    private void setBubbleSelected(boolean isSelect) {
        if (ivChatModeBubble != null) {
            ivChatModeBubble.setSelected(isSelect);
        }
        if (tvChatModeBubble != null) {
            tvChatModeBubble.setSelected(isSelect);
        }
    }

    private void setChatRoomSelected(boolean isSelect) {
        if (ivChatModeChatRoom != null) {
            ivChatModeChatRoom.setSelected(isSelect);
        }
        if (tvChatModeChatRoom != null) {
            tvChatModeChatRoom.setSelected(isSelect);
        }
    }


    @Subscribe
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        // Only an invisible event acts here. A visible event does not show the panel again.
        if (event != null && !event.isVisible()) {
            setFragmentVisible(false);
        }
    }

    @OnClick(value = {
            R.id.ll_chat_mode_barrage,
            R.id.ll_chat_mode_bubble,
            R.id.ll_chat_mode_chat_room,
    })
    public void onClick(View view) {
        // Read again so the comparison below uses the stored code, not a value cached earlier.
        chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        int newMode;
        // The highlight changes before the comparison. Tapping the mode that is already active
        // applies the same selection again and returns early, so the panel stays open.
        switch (view.getId()) {
            case R.id.ll_chat_mode_barrage:
                newMode = 1;
                selectBarrageMode();
                break;
            case R.id.ll_chat_mode_bubble:
                newMode = 2;
                selectBubbleMode();
                break;
            case R.id.ll_chat_mode_chat_room:
                newMode = 3;
                selectChatRoomMode();
                break;
            default:
                // The binding class attaches this handler only to the three row ids above, so
                // clicks routed through it never reach this branch.
                newMode = -1;
                break;
        }
        // Example: the stored code is 2 and the user taps the bubble row, so newMode is 2. Nothing
        // is saved or posted and the panel stays visible.
        if (chatMode == newMode) {
            return;
        }
        //session manager
        LandBarrageChatStatusHelper.getInstance().setSessionChatMode(newMode);
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed").postValue(newMode);
        LandBarrageChatStatusHelper.getInstance().setChatMode(newMode);
        //data trace
        LandDataTrackerHelper.reportChatModeChanged(newMode);
        setFragmentVisible(false);
    }


    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, portrait included, hides the panel. Returning to
        // landscape does not show it again.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            setFragmentVisible(false);
        }
    }

    /**
     * Hides or shows the fragment without removing it, so the instance and its bound views stay
     * alive. With no FragmentManager, for example when not attached, the call does nothing.
     * commitAllowingStateLoss lets the change run even after state has been saved, but such a
     * change may not survive a state restore.
     */
    private void setFragmentVisible(boolean visibility) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (visibility) {
            fm.beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
