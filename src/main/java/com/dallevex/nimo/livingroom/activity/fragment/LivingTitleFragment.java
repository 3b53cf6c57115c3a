/*
 * Shows the portrait live-room title bar: the room title with a replay marker, plus back and share
 * buttons. When the views are set up, it subscribes to the room-info stream from LivingRoomManager
 * until the fragment is destroyed. Each emission rewrites the title text and the replay label, and
 * stores roomId. When the note panel is shown or hidden, createNoteAnimator also starts or stops
 * the share button's remind animation, but only when ShareRemindGuide and the manager's remind
 * state both allow it. Clicks never act directly: back and share each post an EventBusManager
 * event, and share only does so once roomId has been set by the stream.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.LivingStatusEvent;
import com.dallevex.nimo.livingroom.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.ShareReportPresenterImpl;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.view.ILivingShareReportView;
import com.dallevex.nimo.usersystem.widget.ShareImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间公共信息
 */

public class LivingTitleFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener, ILivingShareReportView {

    @BindView(R.id.living_title_container)
    LinearLayout mTitleContainer;

    @BindView(R.id.living_title)
    TextView mTvTitle;

    @BindView(R.id.living_title_share)
    ShareImageView mIvShare;

    @BindView(R.id.iv_game_living_title_back)
    ImageView mIvBack;

    @BindView(R.id.living_replay)
    TextView mTvStatus;

    /**
     * Stays -1 until the first room info arrives; the share branch of onClick checks roomId > 0,
     * so share clicks made before then post no share event.
     */
    private long roomId = -1;

    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter is the share-report one, but every ILivingShareReportView callback at the
        // bottom of this class is empty, so its results are ignored.
        return createShareReportPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_media_player_title;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The fragment only posts events through EventBusManager and handles none, which matches
        // the empty onEventComing.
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
        return mTitleContainer;
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is not kept; the lifecycle
     * binding below ends the subscription instead.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        mIvShare.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // Gravity follows layout direction: RTL gets END, otherwise START, and both are vertically
        // centred.
        mTvTitle.setGravity(CommonUtil.isLayoutRTL() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so updates
        // stop touching the views after that.
        LivingRoomManager.getInstance().getRoomInfo()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer() {
            @Override
            public void accept(Object object) throws Exception {
                updateRoomTitle((RoomBean) object);
            }

            private void updateRoomTitle(RoomBean roomBean) {
                // Emissions can arrive while the fragment is not added; in that case nothing is
                // written, and roomId is not updated either.
                if (isAdded()) {
                    String title = roomBean.getRoomTheme();
                    // For example, with theme "Finals" and isPlayback() returning 1, the title
                    // becomes "[" + the replaying string + "]Finals"; with 0, the theme is shown
                    // unchanged.
                    title = roomBean.isPlayback() > 0 ? String.format("[%s]", ResourceUtils.getString(R.string.app_replaying)) + title : title;
                    mTvStatus.setVisibility(roomBean.isPlayback() > 0 ? View.VISIBLE : View.GONE);
                    mTvTitle.setText(title);
                    // This is the only place roomId is set, and onClick reads it as its gate.
                    roomId = roomBean.getId();
                }
            }
        });
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createNoteAnimator(View view, boolean show) {
        // This is called for both show and hide, before the animator is built, so the share bubble
        // follows the panel's visibility.
        updateShareRemind(show);

        return show ? LivingNoteVisible.createShowAnimator(view, true, null) : LivingNoteVisible.createHideAnimator(view, false, null);
    }


    /**
     * 更新Share分享气泡
     *
     * @param show 直播信息面板是否显示
     */
    private void updateShareRemind(boolean show) {
        LogManager.d("pzy102", "LivingTitleFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b",
                show, LivingRoomManager.getInstance().getShareRemindState().getPropertiesValue(), ShareRemindGuide.shouldRemindShare());
        // If either the guide or the manager's remind state says no, the bubble is left as it is
        // and no exposure is reported.
        if (ShareRemindGuide.shouldRemindShare() && LivingRoomManager.getInstance().getShareRemindState().getPropertiesValue()) {
            if (show) {
                // Exposure is reported every time the panel is shown while the remind applies, not
                // just once.
                reportShareExposure();
                mIvShare.start(1);
            } else {
                mIvShare.stop();
            }
        }
    }

    private void reportShareExposure() {
        // reportShareExposure and reportShareClick send the same two fixed properties; only the
        // event key differs.
        Map<String, String> properties = new HashMap<>();
        properties.put("screen", "1");
        properties.put("livetype", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_SHARE_REMIND_SHOW, properties);
    }

    private void reportShareClick() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "1");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_SHARE_REMIND_CLICK, map);
    }

    public ShareReportPresenterImpl createShareReportPresenter() {
        return new ShareReportPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_living_title_back:
                // Back does no navigation here; it only posts LivingStatusEvent 1017.
                EventBusManager.post(new LivingStatusEvent(1017));
                break;

            case R.id.living_title_share:
                // The remind check runs before the roomId gate, so a click on the highlighted icon
                // is reported even when no share event follows.
                showShareRemindIfChanged(mIvShare);
                if (roomId > 0) {
                    LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                    data.setLandscape(false);
                    data.setShareSource(5);
                    data.setShareContent(ShareUtil.getShareContent());
                    // The URL uses the manager's share room id, not the roomId field, which serves
                    // only as the gate.
                    data.setShareUrl(LivingConstant.SHARE_URL_PREFIX + LivingRoomManager.getInstance().getShareRoomId());
                    data.setShareType(1);
                    List<HomeRoomScreenShotBean> screenPics = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue().getRoomScreenshots();
                    // Only the first screenshot is used, and only if its URL is non-empty;
                    // otherwise no image URL is set.
                    if (screenPics != null && screenPics.size() > 0 && !CommonUtil.isEmpty(screenPics.get(0).getUrl())) {
                        data.setImageUrl(screenPics.get(0).getUrl());
                    }
                    // The share itself is not done here; LivingShareEvent 1013 carries the filled
                    // data, including landscape=false and source 5.
                    EventBusManager.post(new LivingShareEvent(1013, data));
                }
                break;
        }
    }

    /**
     * 通过Drawable对比判断分享是否有改变
     *
     * @param shareImageView
     */
    private void showShareRemindIfChanged(ShareImageView shareImageView) {
        // Compares the constant state of the icon's current drawable frame with that of the normal
        // share drawable; a mismatch means the icon is not showing its normal image.
        Drawable.ConstantState state = shareImageView.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState normal = getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState();
        // If either drawable has no constant state, nothing can be compared, so nothing is
        // reported or posted.
        if (state == null || normal == null) {
            return;
        }

        if (!state.equals(getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState())) {
            // A click while the icon is in its non-normal state counts as a remind click and posts
            // ShareRemindEvent(1).
            reportShareClick();
            EventBusManager.post(new ShareRemindEvent(1));
        }
    }


    /**
     * All four share-report callbacks are empty, so success, error and result outcomes have no
     * visible effect.
     */
    @Override
    public void onShareReportSuccess() {
    }

    @Override
    public void showShareReportError(int errorCode) {
    }

    @Override
    public void onShareReportResult(TafNoReturnRsp tafNoReturnRsp) {

    }

    @Override
    public void dismissShareReport() {
    }

}
