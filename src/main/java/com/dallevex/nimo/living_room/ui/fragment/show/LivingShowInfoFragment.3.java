package com.dallevex.nimo.living_room.ui.fragment.show;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.component.rank.ui.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.reporter.PkReporter;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.pkbase.TeamPKStart;
import huya.com.libcommon.utils.Constant;
import java.util.ArrayList;

/**
 * Info layer of the show living room. It listens to message bus topics and opens the gift panel,
 * web panels, user cards and PK views.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    LiveHouseProgramInfoView liveHouseProgramInfoView;
    AnchorStickerView anchorStickerView;
    private LivingShowPkProgressFragment pkProgressFragment;

    private RoomBean roomBean;

    @BindView(1979908443)
    FrameLayout fltGiftEffect;

    @BindView(R.id.room_top_view)
    NiMoShowTopView mTopView;


    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;


    /**
     * Registers all message bus observers for this fragment. Each one is bound to this fragment as
     * its lifecycle owner.
     */
    private void observeMessageBus(){
        // The H5 room info is posted before the null checks, so it goes out even when there is no
        // sticker. A nonzero value closes the sticker and 0 restores it.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_pk_change_giftpub_location", Integer.class).observeEvent(this,
                chatListVisible -> {
                    EventBusManager.postIfHasSubscriber(new H5BusinessMsgBean<>(2000, H5InfoUtil.buildLivingRoomInfo()));
                    if(chatListVisible != null && anchorStickerView != null) {
                        if(chatListVisible != 0) {
                            anchorStickerView.closeSticker("link change");
                        } else {
                            restoreAnchorSticker(LivingShowInfoFragment.this);
                        }
                    }
                });

        // 礼物选择器高度改变
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class)
                .observeEvent(this, showEmpty -> {
                    if (fltGiftEffect != null && showEmpty != null) {
                        // The cast requires the gift effect container to sit directly in a
                        // ConstraintLayout. Any other parent throws ClassCastException.
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fltGiftEffect.getLayoutParams();
                        if(params != null) {
                            // The bottom margin is 274dp while showEmpty is true and 0 otherwise.
                            // At a density of 3 this is 822px.
                            params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), showEmpty ? 274 : 0));
                        }
                    }
                });

        // 用户个人信息弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                .observeEvent(this, userCardParams -> {
                    // Uids of 0 or below are ignored.
                    if (userCardParams != null && userCardParams.getUid() > 0) {
                        refreshPkState(this, userCardParams.getUid(), "from_show_rank", false, userCardParams.isMystery());
                    }
                });

        // 公屏用户信息弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_public_screen_user_info_dialog", UserCardParams.class)
                .observeEvent(this, userCardParams -> {
                    if (userCardParams != null && userCardParams.getUid() > 0) {
                        forwardUserFollow(this, userCardParams.getUid(), userCardParams.isMystery());
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_rank", Integer.class)
                .observeEvent(this, integer -> {
                   // The payload is ignored: this always opens the vip tab.
                   forwardShowRankDialog(this, "vip_tab_type");
                });


        // 弹出输入法
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).observeEvent(this, isShow -> {
            // The keyboard state is stored so that a later quick chat update keeps the list hidden
            // while the keyboard is up.
            if(isShow != null) {
                setIsShowing(this, isShow);
                mRecyclerViewQuickChat.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mTopView.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }


        });

        NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList", FollowFromWebEvent.class)
                .observeEvent(this, new Observer<FollowFromWebEvent>() {
                    @Override
                    public void onChanged(FollowFromWebEvent web) {
                        // Only events whose value is 1 and that carry a non-empty anchor id are
                        // handled.
                        if(web != null && web.getValue() == 1) {
                            if(TextUtils.isEmpty(web.getAnchorId())) {
                                return;
                            }

                            // A non-numeric anchor id is logged and leaves the id at 0, which then
                            // matches only a room whose anchor id is 0.
                            long tempAnchorId = 0;
                            try {
                                tempAnchorId = Long.parseLong(web.getAnchorId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The room is refreshed only when the follow came for the anchor of
                            // the current room and a user is logged in.
                            if(mTopView != null && getRoomBean(LivingShowInfoFragment.this) != null && getRoomBean(LivingShowInfoFragment.this).getAnchorId() == (tempAnchorId) && UserMgr.getInstance().hasUserInfo()) {
                                refreshRoomBean(LivingShowInfoFragment.this, getRoomBean(LivingShowInfoFragment.this));
                            }
                        }
                    }
                });


        // 礼物栏切换Tab
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("gift_panel_list", GiftCategory.class)
                .observeEvent(this, giftCategory -> onGiftCategoryChanged(giftCategory));

        // Sticky observation delivers the last posted value as soon as this observer registers, so
        // the layout refresh also runs for a size change posted before this fragment subscribed.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("videoSizeChange", Boolean.class)
                .observeSticky(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_PK_VIDEO_SIZE_CHANGE============");
                        // A ratio of zero or less means the video size is not known yet, so every
                        // refresh is skipped until a real ratio arrives.
                        if (LivingUtils.getVideoRatio() > 0) {
                            forwardDeferredRefresh(LivingShowInfoFragment.this);
                            refreshVideoLayout(LivingShowInfoFragment.this);
                            forwardGiftRefresh(LivingShowInfoFragment.this);
                            VideoSizeMode videoSizeMode = LivingMediaSessionManager.getInstance().getVideoSizeMode();
                            // Only for a non-vertical video while the first-pay state is shown:
                            // the first forwarded view is made visible and the PK view hidden.
                            if (videoSizeMode != VideoSizeMode.VERTICAL && isFirstPayShown(LivingShowInfoFragment.this)) {
                                forwardVisibility(LivingShowInfoFragment.this, true);
                                forwardPkVisibility(LivingShowInfoFragment.this, false);
                            }
                        }
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("pkVideoClickDetail", Integer.class)
                .observeEvent(this, it -> {
                    LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_PK_VIDEO_CLICK_DETAIL============");
                    // Only payload 1 counts, and repeat clicks that come within the 1500 interval
                    // of Lock are dropped before reporting and notifying.
                    if (it != null && it == 1 && Lock.tryAcquireWithInterval(1500)) {
                        PkReporter.instance.reportStreamerLiveClick();

                        LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
                        notifyLinkMicUser(this, linkMicUserInfo);
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("showAnchorLinkStatus", Boolean.class)
                .observeEvent(this, status -> {
                    LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_ANCHOR_LINK_STATUS============" + status);
                    if(status != null) {
                        // On a true status the room status is set to 0, a player type of 1 is
                        // switched back to 0, and follow state is observed for the second link
                        // user when there is one.
                        if(status){
                            applyRoomStatus(this, 0);
                            Integer playerType = NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer", Integer.class).getValue();
                            if(playerType!= null && playerType == 1){
                                NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer",Integer.class).post(0);
                            }
                            LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
                            if(linkMicUserInfo!=null) {
                               forwardFollowObserve(this,linkMicUserInfo.lUID);
                            }

                            forwardAnchorRefresh(this);
                        }
                    }
                    // The gift refresh runs for every status, including null and false.
                    forwardGiftRefresh(this);

                });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_login_status_change", Integer.class)
                .observeEvent(this, loginStatus -> {
                    // Status 1 marks the room as followed in the room bean, the follow view and
                    // the shared follow property.
                    if(loginStatus == 1 && getRoomBean(this) != null) {
                        getRoomBean(this).setFollow(true);
                        updateFollowState(this, true);
                        LivingRoomManager.getInstance().getFollowProperty().setPropertiesValue(Boolean.TRUE);
                    }
                });


        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_gift_dialog", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_OPEN_GIFT_DIALOG============");
                        // Values above 1 open the panel on that tab. Null, 0 and 1 open the
                        // default panel.
                        if(integer != null && integer > 1) {
                            showGiftPanelWithTab(false, integer);
                        } else {
                            showGiftPanelDefault(false);
                        }
                    }
                });
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_gift_dialog_by_tabtype", Integer.class)
                .observeEvent(this, integer -> {
                    if(integer!=null) {
                        openGiftPanelWithType(integer);
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_target_user_gift_dialog", Long.class)
                .observeEvent(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        // Only target ids above 1 open the panel.
                        if(aLong!=null && aLong > 1) {
                            openGiftPanel(false, 0, aLong,0);
                        }
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_show_gift_package", Boolean.class)
                .observeEvent(this, showPackage -> {
                    if(showPackage != null && showPackage) {
                        showGiftPanelDefault(true);
                    }
                });

        //黑卡web
        NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean!=null && aBoolean) {
                            // Without a room bean no URL can be built, so nothing opens.
                            if(getRoomBean(LivingShowInfoFragment.this)==null){
                                return;
                            }
                            String url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), getRoomBean(LivingShowInfoFragment.this), 2);
                            LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                        }
                    }
                });
        //新用户首充web
        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Any failure while building or showing the dialog is printed and goes no
                        // further.
                        try {
                            if(aBoolean!=null && aBoolean) {
                                try {
                                    // "?type=2" is added to the URL before the app parameters are
                                    // appended.
                                    FirstRechargePayWebDialog firstRechargePayWebDialog = FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(Constant.FIRST_CHARGE_URL+"?type=2"));
                                    CommonExtensionsKt.showSafely(firstRechargePayWebDialog,LivingShowInfoFragment.this.getChildFragmentManager(), "FirstRechargePayWebDialog");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //新用户首充web
        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web_with_url", String.class)
                .observeEvent(this, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        try {
                            if(url!=null) {
                                try {
                                    FirstRechargePayWebDialog firstRechargePayWebDialog = FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(url));
                                    CommonExtensionsKt.showSafely(firstRechargePayWebDialog,LivingShowInfoFragment.this.getChildFragmentManager(), "FirstRechargePayWebDialog");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //直播间幸运礼物web
        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class)
                .observeEvent(this, it -> {
                    if(it != null) {
                        if(getRoomBean(LivingShowInfoFragment.this)==null){
                            return;
                        }
                        String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, getRoomBean(LivingShowInfoFragment.this), 2);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                    }
                });

        //直播间运营活动
        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Integer.class)
                .observeEvent(this, it -> {
                    if(it != null && getRoomBean(LivingShowInfoFragment.this) != null) {
                        applyCountValue(LivingShowInfoFragment.this, it);

                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel",String.class).observeEvent(this, url ->{
            // The empty check also skips the "" written back below. The reset happens even when
            // there is no room bean, so such a request is dropped rather than kept for later.
            if(!TextUtils.isEmpty(url)) {
                LogUtil.info("LivingShowInfoFragment","open web has room info :" + (getRoomBean(LivingShowInfoFragment.this) != null));
                if(getRoomBean(LivingShowInfoFragment.this) != null) {
                    String h5Url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(url), getRoomBean(LivingShowInfoFragment.this), 2);
                    // This panel goes to the activity's fragment manager, while the other web
                    // panels here use getFragmentManager().
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), h5Url, "bottom_of_player_game_fragment", true);
                }
                // 清空，避免重复打开
                NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
            }
        });

        /**
         *  粉丝节入口
         */
        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class)
                .observeEvent(this, it -> applyCountValue(this, 240));

        NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_repeat", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isFollow) {
                        if(getRoomBean(LivingShowInfoFragment.this)==null){
                            return;
                        }
                        if(isFollow){
                            updateRoomInfo(LivingShowInfoFragment.this, getRoomBean(LivingShowInfoFragment.this));
                        }
                    }
                });
        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class).observeEvent(this, it -> {
            DailyRewardFragmentDialog dialog = DailyRewardFragmentDialog.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), LivingRoomManager.getInstance().getCurrentAnchorId(), false, 2);
            dialog.show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .observeEvent(this, list -> {
                    // A non-empty list is shown only when the keyboard is down. An empty or null
                    // list clears the adapter, hides the list and sets the current index to
                    // Integer.MIN_VALUE.
                    if(list != null && !list.isEmpty()) {
                        getQuickChatAdapter(this).setData(list);
                        mRecyclerViewQuickChat.setVisibility(getIsShowing(this) ? View.GONE : View.VISIBLE);
                    } else {
                        getQuickChatAdapter(this).clearData();
                        mRecyclerViewQuickChat.setVisibility(View.GONE);
                        QuickChatManager.getInstance().setCurrentIndex(Integer.MIN_VALUE);
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_pk_container_remove", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer it) {
                        forwardVisibility(LivingShowInfoFragment.this, false);
                    }
                });


        // When playback is already running, this post makes the sticky observer above refresh the
        // video, gift and PK layout right away instead of waiting for the next size change.
        if(LivingMediaSessionManager.getInstance().isPlaying()) {
            NiMoMessageBus.getInstance().getOrCreateObservable("videoSizeChange", Boolean.class).post(true);
        }
    }

    /**
     * Nothing opens when the activity is invalid or no room bean is set.
     */
    private void showRankDialog(String fireTabType) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog.newInstance(fireTabType)
                .show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }


    /**
     * Static accessor so code given only an instance can reach its callback runnable.
     */
    static Runnable getCallbackRunnable(LivingShowInfoFragment it) {
        return it.callbackRunnable;
    }

    static void forwardShowResourceDialog(LivingShowInfoFragment it, String msg) {
        it.showResourceDialog(msg);
    }



    /**
     * The starting dialog is shown only for a valid activity when both link users are known. The
     * progress fragment is updated even when the dialog is not shown.
     */
    private void showPkStart(TeamPKStart start) {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            LinkMicUserInfo firstLinkUser = AnchorLinkManager.getInstance().getFirstLinkUser();
            LinkMicUserInfo secondLinkUser = AnchorLinkManager.getInstance().getSecondLinkUser();
            if (firstLinkUser != null && secondLinkUser!= null) {
                LivingRoomStartingPKDialog.newInstance(firstLinkUser.sNickName, firstLinkUser.sAvatar, secondLinkUser.sNickName, secondLinkUser.sAvatar, 2)
                        .show(getChildFragmentManager(), "livingRoomStartingPKDialog");
            }
        }

        // The progress fragment is created and placed into fl_show_room_pk once. Later PK starts
        // reuse it.
        if (pkProgressFragment == null) {
            pkProgressFragment = LivingShowPkProgressFragment.newInstance();
            replaceFragment(R.id.fl_show_room_pk, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
        }
        pkProgressFragment.onTeamPkStart(roomBean.getId(), roomBean.getAnchorId(), start);
        updateLivingState(LivingUtils.smallPadding);
    }

}
