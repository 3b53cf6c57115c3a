/*
 * Drives the landscape, full-screen title bar of a live room: the room title and replay tag, the
 * selected line name, the share button, the follow, unfollow and subscribe buttons, and a one-time
 * follow guide tooltip. initViewsAndEvents subscribes to LivingRoomManager streams until the
 * fragment is destroyed and pushes each value into the views, while clicks are turned into
 * EventBusManager events, tracking events or presenter calls. The presenter's callbacks re-enable
 * follow buttons that a click disabled. When the bar slides in or out, SlideChangedListener shows
 * or closes tooltips, driven by the flags set through setShouldShowFollowGuide and
 * setStuckTipPending.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.presenter.impl.ShareReportPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.view.ILivingShareReportView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.ShareImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoCacheManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title bar fragment that is also the click listener for every bound button and the view for the
 * share-report presenter, whose results unlock the follow buttons.
 */
public class LivingTitleLandFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener, ILivingShareReportView {


    public static final String TAG = "LivingTitleLandFragment";

    /**
     * Mode value sent with the line-switch click event; the other two modes are not used by this
     * fragment.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;


    @BindView(R.id.living_land_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.iv_living_land_toolbar_share)
    ShareImageView mIvShare;
    @BindView(R.id.living_land_setting)
    ImageView mIvSetting;
    @BindView(R.id.living_replay)
    TextView mTvStatus;
    @BindView(R.id.living_land_multiline)
    TextView mIvMultiline;
    @BindView(R.id.living_title)
    TextView mTvTitle;
    @BindView(R.id.living_title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.ln_follow)
    LinearLayout mLnFollow;
    @BindView(R.id.ln_followed)
    LinearLayout mLnFollowed;
    @BindView(R.id.ln_subscribe)
    LinearLayout mSubscribe;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_followed)
    TextView mTvFollowed;
    @BindView(R.id.subscribe)
    TextView tvSubscribe;

    /**
     * Follow button used when the subscribe status is 1; followNewLin holds the follow, followed
     * and subscribe buttons used for any other status.
     */
    @BindView(R.id.ln_follow_old)
    LinearLayout lnFollowOld;

    @BindView(R.id.follow_new_lin)
    LinearLayout followNewLin;


