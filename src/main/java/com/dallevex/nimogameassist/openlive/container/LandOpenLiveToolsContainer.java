/*
 * Landscape tool bar for open live. initViews finds the nine views, binds each button to a
 * base-class action, and registers on EventBus; onViewDetached unregisters. The interaction entry
 * is visible only with the permission check, and its red point follows a shared-preference flag
 * that the first interaction click clears for good. The beauty button needs setBeautyData to be
 * called first; otherwise it only reports the click. The pause icon follows ShowPauseEvent, which
 * togglePause posts after each change.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BeautyAdjustmentDialogLandscape;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.OpenLiveBeautyControlDialog;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.LiveRoomToolsButtonLayout;
import com.dallevex.nimogameassist.websocket.handler.Result;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandOpenLiveToolsContainer extends BaseOpenLiveToolsContainer {

    private LiveRoomToolsButtonLayout beautyButton;

    private LiveRoomToolsButtonLayout giftRecordButton;

    private LiveRoomToolsButtonLayout pauseButton;

    private LiveRoomToolsButtonLayout switchCameraButton;

    private LiveRoomToolsButtonLayout shareButton;

    private LiveRoomToolsButtonLayout forbiddenButton;

    private LiveRoomToolsButtonLayout messageSettingButton;

    private LiveRoomToolsButtonLayout interactButton;

    private RelativeLayout interactLayout;

    /**
     * Both are set only through setBeautyData, and the beauty dialog opens only when both are
     * non-null.
     */
    private IBeautyControl beautyControl;
    private BeautyControlData beautyControlData;

    /**
     * Holds the most recently built beauty dialog; each beauty click replaces it.
     */
    private BeautyAdjustmentDialogLandscape beautyDialog;


    public LandOpenLiveToolsContainer(View containerView) {
        super(containerView);
    }

    @Override
    protected void initViews(View containerView) {
        super.initViews(containerView);
        beautyButton = containerView.findViewById(R.id.open_live_tools_beauty);
        giftRecordButton = containerView.findViewById(R.id.open_live_tools_gift_record);
        switchCameraButton = containerView.findViewById(R.id.open_live_tools_switch_camera);
        pauseButton = containerView.findViewById(R.id.open_live_tools_pause);
        shareButton = containerView.findViewById(R.id.open_live_tools_share);
        forbiddenButton = containerView.findViewById(R.id.open_live_tools_forbidden);
        messageSettingButton = containerView.findViewById(R.id.open_live_tools_message_setting);
        interactButton = containerView.findViewById(R.id.open_live_tools_interact);
        interactLayout = containerView.findViewById(R.id.open_live_tools_interact_layout);
        // 直播互动：权限
        interactLayout.setVisibility(ConfigGetManager.getInstance().hasPermissionD() ? View.VISIBLE : View.GONE);
        // Needs interactButton to be found first; the null check covers a layout without that
        // view.
        updateInteractTip();
        setButtonListeners();
        // Registers last so that a ShowPauseEvent delivered right away finds pauseButton already
        // set; paired with unregister in onViewDetached.
        EventBusUtil.register(this);
    }

    private void updateInteractTip() {
        if (interactButton == null) {
            return;
        }
        // Defaults to true, so the red point shows until the interaction button is clicked once
        // and commits false.
        boolean needShowTip = SharedConfig.getInstance(getContext()).getBoolean("live_room_first_show_link_tip", true);
        if (needShowTip) {
            interactButton.showRedPoint();
        } else {
            interactButton.hideRedPoint();
        }
    }

    /**
     * The button lookups have no null checks, so every id must exist in the layout.
     */
    private void setButtonListeners() {
        giftRecordButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                showGiftBox();
            }
        });

        switchCameraButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                toggleCamera();
            }
        });

        pauseButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                // 多人连麦中不可暂停
                if (MultiLinkManager.getInstance().isLinking()) {
                    // The toast replaces the pause action, so the stream state and the pause icon
                    // stay as they were.
                    ToastHelper.showShortText(getContext().getResources().getString(R.string.br_multiplayer_connection_unavailable));
                    return;
                }
                togglePause();
            }
        });
        
        shareButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                shareRoom();
            }
        });

        forbiddenButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                showForbidden();
            }
        });

        messageSettingButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                showMessageSetting();
            }
        });

        beautyButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                // The statistics report below runs whether or not the dialog opened.
                if (beautyControl != null && beautyControlData != null) {
                    // The built dialog is cast to the landscape type, and its listener forwards
                    // each changed beauty value to EventBus subscribers.
                    beautyDialog = (BeautyAdjustmentDialogLandscape) DialogBuild.with(LandOpenLiveToolsContainer.this.getContext())
                            .setDialog(BeautyAdjustmentDialogLandscape.class, beautyControl)
                            .setData(new OpenLiveBeautyControlDialog.IBeautyControlListener() {
                                @Override
                                public void onBeautyChanged(BeautyControlData beautyControlData) {
                                    // Null change data is dropped rather than posted.
                                    if (beautyControlData == null) {
                                        return;
                                    }
                                    EventBusUtil.post(beautyControlData);
                                }
                            }).build();
                    beautyDialog.show();
                }
                long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                StatisticsEvent.onEvent(uid, "live_room_beauty_click", "");
            }
        });

        interactButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView toolsView) {
                // The flag is committed to shared config, so the red point stays hidden in later
                // sessions too, matching updateInteractTip.
                SharedConfig.getInstance(getContext()).commitBoolean("live_room_first_show_link_tip", false);
                interactButton.hideRedPoint();
                // Posts a LinkInviteType event carrying the value 3.
                EventBusUtil.post(new EBMessage.LinkInviteType(3));
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/connection/showlive", "");
            }
        });
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Unregisters after the base detach so that no further pause events reach the detached
        // buttons.
        EventBusUtil.unregister(this);
    }

    @Override
    public int getContainerLayoutId() {
        return R.id.land_open_live_tools_layout;
    }

    /**
     * Must be called before the beauty button can open its dialog; both values are replaced
     * together.
     */
    public void setBeautyData(BeautyControlData beautyControlData, IBeautyControl beautyControl) {
        this.beautyControlData = beautyControlData;
        this.beautyControl = beautyControl;
    }

    /**
     * MAIN thread mode delivers this on the UI thread even when the event is posted from another
     * thread, so the icon change can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowPauseEvent event) {
        if (event == null) {
            return;
        }
        if (event.isPause()) {
            pauseButton.setSrcRes(R.drawable.br_pause_press);
        } else {
            pauseButton.setSrcRes(R.drawable.br_pause);
        }
    }

    @Override
    public void distribute(long id, Object source, Result result) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
