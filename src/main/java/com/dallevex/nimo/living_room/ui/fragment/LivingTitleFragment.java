/*
 * Runs the title bar above a live-room player: it shows the room theme, with a replay label in
 * front while playback status is true, a resolution label on the multi-line button, and back and
 * share buttons that post events on the event bus. Room data comes from LivingRoomManager streams
 * and message-bus LiveData set up in initViews, which also records the room id that requestShare
 * needs. A share click checks the icon first, then either posts the share event at once or waits
 * for a main-match reply from ShareViewModel, handing the data over through mPendingShareData.
 * Showing or hiding the bar drives both its slide animation and the share reminder carousel.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingShareTipsClickEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.presenter.ShareReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingTitleFragment extends LivingRoomNoteAnimatorFragment<ILivingShareReportView, ShareReportPresenterImpl> implements View.OnClickListener,ILivingShareReportView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_title_container)
    LinearLayout mTitleContainer;

    @BindView(R.id.living_port_multiline)
    TextView mLivingPortMultiline;

    @BindView(R.id.iv_share)
    ShareImageView mIvShare;
    /**
     * Stays -1 until the host room stream emits a room; requestShare does nothing while it is zero
     * or below.
     */
    private long mRoomId = -1;
    /**
     * Share data waiting for the next main-match response. It is taken and cleared by the single
     * response observer.
     */
    private LivingShareEvent.ShareEventData mPendingShareData;

    @Override
    protected int getLayoutId() {
        return R.layout.ly_living_room_title_container;
    }

    @Override
    protected View getLoadingTargetView() { return mTitleContainer; }

    @Override
    protected void initViews() {
        ViewUtilExtensionKt.setLayoutHeight(mTitleContainer, DisplayUtil.a(getContext(), 38f));
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setBackgroundResource(R.drawable.living_media_player_title_bg);
        mIvShare.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLivingPortMultiline.setOnClickListener(this);
        // Title text aligns to the end side in right-to-left locales and to the start side
        // otherwise, centred vertically in both cases.
        mTvTitle.setGravity(CommonUtil.isRtlLocale() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);

        // Each host room emission rewrites the title with the current playback flag, which may be
        // null, and stores the room id; the isAdded check skips updates once the fragment is
        // detached.
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().subscribe(roomBean -> {
            if(isAdded()){
                updateTitleStatus(NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue(), roomBean.getRoomTheme());
                mRoomId = roomBean.getId();
            }
        }));
        // Resolution text is computed from the list before switching to the main thread; an empty
        // string hides the multi-line button instead of showing a blank label.
        addDisposable(LivingRoomManager.getInstance().getLivingMultiLineBeans()
                .map(list -> LivingUtils.getResolutionText(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(xp -> {
                    if (isAdded()) {
                        if (CommonUtil.isEmptyString(xp)) {
                            mLivingPortMultiline.setVisibility(View.GONE);
                        } else {
                            mLivingPortMultiline.setVisibility(View.VISIBLE);
                            mLivingPortMultiline.setText(xp);
                        }
                    }
                }));
        // Playback status changes reuse the room theme held by the host room property, so the
        // title and its replay prefix stay in step whichever source changes.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observe(this, aBoolean -> {
            updateTitleStatus(aBoolean, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomTheme());
        });

        // Only a state of exactly 1.0f enables the multi-line button at full opacity; any other
        // non-null value disables it at 0.7 alpha, and null leaves it as it is. The view model is
        // taken from the activity, so this state is shared beyond this fragment.
        ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class).playbackStateLiveData.observe(this, aFloat -> {
            if (aFloat != null) {
                if (aFloat == 1.0f) {
                    mLivingPortMultiline.setClickable(true);
                    mLivingPortMultiline.setAlpha(1f);
                } else {
                    mLivingPortMultiline.setClickable(false);
                    mLivingPortMultiline.setAlpha(0.7f);
                }
            }
        });
        // Sets the dimmed, unclickable state up front when slide direction is 0 and the media
        // session is on demand, before any playback state has arrived.
        if (LivingRoomManager.getInstance().getSlideDirection() == 0 && LivingMediaSessionManager.getInstance().isDemand()) {
            mLivingPortMultiline.setClickable(false);
            mLivingPortMultiline.setAlpha(0.7f);
        }
    }

    @Override
    protected boolean shouldClearViewModel() {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    /**
     * Builds share data and posts it either at once or after the main-match reply. Example:
     * eventId 0 posts share type 5 at once; eventId 42 waits, then posts type 18 with the reply
     * title as page url if mainRoom is 1, otherwise type 5.
     */
    private void requestShare() {
        long eventId = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().eventId;
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        // Clicks before a room id has arrived are dropped without posting any event.
        if (mRoomId <= 0) {
            return;
        }
        if (eventId == 0) {
            data.setShareType(5);
            postShareEvent(data);
        } else {
            ShareViewModel viewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
            // Repeated clicks before a reply overwrite the pending data, so a reply posts only the
            // latest one.
            mPendingShareData = data;
            viewModel.requestMainMatch();
            // The observer is attached once per view model and serves every later request; because
            // it clears the pending data, one reply posts at most one event.
            if (!viewModel.eventResult.hasObservers()) {
                viewModel.eventResult.observe(this, rsp -> {
                    LivingShareEvent.ShareEventData pending = mPendingShareData;
                    if (pending == null) {
                        return;
                    }
                    mPendingShareData = null;
                    if (rsp != null && rsp.mainRoom == 1) {
                        pending.setShareType(18);
                        pending.setPageUrl(rsp.title);
                    } else {
                        pending.setShareType(5);
                    }
                    postShareEvent(pending);
                });
            }
        }
    }

    private void trackShareClick() {
        Map map = new HashMap();
        map.put("screen", "1");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().track("usr/click/share/liveroom", map);
    }

    private void trackShareShow() {
        Map map = new HashMap();
        map.put("screen", "1");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().track("sys/show/share/liveroom", map);
    }

    /**
     * A null flag counts as not replaying. Example: true with theme "Cup" shows the status view
     * and sets the text to "[", the replay label, "]Cup".
     */
    private void updateTitleStatus(Boolean playbackStatus, String roomName) {
        if (playbackStatus != null && playbackStatus) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvTitle.setText(String.format("[%s]%s", ResourceUtils.getString2(R.string.app_replaying), roomName));
        } else {
            mTvStatus.setVisibility(View.GONE);
            mTvTitle.setText(roomName);
        }
    }

    /**
     * Does nothing unless the remind guide wants a reminder and the follow state is true; then
     * showing the bar tracks a show event and starts the carousel, while hiding it stops the
     * carousel.
     */
    private void updateShareRemind(boolean visible) {
        LogUtil.debugFormat("shareLog", "LivingTitleFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b", visible, LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue(), ShareRemindGuide.shouldRemind());
        if (ShareRemindGuide.shouldRemind() && (Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue()) {
            if (visible) {
                trackShareShow();
                mIvShare.startCarousel(1);
            } else {
                mIvShare.stopCarousel();
            }
        }
    }

    // 分享图标与默认图标不同时，上报点击并发送 ShareRemindEvent
    private void notifyShareIconChanged(ShareImageView view) {
        // Icons are compared by constant state; if either state is null or they match, nothing is
        // tracked or posted.
        Drawable.ConstantState current = view.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState normal = getResources().getDrawable(R.drawable.room_ic_share_normal).getConstantState();
        if (current == null || normal == null || current.equals(normal)) {
            return;
        }
        trackShareClick();
        EventBusManager.postIfHasSubscriber(new ShareRemindEvent());
    }

    /**
     * Fills the common fields on data that already carries its share type, then posts it.
     */
    private void postShareEvent(LivingShareEvent.ShareEventData data) {
        data.setShareSuccess(false);
        // Lottery data is passed only while quick chat is enabled; otherwise getLotteryShareText
        // receives null.
        data.setPlatform(ShareUtil.getLotteryShareText(LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue() ? LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue() : null));
        data.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
        data.setPosition(1);
        data.setCount(4);
        // Content comes only from the first screenshot and only when its url is non-empty;
        // otherwise it is left as the data already had it.
        List<HomeRoomScreenShotBean> roomScreenshots = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomScreenshots();
        if (roomScreenshots != null && roomScreenshots.size() > 0) {
            if (!CommonUtil.isEmptyString(roomScreenshots.get(0).getUrl())) {
                data.setContent(roomScreenshots.get(0).getUrl());
            }
        }
        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, data));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1017));
                break;
            case R.id.iv_share:
                // The icon check runs before requestShare, so the reminder click is reported even
                // when the share itself is dropped for lack of a room id.
                notifyShareIconChanged(mIvShare);
                requestShare();
                break;
            case R.id.living_port_multiline:
                EventBusManager.postIfHasSubscriber(new LivingClickEvent(1009, 0));
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareTipsClick(LivingShareTipsClickEvent event) {
        if (event != null) {
            // Only tips not yet clicked trigger a click on the share icon, which then runs through
            // onClick and the full share path.
            if (!event.isClicked()) {
                mIvShare.performClick();
            }
        }
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int lastType) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public ShareReportPresenterImpl createPresenter() {
        return new ShareReportPresenterImpl();
    }

    @Override
    public void onShareReportStart() {

    }

    @Override
    public void onShareReportDone() {

    }

    @Override
    public Animator createNodeAnimator(View targetView, boolean visible) {
        updateShareRemind(visible);
        return visible ? LivingNoteVisible.createVerticalSlide(targetView, true, null) : LivingNoteVisible.createVerticalSlide(targetView, false, null);
    }

}
