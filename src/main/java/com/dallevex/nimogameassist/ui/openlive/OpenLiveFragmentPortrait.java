/*
 * Hosts the portrait open-live room screen. onCreateView inflates the layout and moves the shared
 * message view into it. It then builds the tools container, passing it the SDK helper, the gift
 * box record and a keyboard listener that slides the whole fragment layout up and down. initViews
 * hands the current beauty settings to the tools container and view model, sizes the message area
 * once it is laid out, and asks the revenue manager whether to show the web revenue center.
 * EventBus handlers apply beauty edits and link invites. distribute passes mic-queue and gold-gift
 * broadcasts to the tools container, and lifecycle calls are forwarded to the tools and info
 * containers.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GiftPayType;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomInfoContainer;
import com.dallevex.nimogameassist.openlive.container.PortraitOpenLiveToolsContainer;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.manager.RevenueManager;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimogameassist.revenue.view.RevenueCenterFrameLayout;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.ui.openlive.base.BaseOpenLiveFragment;
import com.dallevex.nimogameassist.websocket.handler.Result;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenLiveFragmentPortrait extends BaseOpenLiveFragment {
    private View rootView;
    /**
     * Web view that is loaded and made visible only when the battle switch result reports state 2;
     * otherwise it is set to GONE.
     */
    private RevenueCenterFrameLayout revenueCenter;
    private RevenueManager revenueManager;

    /**
     * Assigned in onCreateView, so it is null until the view exists; the methods below check for
     * that before using it.
     */
    private PortraitOpenLiveToolsContainer toolsContainer;


    @Override
    public void onAttachFragment(final Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base onCreateView is ignored; this inflated layout is what the
        // fragment returns and what rootView refers to.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The message view is placed in each newly created layout. Adding a view that already has
        // a parent throws, so it is first removed from its old parent.
        if (messageView != null) {
            // messageLayout is looked up only in this branch; initViews later relies on it being
            // set.
            messageLayout = rootView.findViewById(R.id.open_live_message_layout);
            if (messageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) messageView.getParent()).removeView(messageView);
            }
            messageLayout.addView(messageView);
            messageAttached = true;
        }
        toolsContainer = new PortraitOpenLiveToolsContainer(rootView);
        toolsContainer.setSdkHelper(sdkHelper);
        toolsContainer.setGiftBoxItemRecord(giftBoxRecord);
        // Moves the fragment layout by the keyboard height so the input stays visible: first
        // animated, then made permanent through the layout margins.
        toolsContainer.setKeyboardChangeListener(new EditInputDialog.KeyboardChangeListener() {
            @Override
            public void onKeyboardHeightChanged(final int height) {
                if (fragmentLayout != null) {
                    // The tag stores the keyboard height last applied; without a tag the layout
                    // counts as unshifted (0).
                    int targetHeight = 0;
                    if (fragmentLayout.getTag() != null) {
                        targetHeight = (int) fragmentLayout.getTag();
                    }
                    if (targetHeight == height) {
                        return;
                    }
                    // Animates by the change in height: going from 0 to a 600 px keyboard
                    // translates by 0 - 600 = -600 (up), and closing it again translates by 600 -
                    // 0 = +600.
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            0, 0, 0,
                            targetHeight - height);
                    translateAnimation.setDuration(100);
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(final Animation animation) {
                            addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A TranslateAnimation only moves the drawing, so once it ends
                                    // the margins are set to hold the same offset: bottomMargin =
                                    // height, topMargin = -height. The check skips a redundant
                                    // relayout.
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragmentLayout.getLayoutParams();
                                    if (layoutParams.bottomMargin != height) {
                                        layoutParams.bottomMargin = height;
                                        layoutParams.topMargin = -height;
                                        fragmentLayout.setLayoutParams(layoutParams);
                                    }
                                }
                            }));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The new height is stored before the animation starts, so a second keyboard
                    // change arriving mid-animation computes its delta from this height.
                    fragmentLayout.setTag(height);
                    Animation animation = fragmentLayout.getAnimation();
                    // Any running slide is cancelled so two translations never stack on the
                    // layout.
                    if (animation != null) {
                        animation.cancel();
                    }
                    fragmentLayout.startAnimation(translateAnimation);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void initViews() {
        revenueCenter = rootView.findViewById(R.id.center_framelayout);
        // Snapshot of the current beauty values plus the selected filter, used to initialise the
        // tools container's beauty panel; toolsContainer must already exist from onCreateView.
        BeautyControlData beautyControlData = new BeautyControlData(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.WHITE).value, beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE).value, beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value,
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE).value, beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value, beautyControl.getFilter());
        beautyControlData.setModeList(beautyControl.getLocalFilters());
        toolsContainer.setBeautyControl(beautyControlData, beautyControl);
        toolsViewModel.setBeautyControl(beautyControl);

        // Registers a one-shot layout pass that sizes the message area; messageLayout must be
        // non-null here.
        refreshNetworkHint();
        setupRevenueObserver();
    }

    @Override
    protected BaseRoomInfoContainer createRoomInfoContainer(View rootView) {
        return new OpenLiveRoomInfoContainer(rootView, Integer.MAX_VALUE);
    }

    private void setupRevenueObserver() {
        revenueManager = new RevenueManager();
        // Bound to this fragment's lifecycle, so results are delivered only while it is started
        // and the observer is dropped on destroy.
        revenueManager.battleSwitchLiveData.observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                handleBattleSwitch((BattleSwitchRsp) o);
            }

            public void handleBattleSwitch(BattleSwitchRsp rsp) {
                // A null response, missing data or any state other than 2 all take the hide path.
                if (rsp != null && rsp.getData() != null) {
                    BattleSwitchRsp.DataBean dataBean = rsp.getData();
                    if (dataBean.getState() == 2) {
                        showRevenueCenter(dataBean.getLinkUrl());
                    } else {
                        loadRankingGifts();
                    }
                } else {
                    loadRankingGifts();
                }
            }

        });
        // Starts the query whose result reaches the observer above; the observer is registered
        // first so the result is not missed.
        revenueManager.refreshBattleSwitch(2);
    }


    private void refreshNetworkHint() {
        // A view's size is only known after layout, so the resize waits for the first global
        // layout.
        messageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the resize runs exactly once, not on every
                // later layout pass.
                messageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                resizeMessageLayoutByRatio("addOnGlobalLayoutListener()", 0.25f, 0.75f, 0);
            }
        });
    }


    @Override
    public void onMicUsersUpdate(List<McUser> users) {
        if (toolsContainer != null) {
            toolsContainer.setMcUsers(users);
        }
    }

    @Override
    public void setSdkHelper(SDKHelper helper) {
        super.setSdkHelper(helper);
        if (toolsContainer != null) {
            toolsContainer.setSdkHelper(helper);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolsContainer != null) {
            toolsContainer.onResume();
        }
        if (infoContainer != null) {
            infoContainer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toolsContainer != null) {
            toolsContainer.onPause();
        }
        if (infoContainer != null) {
            infoContainer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toolsContainer != null) {
            // The container detach runs after super.onDestroy, but it is still called even if it
            // happens after the base cleanup.
            toolsContainer.onViewDetached();
        }
        if (revenueCenter != null) {
            revenueCenter.release();
        }
        // Unregisters the revenue center that showRevenueCenter registered, then clears the shared
        // LiveRoomInfoManager state so the next room starts empty.
        LiveRoomInfoManager.getInstance().removeListener(revenueCenter);
        LiveRoomInfoManager.getInstance().reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.br_open_live_fragment_portrait;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautyControlData data) {
        if (data != null) {
            // Copies each slider value from the event into the live beauty engine; the filter path
            // changes only when the event carries a non-empty mode list.
            LogUtils.b("jdoe open live beautyControl white : " + data.getWhite() + "    isFromMode : " + data.isFromMode());
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, data.getWhite()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.SMOOTH, data.getBuffing()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE, data.getBigEye()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE, data.getFaceLift()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH, data.getModeProgress()));
            if (data.getModeList().size() > 0) {
                beautyControl.setFilterPath(data.getMode().name);
                Log.e("aa", "----mFilterStyle=" + beautyControl.getFilterPath());
            }
            // Events that come from the mode/filter picker also tell the tools container that the
            // keyboard is closed.
            if (data.isFromMode()) {
                if (toolsContainer != null) {
                    toolsContainer.onKeyboardStateChanged(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkInviteType linkInviteType) {
        // While the SDK is in ANCHOR interaction mode, any invite event only shows the connecting
        // toast and is otherwise ignored.
        if (sdkHelper != null && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            ToastHelper.showShortResId(R.string.br_starshow_streamerlive_connecting_tip);
        } else if (linkInviteType != null && toolsContainer != null) {
            // Type 1 opens the interaction request dialog, 2 the user link list, and 3 re-posts a
            // ShowAction event; any other type does nothing.
            if (linkInviteType.getType() == 1) {
                toolsContainer.showInteractRequestDialog();
            } else if (linkInviteType.getType() == 2) {
                toolsContainer.showUserLinkList();
            } else if (linkInviteType.getType() == 3) {
                EventBusUtil.post(new EBMessage.ShowAction());
            }
        }
    }

    @Override
    public void distribute(long wId, Object rsp, Result remoteResult) {
        super.distribute(wId, rsp, remoteResult);
        // Runs after the base class has handled the packet, and only adds portrait tool updates on
        // top of it.
        if (rsp instanceof NoticeRoomMcEvent) {
            NoticeRoomMcEvent noticeRoomMcEvent = (NoticeRoomMcEvent) rsp;
            // Only mic events of type 3 or 4 update the waiting-user count shown by the tools
            // container.
            if (noticeRoomMcEvent.getType() == 3 || noticeRoomMcEvent.getType() == 4) {
                if (toolsContainer != null) {
                    toolsContainer.updateLinkUserCount((long) noticeRoomMcEvent.iWaitsNum);
                }
            }
        } else if (rsp instanceof SendItemSubBroadcastPacket) {
            // The gift hint is shown only for broadcasts with id 9000 whose pay type is gold.
            if (wId == 9000L) {
                SendItemSubBroadcastPacket sendItemSubBroadcastPacket = (SendItemSubBroadcastPacket) rsp;
                if (sendItemSubBroadcastPacket.iPayType == GiftPayType.PAY_TYPE_GOLD.value()) {
                    if (toolsContainer != null) {
                        toolsContainer.showGiftHint();
                    }
                }
            }
        }
    }


    @Override
    public View getGestureView() {
        // Looked up on every call rather than cached; this is the content view that receives
        // gestures.
        return rootView.findViewById(R.id.open_live_content_lauyout);
    }

    @Override
    public String applyWindowParams() {
        // The class name serves as the window-params value for this screen.
        return OpenLiveFragmentPortrait.class.getName();
    }

    @Override
    public int getGestureMode() {
        return 1;
    }

    @Override
    protected View getActivityView() {
        return rootView;
    }

    private void loadRankingGifts() {
        // Hides the revenue web view and posts an H5OpenDialogBean with open=false so listeners
        // close any H5 dialog.
        if (revenueCenter != null) {
            revenueCenter.setVisibility(View.GONE);
        }
        H5OpenDialogBean h5OpenDialogBean = new H5OpenDialogBean();
        h5OpenDialogBean.setOpen(false);
        EventBusUtil.post(h5OpenDialogBean);
    }

    private void showRevenueCenter(String url) {
        if (revenueCenter != null) {
            revenueCenter.loadUrl(url);
            revenueCenter.setVisibility(View.VISIBLE);
            // Registered so the web view receives room info updates; onDestroy removes it again.
            LiveRoomInfoManager.getInstance().addListener(revenueCenter, true);
        }
    }

    @Override
    public void onRoomNameChanged(String s) {
        if (toolsContainer != null) {
            toolsContainer.showPickMeStartDialog(s);
        }
    }
}
