package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;

/**
 * The voice room's bottom bar, which LivingAudioInfoFragment places in info_bottom_container.
 * Its views are bound by LivingAudioBottomInfoFragment_ViewBinding, which sends every click to
 * onViewClick. The clicks hand on to the room's existing routes: the input bar (page type 3, as
 * the voice room opens it elsewhere), the message-bus channels LivingAudioInfoFragment observes
 * (open_gift_dialog, black_card_web, first_recharge_web) and the LivingVoiceFragmentEvent codes
 * LivingAudioMcFragment handles (130 apply for a seat, 131 leave it, 138 invite users).
 */
public class LivingAudioBottomInfoFragment extends LivingRoomBaseFragment {

    TextView tv_message;
    ImageView iv_emoji;
    ImageView imv_im;
    ImageView imv_more;
    ImageView mBtnQuickGift;
    NiMoAnimationView mBtnSendGift;
    ImageView mBtnBlackCard;
    ImageView firstChargeImg;
    FrameLayout fl_mic_up;
    LinearLayout btn_link_anchor;
    TextView tv_manage;
    ImageView red_point;
    TextView tv_im_notice_count;
    ImageView imv_im_redpoint;
    ImageView imv_more_redpoint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_room_bottom_info;
    }

    @Override
    protected void initViews() {
        // The anchor and room managers manage the seats; everyone else gets the seat button.
        RoomBean roomBean = currentRoom();
        boolean canManage = roomBean != null && (LivingRoomManager.getInstance().isRoomManager()
                || (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserId() == roomBean.anchorId));
        tv_manage.setVisibility(canManage ? View.VISIBLE : View.GONE);
        btn_link_anchor.setVisibility(canManage ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int connected) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private RoomBean currentRoom() {
        return LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
    }

    void onViewClick(View v) {
        // Clicks are ignored until the room is known, as in the show room's bottom bar.
        if (currentRoom() == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_message || id == R.id.iv_emoji) {
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 3, false);
        } else if (id == R.id.btn_send_gift || id == R.id.iv_present) {
            NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class).post(0);
            red_point.setVisibility(View.GONE);
        } else if (id == R.id.btn_black_card) {
            NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class).post(Boolean.TRUE);
        } else if (id == R.id.first_charge_img) {
            NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class).post(Boolean.TRUE);
        } else if (id == R.id.btn_link_anchor) {
            // A seated user leaves the seat; anyone else applies for one.
            int type = LivingAudioManager.getInstance().isOnAnySeat() ? 131 : 130;
            EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(type));
        } else if (id == R.id.tv_manage) {
            EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(138));
        }
    }
}
