/*
 * Runs the top title and action bar of the landscape live room: the room title, the resolution
 * label, follow and subscribe controls, share, settings and back. initViews subscribes to
 * room-manager streams, message-bus values and the activity's playback view model, and each of
 * these pushes its latest value straight into the views. Clicks become EventBus events, presenter
 * calls, or a login screen opened with a request code that onActivityResult checks. The room
 * stream sets roomId, which gates sharing, and the level stream sets subscribeStatus, which
 * updateFollowView and subscribe tracking read. A share may be held in pendingShareData until a
 * main-match response arrives.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowLandTipsEvent;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingShareTipsClickEvent;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.presenter.ShareReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowText;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.EventMainRoomRsp;

import huya.com.libcommon.CommonApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：横屏直播间顶部的标题和操作栏
 */
public class LivingTitleLandFragment extends LivingRoomNoteAnimatorFragment<ILivingShareReportView, ShareReportPresenterImpl> implements View.OnClickListener, ILivingShareReportView {
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.titleContainer)
    LinearLayout mTitleContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Last value emitted by the level property. It starts at 0 until the first emission; 1 shows
     * the follow text instead of the subscribe layout, and the value is read again by
     * updateFollowView and by subscribe-click tracking.
     */
    private int subscribeStatus;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.follow_lin)
    LinearLayout followNewLin;
    @BindView(R.id.follow_text)
    FollowText followText;
    @BindView(R.id.subscribe_layout)
    LinearLayout mSubscribe;
    @BindView(R.id.ll_share)
    ShareImageView mIvShare;
    /**
     * Only the host-room stream sets this. shareLiveRoom returns early while it is -1 or any value
     * <= 0, so share clicks do nothing until room data has arrived.
     */
    private long roomId = -1;
    /** Share data waiting for the next main-match response; the single response observer takes it. */
    private LivingShareEvent.ShareEventData pendingShareData;

    /**
     * The resolution label. It is hidden when the resolution text is empty and dimmed to 0.7 alpha
     * and made unclickable while playback state is not exactly 1.
     */
    @BindView(R.id.iv_multiline)
    TextView mIvMultiline;

    /**
     * Set from outside through setFullScreenPending and read by SlideChangedListener when the bar
     * slides into view.
     */
    private boolean fullScreenPending;
    /**
     * When true, the next slide into view shows the low-clarity guide over the resolution label
     * once and then clears this flag.
     */
    private boolean shouldShowClarityTip;
    /**
     * followRoom and unfollowRoom close this and null it. The slide listener also closes it when
     * the bar hides in full screen.
     */
    private ViewTooltip.TooltipView tooltipView = null;
    private boolean tooltipDismissed = false;



    public void setFullScreenPending(boolean fullScreenPending) {
        this.fullScreenPending = fullScreenPending;
    }

    @Override
    protected void loadData() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_title_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Called from initViews, from barrage chat mode changes and from LivingClickEvent code 1041. A
     * narrow 115dp scrolling title is used only when all three hold: not multi-window, landscape,
     * and chat area one. Otherwise the title widens to 240dp with no ellipsize.
     */
    public void updateTitleWidth() {
        if (!CommonViewUtil.isInMultiWindowMode(getActivity()) && DensityUtil.isLandscape(getActivity()) && LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne()) {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(CommonApplication.getContext(), 115f));
            mTvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Android only scrolls a marquee on a selected or focused view, so without this line
            // the narrow title would just be cut off.
            mTvTitle.setSelected(true);
            mTvTitle.setSingleLine(true);
        } else {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(CommonApplication.getContext(), 240f));
            mTvTitle.setEllipsize(null);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mTitleContainer;
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    public ShareReportPresenterImpl createPresenter() {
        return new ShareReportPresenterImpl();
    }

    /**
     * Rx subscriptions go through addDisposable, and the LiveData and message-bus observers are
     * tied to this fragment's lifecycle. Click listeners are attached only after the views are
     * bound here.
     */
    @Override
    protected void initViews() {
        // When the playback flag changes, the title is rebuilt from the room theme that is current
        // at that moment, so the replay prefix appears or disappears without waiting for new room
        // data.
        Observer<Boolean> isPlayBack = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlayBack) {
                updateTitleText(isPlayBack, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomTheme());
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observe(this,isPlayBack);

        Disposable disposable = LivingRoomManager.getInstance().getHostRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                // The isAdded guard drops emissions that arrive after the fragment has been
                // detached. The playback flag may still be null here, and updateTitleText treats
                // null as live.
                if (isAdded()) {
                    updateTitleText(NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue(), roomBean.getRoomTheme());
                    roomId = roomBean.getId();
                }
            }
        });
        addDisposable(disposable);

        // Each multi-line list is turned into resolution text, and the view update is moved onto
        // the main thread. An empty string hides the label instead of showing a blank one.
        Disposable disposable2 = LivingRoomManager.getInstance().getLivingMultiLineBeans()
                .map(new Function<List<LivingMultiLineBean>, String>() {
                    @Override
                    public String apply(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                        return LivingUtils.getResolutionText(livingMultiLineBeans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (isAdded()) {
                            if (CommonUtil.isEmptyString(s)) {
                                mIvMultiline.setVisibility(View.GONE);
                            } else {
                                mIvMultiline.setVisibility(View.VISIBLE);
                                mIvMultiline.setText(s);
                            }
                        }
                    }
                });
        addDisposable(disposable2);

        Disposable disposable3 =
                LivingRoomManager.getInstance().getLevelProperty()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtil.error("LivingRoomManager", "getSubscribeStatus1:"+integer);
                        subscribeStatus = integer;
                        // A value of 1 shows the follow text. Any other value shows the subscribe
                        // layout. updateFollowView then reapplies the layout using the auto-play
                        // state's current value as its followed argument.
                        if (integer == 1) {
                            mSubscribe.setVisibility(View.GONE);
                            followText.setVisibility(View.VISIBLE);
                        } else {
                            mSubscribe.setVisibility(View.VISIBLE);
                            followText.setVisibility(View.GONE);
                        }
                        updateFollowView(LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue());
                    }
                });
        addDisposable(disposable3);
        // The view model is scoped to the activity, so this observer sees playback state set
        // elsewhere in the same activity. Only exactly 1f enables the label; for example 0.5f
        // leaves it dimmed and unclickable, and null is ignored.
        LivingPlayBackViewModel livingBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        livingBackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float aFloat) {
                if (aFloat == null) {
                    return;
                }
                if (aFloat == 1f) {
                    mIvMultiline.setClickable(true);
                    mIvMultiline.setAlpha(1f);
                } else {
                    mIvMultiline.setClickable(false);
                    mIvMultiline.setAlpha(0.7f);
                }
            }
        });
        // Sets the disabled look before the playback state emits anything, for the case where
        // slide direction is 0 and the media session is on demand.
        if (LivingRoomManager.getInstance().getSlideDirection() == 0 && LivingMediaSessionManager.getInstance().isDemand()) {
            mIvMultiline.setClickable(false);
            mIvMultiline.setAlpha(0.7f);
        }
        mIvSetting.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvMultiline.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mSubscribe.setOnClickListener(this);
        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_mode_changed", Integer.class).observe(this,this::onBarrageChatModeChanged);
        updateTitleWidth();
        // A follow click records "main_button" as the follow type and passes TRUE, so followRoom
        // tracks it. An unfollow click also asks unfollowRoom for tracking.
        followText.setListener(new FollowText.IFollowListener() {
            @Override
            public void onFollowClick() {
                LivingGameRoomFollowType.setFollowType("main_button");
                followRoom(Boolean.TRUE);
            }
            @Override
            public void onUnfollowClick() {
                unfollowRoom(true);
            }
        });
    }

    private void onBarrageChatModeChanged(Integer status) {
        updateTitleWidth();
    }

    /**
     * Cases: followed with subscribeStatus 1 shows the follow text in its followed state. Followed
     * with any other status shows the subscribe layout. Not followed always shows the follow text
     * in its unfollowed state, whatever the status.
     */
    private void updateFollowView( boolean followed) {
        if (followed) {
            if (subscribeStatus == 1) {
                mSubscribe.setVisibility(View.GONE);
                followText.setVisibility(View.VISIBLE);
                followText.setStatus(true);
            }else{
                mSubscribe.setVisibility(View.VISIBLE);
                followText.setVisibility(View.GONE);
            }

        } else {
            followText.setVisibility(View.VISIBLE);
            followText.setStatus(false);
            mSubscribe.setVisibility(View.GONE);
        }
    }

    private void updateTitleText(Boolean isPlayBack, String text) {
        // A null flag counts as live. For example, a theme "Ranked" in playback becomes "[" + the
        // replaying string + "]Ranked", and live it stays "Ranked".
        if (isPlayBack != null && isPlayBack) {
            mTvTitle.setText(String.format("[%s]%s", ResourceUtils.getString2(R.string.app_replaying), text));
        } else {
            mTvTitle.setText(text);
        }
    }

    /**
     * Works only while ShareRemindGuide allows reminding and the follow-state property is true.
     * Then visible starts the share icon carousel with 1 and tracks a share impression, and not
     * visible stops the carousel.
     */
    private void refreshShareRemind(boolean visible) {
        LogUtil.debugFormat("dev102", "LivingTitleLandFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b", visible,
                LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue(), ShareRemindGuide.shouldRemind());
        if (ShareRemindGuide.shouldRemind()) {
            if ((boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue()) {
                if (visible) {
                    trackShareShown();
                    mIvShare.startCarousel(1);
                } else {
                    mIvShare.stopCarousel();
                }
            }
        }
    }


    /**
     * The hidden flag is passed on as refreshShareRemind's visible argument, so true starts the
     * carousel and false stops it, before the base class handles the guide.
     */
    @Override
    public void dismissGuideIfHidden(boolean hidden) {
        refreshShareRemind(hidden);
        super.dismissGuideIfHidden(hidden);
        LogUtil.debugFormat("dev102", "LivingTitleLandFragment=>onNodeVisibleChange=%s;", hidden);
    }



    /**
     * A new instance is given to each slide animator built by createNodeAnimator. It closes the
     * tooltip when the bar hides in full screen, and it shows the pending clarity guide when the
     * bar appears.
     */
    class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {
        @Override
        public void onVisibleChanged(boolean visible) {
            LogUtil.debugWithTag("ViewToolTip","onVisibleChanged:"+visible);
            if (visible&&fullScreenPending){
                isFullScreen();
            }
            if(!visible&&tooltipView!=null&&isFullScreen()){
                LogUtil.debugWithTag("ViewToolTip","close:"+visible);
                tooltipView.close();
            }
            if (visible && shouldShowClarityTip) {
                shouldShowClarityTip = false;
                // Vertical offset for the guide popup: -35 for language "1028", otherwise -35 +
                // -30 = -65.
                int offset = -35;
                if (!LanguageUtil.getCurrentLanguage().equals("1028")) {
                    offset = offset + (-30);
                }
                showGuidePop(mIvMultiline, R.string.stuck_low_clarity, R.drawable.pop_guide_down, offset);
                // Written as false once the guide has been shown, under the keys given here.
                SharedPreferenceManager.putBoolean("home_preference", "first_carlton", Boolean.FALSE);
            }
        }
    }


    @Override
    public Animator createNodeAnimator(View view, boolean visible) {
        // Both branches differ only in the visible argument, and each animator gets its own
        // listener.
        return visible ? LivingNoteVisible.createVerticalSlide(view, true, new SlideChangedListener()) : LivingNoteVisible.createVerticalSlide(view, false, new SlideChangedListener());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean shouldClearViewModel() {
        // Whether the view model is cleared is decided by the AB test switch.
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onClick(View v) {
        // Each view id maps to one action. Multiline, back and settings only post events or track
        // clicks. Share checks the remind state and then shares. Subscribe either sends the user
        // to log in or posts a full-screen event that asks for the subscribe panel.
        switch (v.getId()) {
            case R.id.iv_multiline:
                EventBusManager.postIfHasSubscriber(new LivingClickEvent(1009,1));
                break;
            case R.id.iv_back:
                FullScreenBean bean = new FullScreenBean(false,true,false);
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001,bean));
                break;
            case R.id.iv_setting:
                EventCenter<Integer> eventCenter = new LivingClickEvent();
                eventCenter.setCode(1005);
                DataTrackerManager.getInstance().track("live_set_click",null);
                EventBusManager.postIfHasSubscriber(eventCenter);
                break;
            case R.id.ll_share:
                // This runs before sharing so the icon is compared while it still shows its
                // current carousel frame.
                checkShareRemind(mIvShare);
                shareLiveRoom();
                break;
            case R.id.subscribe_layout:
                // A logged-out user gets a toast and the login screen with request code 4018. The
                // method returns before any subscribe record or event.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    ToastUtil.showShortResource(R.string.login_first);
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "nologin");
                    DataTrackerManager.getInstance().track("usr/click/v-subsbutton/liveroom", map);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.openLoginFromFragment(this, 4018, bundle);
                    return;
                }
                ShowSubscribeTipTopManager.getInstance().recordClickedSubscribe(LivingRoomManager.getInstance().getCurrentAnchorId());
                bean = new FullScreenBean(false,true,false);
                bean.setShouldShowSubscribe(true);
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001,bean));

                Map<String, String> map = new HashMap<>();
                map.put("screen","portrait");
                map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                // subscribeStatus 1 is reported as "subscribe"; every other value is reported as
                // "subscribed".
                map.put("status",subscribeStatus == 1? "subscribe" : "subscribed");
                DataTrackerManager.getInstance().track("usr/click/sub_button", map);
            // The subscribe case has no break, so it runs on into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 4001, the code used by followRoom's login, is handled. After a successful login
        // with user info present, the follow request is sent. Otherwise only a no-login click is
        // tracked.
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    presenter.followAnchorFromShare(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId());
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "no_login");
                    map.put("way", "game");
                    DataTrackerManager.getInstance().track("live_follow_click", map);
                }
            }
        }
    }

    private void shareLiveRoom() {
        // eventId is read from the current host room value before the roomId check, so that value
        // must already exist.
        long eventId = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().eventId;
        LivingShareEvent.ShareEventData shareData = new LivingShareEvent.ShareEventData();
        if(roomId <= 0){
            return;
        }
        // When eventId is 0 the share is sent at once as type 5. Otherwise a main-match request is
        // sent and the share waits for its response.
        if(eventId==0){
            shareData.setShareType(5);
            sendShareEvent(shareData);
        }else{
            // This view model is scoped to the fragment, not the activity. The hasObservers check
            // means only one observer is ever added, and repeated clicks reuse it through
            // pendingShareData.
            ShareViewModel model = ViewModelProviders.of(this).get(ShareViewModel.class);
            pendingShareData = shareData;
            model.requestMainMatch();
            if (!model.eventResult.hasObservers()) {
                model.eventResult.observe(this, new Observer<EventMainRoomRsp>() {
                    @Override
                    public void onChanged(EventMainRoomRsp data) {
                        LivingShareEvent.ShareEventData pending = pendingShareData;
                        // Responses that arrive with nothing pending, such as a LiveData
                        // redelivery after a lifecycle restart, are ignored. Clearing the field
                        // first means each pending share is sent once.
                        if (pending == null) {
                            return;
                        }
                        pendingShareData = null;
                        // mainRoom == 1 makes it type 18 and uses the response title as the page
                        // URL. A null response or any other mainRoom falls back to type 5.
                        if (data != null && data.mainRoom == 1) {
                            pending.setShareType(18);
                            pending.setPageUrl(data.title);
                        } else {
                            pending.setShareType(5);
                        }
                        sendShareEvent(pending);
                    }
                });
            }
        }

    }

    /**
     * Called only from checkShareRemind, when the share icon is showing something other than its
     * normal drawable.
     */
    private void trackShareClick() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "fullscreen");
        map.put("livetype", "game");
        DataTrackerManager.getInstance().track("usr/click/share/liveroom", map);
    }


    private void trackShareShown() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "2");
        map.put("livetype","1");
        DataTrackerManager.getInstance().track("sys/show/share/liveroom", map);
    }

    /**
     * onShareReportStart and onShareReportDone both make the follow text clickable again, after
     * followRoom or the unfollow dialog disabled it before calling the presenter.
     */
    @Override
    public void onShareReportStart() {
        followText.setClickable(true);
    }

    @Override
    public void onShareReportDone() {
        followText.setClickable(true);
    }

    /**
     * Fills in the remaining share fields and posts the result with code 1013. Lottery text is
     * passed only when quick chat is enabled; otherwise null is passed. The source is roomBaseUrl
     * followed by the current room id.
     */
    private void sendShareEvent(LivingShareEvent.ShareEventData data) {
        data.setShareSuccess(true);
        data.setPlatform(ShareUtil.getLotteryShareText(LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue()?LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue():null));
        data.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
        data.setPosition(1);
        data.setCount(4);
        List<HomeRoomScreenShotBean> roomScreenshots = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomScreenshots();
        // The first screenshot becomes the content only if the list is non-empty and its URL is
        // not empty; otherwise no content is set.
        if(roomScreenshots != null && roomScreenshots.size() > 0 && !CommonUtil.isEmptyString(roomScreenshots.get(0).getUrl())){
            data.setContent(roomScreenshots.get(0).getUrl());
        }

        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, data));

    }

    /**
     * getCurrent gives the frame being drawn now, and its constant state is compared with that of
     * the normal share icon. If they differ, the remind animation is showing, so a share click is
     * tracked and ShareRemindEvent is posted. If either state is null, nothing happens.
     */
    private void checkShareRemind(ShareImageView ivShare) {
        Drawable currentDrawable = ivShare.getDrawable().getCurrent();
        Drawable drawable = getResources().getDrawable(R.drawable.room_ic_share_normal);
        Drawable.ConstantState currentState = currentDrawable.getConstantState();
        Drawable.ConstantState state = drawable.getConstantState();
        if (currentState == null || state == null) {
            return;
        }
        if (!currentState.equals(state)) {
            LogUtil.debugWithTag("dev102", "shouldShareRemind-false");
            trackShareClick();
            EventBusManager.postIfHasSubscriber(new ShareRemindEvent());
        } else {
            LogUtil.debugWithTag("dev102", "shouldShareRemind-true");
        }
    }

    /**
     * "Never mind" only dismisses the dialog. "Unfollow" dismisses it, disables the follow text
     * until the presenter reports back, and sends the request for the current anchor. Opening the
     * dialog is tracked on its own.
     */
    private void showUnfollowDialog() {
        CommonTextDialog dialog = new CommonTextDialog(getActivity());
        dialog.setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View veiw) {
                        dialog.dismiss();
                        DataTrackerManager.getInstance().track("follow_cancel_nevermind",null);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        followText.setClickable(false);
                        presenter.followAnchorIdFromShare(LivingRoomManager.getInstance().getCurrentAnchorId());
                        DataTrackerManager.getInstance().track("follow_cancel_nofollow", null);
                    }
                }).show();

        DataTrackerManager.getInstance().track("follow_cancel", null);
    }

    /**
     * Any open tooltip is closed first and marked as dismissed. isStartContime controls only the
     * click tracking. A logged-in user triggers a presenter follow with the follow text disabled.
     * A logged-out user gets the login screen with request code 4001, which onActivityResult
     * completes.
     */
    private void followRoom(Boolean isStartContime) {
        if(tooltipView != null){
            tooltipDismissed = true;
            tooltipView.close();
            tooltipView = null;
        }
        if (isStartContime) {
            Map<String, String> map = new HashMap<>();

            map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined":"nologin");
            map.put("screen", "full");
            map.put("result", "follow");
            map.put("way", "game");
            map.put("state", "follow");
            map.put("position", "main_button");
            map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
            DataTrackerManager.getInstance().track("live_follow_click", map);
            DataTrackerManager.getInstance().trackAll("market_follow", null);
        }
        if (UserMgr.getInstance().hasUserInfo()) {
            followText.setClickable(false);
            presenter.followAnchorFromShare(LivingRoomManager.getInstance().getCurrentAnchorId(),
                    LivingRoomManager.getInstance().getCurrentRoomId());
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from","follow_anchor");
            bundle.putInt("businessType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(this, 4001, bundle);
            Map<String, String> map = new HashMap<>();
            map.put("result", "no_login");
            map.put("way", "game");
            DataTrackerManager.getInstance().track("live_follow_click", map);
        }
    }
    /**
     * It closes the tooltip the same way followRoom does. A logged-in user goes to the
     * confirmation dialog rather than straight to a request. A logged-out user gets the login
     * screen with request code 4002, which onActivityResult does not handle.
     */
    private void unfollowRoom(boolean isStartContime) {
        if(tooltipView != null){
            tooltipDismissed = true;
            tooltipView.close();
            tooltipView = null;
        }

        if (isStartContime) {
            Map<String, String> map = new HashMap<>();
            map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined":"nologin");
            map.put("screen", "full");
            map.put("result", "unfollow");
            map.put("way", "game");
            map.put("state", "follow");
            map.put("position", "main_button");
            map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
            DataTrackerManager.getInstance().track("live_follow_click", map);
            DataTrackerManager.getInstance().trackAll("market_follow", null);
        }
        if (UserMgr.getInstance().hasUserInfo()) {
            showUnfollowDialog();
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from","follow_anchor");
            bundle.putInt("businessType", 1);
            LoginUtil.openLoginFromFragment(this, 4002, bundle);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(FollowStatusCountEvent event) {
        LogUtil.debugWithTag("LivingRoomAnchorFragment", "trace LivingRoomAnchorFragment : FollowStatusCountEvent ");
        // Events that arrive while the fragment is detached are dropped, because the views may no
        // longer be valid.
        if (!isAdded() || event == null) {
            return;
        }
        updateFollowView(event.followed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent event) {
        if (event != null && isAdded()) {
            if (event.getData() != null) {
                // Only code 1041 with non-null data relays out the title; every other code is
                // ignored here.
                if (1041 == event.getCode()) {
                    updateTitleWidth();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLandFollowEvent(FollowLandTipsEvent event){
       if (event == null){
           return;
       }
       // Follows or unfollows without click tracking. The unfollow path still goes through the
       // dialog or the login screen.
       if (event.isShown()){
          followRoom(Boolean.FALSE);
       }else {
           unfollowRoom(false);
       }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareTipsClick(LivingShareTipsClickEvent event) {
       if (event != null && event.isClicked()) {
           // Routes through onClick's share case, so the remind check and the share both run
           // exactly as they do for a real tap.
           mIvShare.performClick();
       }
    }

}