    /**
     * Stays -1 until the room info stream delivers a room, and the share click does nothing while
     * it is not positive.
     */
    private long roomId = -1;
    /**
     * Copy of the prompt counter, reloaded from TopSubscriptionConfig on each
     * requestPushPermission call before it is incremented and saved.
     */
    private int  pushPermissionCount;
    /**
     * One-shot flag: set by setStuckTipPending and cleared the next time the bar becomes visible,
     * when the low clarity tip is shown once.
     */
    private boolean stuckTipPending;
    /**
     * 需要显示关注提示
     */
    private boolean shouldShowFollowGuide;
    /**
     * Non-null only while the follow guide is on screen; the hide listener and the follow clicks
     * set it back to null.
     */
    private ViewTooltip.TooltipView followGuideTooltip = null;
    /**
     * Tells the hide listener whether the guide was closed by a follow or followed tap (reported
     * as "0") or closed any other way ("1").
     */
    private boolean isGuideToFollow = false;
    /**
     * Starts at 0, so the new button layout is used until the subscribe status stream emits; value
     * 1 switches to the old single follow button.
     */
    private int subscribeStatus;//订阅态

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_media_player_land_title;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The follow and unfollow handlers cast the presenter to ShareReportPresenterImpl, which
     * depends on this returning newReportPresenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newReportPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mTitleContainer;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViewsAndEvents() {
        // Each subscription below is bound to FragmentEvent.DESTROY so it stops once the fragment
        // is destroyed; the isAdded checks skip emissions that arrive while the fragment is
        // detached.
        LivingRoomManager.getInstance().getRoomInfo().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        if (isAdded()) {
                            String roomTitle = roomBean.getRoomTheme();
                            String title = roomTitle;
                            // A replay gets a bracketed prefix, e.g. theme "Finals" becomes "[" +
                            // replaying text + "]Finals", and the status view is shown only in
                            // that case.
                            if (roomBean.isPlayback() > 0) {
                                String replay = String.format("[%s]", ResourceUtils.getString(R.string.app_replaying));
                                title = replay + roomTitle;
                            }
                            mTvStatus.setVisibility(roomBean.isPlayback() > 0 ? View.VISIBLE : View.GONE);
                            mTvTitle.setText(title);
                            roomId = roomBean.getId();
                        }

                    }
                });

        // Maps the line list to the display name of the first selected entry; a null or empty
        // list, or a list with no selected entry, gives "" and the line button is hidden.
        LivingRoomManager.getInstance().getMultiLines().map(new Function<List<LivingMultiLineBean>, String>() {

            @Override
            public String apply(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                String result = "";
                if (null != livingMultiLineBeans && livingMultiLineBeans.size() > 0) {
                    for (LivingMultiLineBean bean : livingMultiLineBeans) {
                        if (bean.isSelected()) {
                            result = LivingUtils.getMultiLineName(bean.getMultiCode());
                            break;
                        }
                    }
                } else {
                    return "";
                }
                return result;
            }
        }).compose(rxFragmentLifeManager.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Consumer<String>() {
                           @Override
                           public void accept(String codeLine) throws Exception {
                               if (isAdded()) {
                                   if (CommonUtil.isEmpty(codeLine)) {
                                       mIvMultiline.setVisibility(View.GONE);
                                   } else {
                                       mIvMultiline.setVisibility(View.VISIBLE);
                                       mIvMultiline.setText(codeLine);
                                   }
                               }
                           }
                       });

        // Swaps between the old follow button (status 1) and the new button group, then reapplies
        // the current follow state, because updateFollowButtons toggles different views for each
        // layout.
        LivingRoomManager.getInstance().getSubscribeStatus().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer subscribeStatus) throws Exception {
                        LogManager.e("LivingRoomManager", "getSubscribeStatus1:" + subscribeStatus);
                        LivingTitleLandFragment.this.subscribeStatus = subscribeStatus;
                        if (subscribeStatus == 1) {
                            followNewLin.setVisibility(View.GONE);
                            lnFollowOld.setVisibility(View.VISIBLE);
                        } else {
                            followNewLin.setVisibility(View.VISIBLE);
                            lnFollowOld.setVisibility(View.GONE);
                        }
                        updateFollowButtons(LivingRoomManager.getInstance().getFollowStatus().getPropertiesValue());
                    }
                });

        LivingRoomManager.getInstance().getFollowStatus().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (isAdded()) {
                            updateFollowButtons(aBoolean);
                        }
                    }
                });

        // Right-to-left layouts get mirrored backgrounds for the follow, followed and subscribe
        // buttons.
        if (CommonUtil.isLayoutRTL()) {
            mLnFollow.setBackgroundResource(R.drawable.living_land_follow_bg_rtl);
            mLnFollowed.setBackgroundResource(R.drawable.living_land_followed_bg_rtl);
            mSubscribe.setBackgroundResource(R.drawable.living_land_sub_bg_rtl);
        }

        mIvSetting.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvMultiline.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvFollowed.setOnClickListener(this);
        mSubscribe.setOnClickListener(this);
        // The follow label is built in code as "+ " followed by the follow string resource.
        mTvFollow.setText("+ " + getResources().getText(R.string.follow));
        lnFollowOld.setOnClickListener(this);

        // Observed with the fragment as lifecycle owner, so the title width is recomputed whenever
        // the barrage chat mode changes while the fragment is active.
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer barrageChatMode) {
                updateTitleLayout();
            }
        });

        // Initial layout pass, since the observer above only reacts to later changes.
        updateTitleLayout();
    }

    /**
     * On a small phone with the chat showing, the title is capped at 120dp and scrolls as a
     * single-line marquee; setSelected(true) is needed for a TextView marquee to animate. In any
     * other case the cap is 240dp and no ellipsis is set.
     */
    public void updateTitleLayout() {
        if (CommonViewUtil.isValidActivity(getActivity()) && DensityUtil.isSmallPhone(getActivity()) && LandBarrageChatStatusHelper.getInstance().isChatVisible()) {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(NiMoApplication.getContext(), 120));
            mTvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTvTitle.setSelected(true);
            mTvTitle.setSingleLine(true);
        } else {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(NiMoApplication.getContext(), 240));
            mTvTitle.setEllipsize(null);
        }
    }

    /**
     * Setting true makes the follow guide appear the next time the bar slides in while full
     * screen; the guide's display callback resets it to false.
     */
    public void setShouldShowFollowGuide(boolean shouldShowFollowGuide) {
        this.shouldShowFollowGuide = shouldShowFollowGuide;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createNodeAnimator(View target, boolean visible) {
        // The visible flag picks which of the two LivingNoteVisible calls builds the animator;
        // both get a new SlideChangedListener, so visibility changes reach the tooltip logic
        // below.
        return visible ? LivingNoteVisible.e(target, true, new SlideChangedListener())
                : LivingNoteVisible.d(target, false, new SlideChangedListener());

    }



    /**
     * Reacts to the title bar sliding in or out: it opens the follow guide, closes it, and shows
     * the one-shot low clarity tip.
     */
    class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {

        @Override
        public void onVisibleChanged(final boolean visible) {
            LogManager.d("ViewToolTip", "onVisibleChanged:" + visible);
            // The follow guide is shown only when the bar appears in full screen and a guide was
            // requested.
            if (visible && shouldShowFollowGuide && isFullScreen()) {
                showFollowGuide();
            }

            // Hiding the bar in full screen also closes an open follow guide, so it does not float
            // without its anchor.
            if (!visible && followGuideTooltip != null && isFullScreen()) {
                LogManager.d("ViewToolTip", "close:" + visible);
                followGuideTooltip.close();
            }

            if (visible && stuckTipPending) {
                // The flag is cleared before showing so the tip appears only once per
                // setStuckTipPending call.
                stuckTipPending = false;
                // horizontal offset of the guide popup depends on the app language
                int offset = !LanguageUtil.getAppLanguageId().equals("1028")?-65:-35 ;
                showGuidePopByResId(mIvMultiline, R.string.stuck_low_clarity, R.drawable.pop_guide_down,offset);
                // Records in preferences that this tip has been shown.
                SharedPreferenceManager.WriteBooleanPreferences("home_preference", "first_carlton", false);
            }
        }
    }

    @Override
    protected void onNetworkConnected(int netType) {

    }
    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void handleVisibility(boolean isVisible) {
        // The share remind animation is started or stopped before the base class handles the
        // visibility change.
        updateShareRemind(isVisible);
        super.handleVisibility(isVisible);
        LogManager.d("ShareRemindLog","LivingTitleLandFragment=>onNodeVisibleChange=%s;",isVisible);
    }

    private void updateShareRemind(boolean isVisible) {

        LogManager.d("ShareRemindLog","LivingTitleLandFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b",
                isVisible,LivingRoomManager.getInstance().getShareRemindStatus().getPropertiesValue(),ShareRemindGuide.shouldRemindShare());

        // Only runs when ShareRemindGuide allows a remind and the share remind status property is
        // true; visible starts the share animation and reports a show event, hidden stops it.
        if (ShareRemindGuide.shouldRemindShare() && LivingRoomManager.getInstance().getShareRemindStatus().getPropertiesValue()) {
            if (isVisible) {
                reportShareRemindShown();
                mIvShare.start(1);
            } else {
                mIvShare.stop();
            }
        }
    }

    private void reportShareRemindShown() {
        // Tracking parameters for the share remind show event, fixed for this landscape bar.
        Map<String,String> map = new HashMap<>();
        map.put("screen","2");
        map.put("livetype","1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_REMIND_SHOW_EVENT,map);
    }

    public ShareReportPresenterImpl newReportPresenter() {
        return new ShareReportPresenterImpl();
    }


    @Override
    public void onClick(View view) {
        // Each case posts an event, sends a tracking event, or calls the presenter; the login
        // paths start LoginActivity with request code 1 for follow and 3 for subscribe.
        switch (view.getId()) {
            case R.id.living_land_toolbar_back:
                //结束全屏
                FullScreenBean fullScreenBean = new FullScreenBean(false, true,false);
                EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "non_full_screen_button");
                DataTrackerManager.getInstance().onEvent("non_full_live_enter", map);
                break;
            case R.id.living_land_multiline:
                LivingClickEvent event = new LivingClickEvent(1009,MODE_ONE);
                EventBusManager.post(event);
                break;
            case R.id.living_land_setting:
                LivingClickEvent setting = new LivingClickEvent();
                setting.setEventCode(1005);
                DataTrackerManager.getInstance().onEvent("live_set_click",null);
                EventBusManager.post(setting);
                break;
            case R.id.tv_follow:
                // Closes an open follow guide first; isGuideToFollow is set so the hide listener
                // reports the guide as closed by a follow tap.
                if (followGuideTooltip != null) {
                    isGuideToFollow = true;
                    followGuideTooltip.close();
                    followGuideTooltip = null;
                }
                HashMap<String, String> followMap = new HashMap<>();
                followMap.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
                followMap.put("screen", "full");
                followMap.put("result", "follow");
                followMap.put("marketUpload", "market_follow");
                followMap.put("way", "game");
                DataTrackerManager.getInstance().onEvent("live_follow_click", followMap);
                if (UserMgr.getInstance().isLoggedIn()) {
                    // Disabled to block repeat taps until onShareReportSuccess re-enables it after
                    // the presenter reports back.
                    mTvFollow.setClickable(false);
                    // Asks for notification permission before the follow request is sent to the
                    // presenter.
                    requestPushPermission();
                    ((ShareReportPresenterImpl) presenter).
                            reportShareAnchor(LivingRoomManager.getInstance().getAnchorId()
                                    , UserMgr.getInstance().getUserInfo().udbUserId
                                    , LivingRoomManager.getInstance().getRoomId());
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("bussiness_type", 1);

                    // Request code 1 makes onActivityResult retry the follow once login returns
                    // RESULT_OK.
                    LoginActivity.startFromFragment(this, 1, bundle);
                    HashMap<String, String> loginMap = new HashMap<>();
                    loginMap.put("result", "no_login");
                    loginMap.put("way", "game");
                    DataTrackerManager.getInstance().onEvent("live_follow_click", loginMap);
                }
                break;
            // Same flow as tv_follow, but for the old single follow button shown when the
            // subscribe status is 1.
            case R.id.ln_follow_old:
                if (followGuideTooltip != null) {
                    isGuideToFollow = true;
                    followGuideTooltip.close();
                    followGuideTooltip = null;
                }
                HashMap<String, String> followMap1 = new HashMap<>();
                followMap1.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
                followMap1.put("screen", "full");
                followMap1.put("result", "follow");
                followMap1.put("marketUpload", "market_follow");
                followMap1.put("way", "game");
                DataTrackerManager.getInstance().onEvent("live_follow_click", followMap1);
                if (UserMgr.getInstance().isLoggedIn()) {
                    // Re-enabled by either onShareReportSuccess or dismissShareReport.
                    lnFollowOld.setClickable(false);
                    requestPushPermission();
                    ((ShareReportPresenterImpl) presenter).
                            reportShareAnchor(LivingRoomManager.getInstance().getAnchorId()
                                    , UserMgr.getInstance().getUserInfo().udbUserId
                                    , LivingRoomManager.getInstance().getRoomId());
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("bussiness_type", 1);

                    LoginActivity.startFromFragment(this, 1, bundle);
                    HashMap<String, String> loginMap1 = new HashMap<>();
                    loginMap1.put("result", "no_login");
                    loginMap1.put("way", "game");
                    DataTrackerManager.getInstance().onEvent("live_follow_click", loginMap1);
                }
                break;
            // Unfollow needs a confirmation dialog; when logged out it goes to login with request
            // code 1, but sends no tracking event here.
            case R.id.tv_followed:
                if (followGuideTooltip != null) {
                    isGuideToFollow = true;
                    followGuideTooltip.close();
                    followGuideTooltip = null;
                }
                if (UserMgr.getInstance().isLoggedIn()) {
                    showUnfollowDialog();
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("bussiness_type", 1);

                    LoginActivity.startFromFragment(this, 1, bundle);
                }
                break;
            case R.id.iv_living_land_toolbar_share:
                // Runs before the room check, so a remind click is reported even when no room is
                // known yet.
                checkShareRemind(mIvShare);

                // roomId is set by the room info subscription
                if (roomId > 0) {//roomId is set by the room info subscription
                    LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                    shareEventData.setShowPopup(true);
                    shareEventData.setShareType(5);
                    shareEventData.setShareTitle(ShareUtil.getShareTitle());
                    shareEventData.setShareContent(LivingConstant.SHARE_LINK_PREFIX + LivingRoomManager.getInstance().getRoomId());
                    shareEventData.setShareStatus(1);


                    // The first screenshot's URL, when present and non-empty, becomes the share
                    // image; otherwise no URL is set on the share data.
                    List<HomeRoomScreenShotBean> room = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue().getRoomScreenshots();
                    if (room != null && room.size() > 0 && !CommonUtil.isEmpty(room.get(0).getUrl())) {
                        shareEventData.setShareUrl(room.get(0).getUrl());
                    }

                    LivingShareEvent shareEvent = new LivingShareEvent(1013, shareEventData);

                    EventBusManager.post(shareEvent);
                }
                break;

            case R.id.ln_subscribe://订阅
                if (UserMgr.getInstance().isLoggedIn()) {

                    // Records the subscribe click for the current anchor, then posts code 1001
                    // with the same bean arguments as the back button plus the subscribe flag.
                    ShowSubscribeTipTopManager.getInstance().recordSubscribeClick(LivingRoomManager.getInstance().getAnchorId());
                    FullScreenBean fullScreenBean1 = new FullScreenBean(false, true,false);
                    fullScreenBean1.setShouldShowSubscribe(true);
                    EventBusManager.post(new FullScreenEvent(1001, fullScreenBean1));


                } else {
                    ToastUtil.showShort(R.string.login_first);
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("type", "nologin");
                    DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_CLICK_EVENT, map1);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("bussiness_type", 1);

                    // Request code 3 is not handled by onActivityResult here, so no follow retry
                    // happens after this login.
                    LoginActivity.startFromFragment(this, 3, bundle);

                }
                break;

        }
    }

    /**
     * Asks before unfollowing; confirm disables the followed button until dismissShareReport
     * re-enables it, and each outcome (open, confirm, cancel) sends its own tracking event.
     */
    private void showUnfollowDialog(){

        new CommonTextDialog(getActivity())
                .setCancelText(ResourceUtils.getString(R.string.never_mind))
                .setConfirmText(ResourceUtils.getString(R.string.unfollow))
                .setContent(ResourceUtils.getString(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        mTvFollowed.setClickable(false);
                        ((ShareReportPresenterImpl) presenter).reportShareRoom(LivingRoomManager.getInstance().getAnchorId(),
                                UserMgr.getInstance().getUserInfo().udbUserId);
                        DataTrackerManager.getInstance().onEvent("follow_cancel_nofollow", null);
                    }

                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        DataTrackerManager.getInstance().onEvent("follow_cancel_nevermind", null);
                    }
                }).show();
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);
    }

    /**
     * The share icon matches the normal drawable when no remind animation is showing, and then
     * nothing is reported. When it shows another drawable, the remind click is reported and
     * ShareRemindEvent(1) is posted. If either drawable has no constant state, the method returns
     * without reporting.
     */
    private void checkShareRemind(ShareImageView shareImageView) {
        Drawable.ConstantState constantState = shareImageView.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState constantState1 = getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState();
        if(constantState==null || constantState1==null) return;
        if(constantState.equals(getResources().getDrawable(R.drawable.living_title_share_normal).getConstantState())){
            LogManager.d("ShareRemindLog","shouldShareRemind-true");
            return;
        }else{
            LogManager.d("ShareRemindLog","shouldShareRemind-false");
        }
        reportShareRemindFullscreen();
        EventBusManager.post(new ShareRemindEvent(1));
    }

    private void reportShareRemindFullscreen() {
        Map<String,String> map = new HashMap<>();
        map.put("screen","fullscreen");
        map.put("livetype","game");
        DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_REMIND_CLICK_EVENT,map);

    }

    /**
     * If notifications are already enabled, only onNotificationEnabled is called. Otherwise the
     * system prompt is shown only when no start time is recorded and fewer than three prompts were
     * counted. The counter is incremented and saved on every disabled call, even when no prompt is
     * shown. For example, a count of 2 prompts and saves 3; a count of 3 skips the prompt and
     * saves 4.
     */
    private void requestPushPermission() {
        LogManager.d(TAG, "checkPushNoticePermission=%b", NotificationsUtils.isNotificationEnabled(getActivity()));
        NiMoCacheManager cache = NiMoCacheManager.get(CommonApplication.getContext());
        pushPermissionCount = TopSubscriptionConfig.getPushPermissionNumber();
        if (!NotificationsUtils.isNotificationEnabled(getActivity())) {
            long startTime = CommonUtil.getPushPermissionStartTime();
            if (startTime > 0 || pushPermissionCount >= 3) {
            } else {
                LogManager.d(TAG, "androidPushPermissionNumber=%d", pushPermissionCount);

                // Marks the first prompt in the cache with an expiry of the time remaining until
                // the next day.
                cache.put("push_permission_first", "1", CommonUtil.getRemainTimeToDay(1)); //保至次日
                NotificationsUtils.requestNotificationPermission(getActivity());
            }
            pushPermissionCount++;
            SharedPreferenceManager.WriteIntPreferences("push_permission_number", "push_permission_number", pushPermissionCount);
        } else {
            NotificationsUtils.onNotificationEnabled(getActivity());
        }

    }

    @Override
    public void showShareReportError(int error) {

    }

    @Override
    public void onShareReportResult(TafNoReturnRsp rsp) {

    }

    /**
     * Follow request finished; both follow buttons become tappable again.
     */
    @Override
    public void onShareReportSuccess() {
        mTvFollow.setClickable(true);
        lnFollowOld.setClickable(true);
    }

    /**
     * Unfollow request finished; the followed button is unlocked, along with the old follow
     * button.
     */
    @Override
    public void dismissShareReport() {
        mTvFollowed.setClickable(true);
        lnFollowOld.setClickable(true);
    }

    /**
     * Runs on the main thread. The success toast, and the tracking event for the "discover"
     * source, only fire when the new state is followed and the follow-clicked property is set; the
     * buttons are updated in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        boolean isFollow = event.isFollowed;
        if (isFollow && LivingRoomManager.getInstance().getFollowClicked() != null && LivingRoomManager.getInstance().getFollowClicked().getPropertiesValue()) {
            String source = LivingRoomManager.getInstance().getSource();
            if (TextUtils.equals(source, "discover")) {
                HashMap<String, String> followMap = new HashMap<>();
                String from = LivingRoomManager.getInstance().getFrom();
                followMap.put("from", from);
                followMap.put("loc", LivingRoomManager.getInstance().getLoc());
                DataTrackerManager.getInstance().onEvent("live_follow_success", followMap);
            }
            ToastUtil.showShort(R.string.follow_success_full_live_toast);
        }
        updateFollowButtons(isFollow);
    }

    /**
     * Layout depends on subscribeStatus. With status 1, only the old button is toggled: hidden
     * when followed, shown when not. With any other status, the new group is shown and exactly one
     * of follow or followed is visible. For example, status 0 and followed shows mLnFollowed and
     * hides mLnFollow.
     */
    private void updateFollowButtons(boolean isFollowed) {

        if (isFollowed) {
            if (subscribeStatus == 1) {
                lnFollowOld.setVisibility(View.GONE);
            } else {
                followNewLin.setVisibility(View.VISIBLE);
                mLnFollow.setVisibility(View.GONE);
                mLnFollowed.setVisibility(View.VISIBLE);
            }

        } else {
            if (subscribeStatus == 1) {
                lnFollowOld.setVisibility(View.VISIBLE);
            } else {
                followNewLin.setVisibility(View.VISIBLE);
                mLnFollowed.setVisibility(View.GONE);
                mLnFollow.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the follow login (request code 1) is handled; a successful return sends the follow
        // if the user is now logged in, and otherwise tracks it as a no-login click.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (UserMgr.getInstance().isLoggedIn()) {
                ((ShareReportPresenterImpl) presenter).
                        reportShareAnchor(LivingRoomManager.getInstance().getAnchorId()
                                , UserMgr.getInstance().getUserInfo().udbUserId
                                , LivingRoomManager.getInstance().getRoomId());
            } else {
                HashMap<String, String> loginMap = new HashMap<>();
                loginMap.put("result", "no_login");
                loginMap.put("way", "game");
                DataTrackerManager.getInstance().onEvent("live_follow_click", loginMap);
            }
        }

    }

    /**
     * Shows the low clarity tip the next time the bar becomes visible.
     */
    public void setStuckTipPending() {
        stuckTipPending = true;
    }

    /**
     * Anchors a tooltip below the follow button that hides itself after 3000 ms or on tap.
     * Displaying it clears the request flag, marks the first guide as done in preferences, and
     * adds one to the daily shown count. Hiding it clears the field and reports whether a follow
     * tap closed it.
     */
    protected void showFollowGuide() {
         followGuideTooltip = ViewTooltip.on(mLnFollow)
                .autoHide(true, 3000)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .text(CommonApplication.getContext().getString(R.string.follow_live_content))
                .textColor(Color.WHITE)
                .corner(15)
                .distanceWithView(4)
                .textMaxWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        followGuideTooltip= null;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("result", isGuideToFollow ? "0" : "1");
                        DataTrackerManager.getInstance().onEvent("live_living_followguide_close", map);
                        LogManager.d(TAG, "Tooltip onHide mIsGuideToFollow:" + isGuideToFollow);
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        shouldShowFollowGuide = false;
                        isGuideToFollow = false;
                        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "first_follow_guide", false);
                        int hasShowedTimes = SharedPreferenceManager.ReadIntPreferences("living_preference", "today_has_showed_times", 0);
                        SharedPreferenceManager.WriteIntPreferences("living_preference", "today_has_showed_times", hasShowedTimes + 1);
                        DataTrackerManager.getInstance().onEvent("live_living_followguide_show", null);
                        LogManager.d(TAG, "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
    }
}
