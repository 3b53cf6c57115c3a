/*
 * Shared base for the open-live tool-bar containers. In initViews it takes the FragmentActivity
 * from the container view's context and fetches the activity-scoped LiveRoomToolsViewModel, which
 * later supplies the beauty control and SDK helper. Subclasses wire their buttons to the protected
 * actions here: share, pause, camera switch, gift box, forbidden dialog and message settings. Each
 * action either opens a dialog through DialogBuild or changes stream state, and most report a
 * statistics event. Pause state is broadcast as an EventBus ShowPauseEvent so other views can
 * follow it, and subclasses supply their layout id through getContainerLayoutId.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.base.BaseContainer;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.GiftBoxDialog;
import com.dallevex.nimogameassist.dialog.OpenLiveViewsSettingDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.openlive.GiftBoxItemRecord;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;

public abstract class BaseOpenLiveToolsContainer extends BaseContainer implements IDistribute {

    protected FragmentActivity activity;

    protected LiveRoomToolsViewModel viewModel;

    protected SDKHelper sdkHelper;

    /**
     * Starts true and is flipped on every toggleCamera call; its current value is sent as the
     * "result" of the camera click event.
     */
    private boolean cameraDisabled = true;

    /**
     * Injected through setGiftBoxItemRecord; showGiftBox does nothing while this is null.
     */
    protected GiftBoxItemRecord giftBoxItemRecord;

    public BaseOpenLiveToolsContainer(View containerView) {
        super(containerView);
    }



    @Override
    protected void initViews(View containerView) {
        // The cast needs the container view to have been inflated with a FragmentActivity context.
        // Scoping the view model to the activity means every container of that activity gets the
        // same instance.
        activity = (FragmentActivity) containerView.getContext();
        viewModel = ViewModelProviders.of(activity).get(LiveRoomToolsViewModel.class);
    }


    /**
     * This field is kept for subclasses; togglePause reads the SDK helper from the view model
     * instead.
     */
    public void setSdkHelper(SDKHelper sdkHelper) {
        this.sdkHelper = sdkHelper;
    }

    /**
     * Read from the view model on every call rather than cached, so it may be null until the view
     * model holds a beauty control; callers check for that.
     */
    public IBeautyControl getBeautyControl() {
        return viewModel.getBeautyControl();
    }

    public void setGiftBoxItemRecord(GiftBoxItemRecord giftBoxItemRecord) {
        this.giftBoxItemRecord = giftBoxItemRecord;
    }


    @Override
    protected int getLayoutResId() {
        // Routes the base-class layout lookup to the abstract getContainerLayoutId.
        return getContainerLayoutId();
    }

    @Override
    public int getPriority(String type) {
        // Gives every message type the same priority, 0.
        return 0;
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    /**
     * An empty screenshot gives Uri.EMPTY, and so does one that fails to parse, because the inner
     * catch keeps that default. The outer catch swallows any Throwable, so a failure in the dialog
     * or the report does not end the click handler with an exception.
     */
    protected void shareRoom() {
        LogUtils.b("jdoe openLive share");
        try {
            String screenShot = LiveConfigProperties.getRoomScreenShot();
            Uri imgUrl = Uri.EMPTY;
            try {
                imgUrl = TextUtils.isEmpty(screenShot) ? Uri.EMPTY : Uri.parse(screenShot);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DialogBuild.with(this.getContext())
                    .setDialog(ShareChoiseDialog.class, ShareUrl.buildShareContent(), "", imgUrl, getContext(), "room")
                    .show();
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "room_share_click", "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pause is shown as the beauty control's cover. The cover is flipped first, then its state is
     * read back, so the audio mute and the posted event follow the real cover state. Example:
     * cover hidden, setCoverEnabled(true), isPause true, audio muted, ShowPauseEvent(true) posted.
     * Without an SDK helper and interactive proxy nothing changes.
     */
    protected void togglePause() {
        if (getBeautyControl() == null) {
            return;
        }
        if (viewModel.getSdkHelper() != null && viewModel.getSdkHelper().getInteractiveProxy() != null) {
            getBeautyControl().setCoverEnabled(!getBeautyControl().isCoverShown());
            boolean isPause = getBeautyControl().isCoverShown();
            viewModel.getSdkHelper().muteAudio(isPause);
            EventBusUtil.post(new EBMessage.ShowPauseEvent(isPause));
        }
    }

    protected void toggleCamera() {
        if (getBeautyControl() == null) {
            return;
        }
        getBeautyControl().switchCamera();
        cameraDisabled = !cameraDisabled;
        // A missing user info reports the event with uid 0.
        long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
        StatisticsEvent.onEvent(uid, "live_room_cam_click", "", "result", String.valueOf(cameraDisabled));
    }

    // 防止快速重复点击打开多个礼物弹窗
    private long lastTime = 0;
    protected void showGiftBox() {
        // Opens only when a record is set and more than 500 ms have passed since the last opening.
        // Ignored clicks do not update lastTime. Example: openings at 1000 ms and 1600 ms, with a
        // click at 1300 ms ignored.
        if (giftBoxItemRecord != null && (System.currentTimeMillis() - lastTime  > 500)) {
            lastTime = System.currentTimeMillis();
            DialogBuild.with(this.getContext())
                    .setDialog(GiftBoxDialog.class, giftBoxItemRecord)
                    .show();
        }
    }

    protected void showForbidden() {
        ForbiddenManager.getInstance().showForbiddenDialog(getContext());
    }

    protected void showMessageSetting() {
        DialogBuild.with(this.getContext())
                .setDialog(OpenLiveViewsSettingDialog.class)
                .show();
        // The dialog is shown before the click is reported, and uid falls back to 0 without user
        // info.
        long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
        StatisticsEvent.onEvent(uid, "live_room_mes_setting_click", "");
    }

    // 替代getLayoutResId
    public abstract int getContainerLayoutId();



}
