/*
 * Shows the daily treasure-box panel of a live room as a dialog fragment. It turns box taps, ad
 * events and share actions into reward requests on a DailyRewardViewModel shared at activity
 * scope. A box tap goes through onBoxClick to the view model, whose prize and treasure LiveData
 * come back into onResponseBoxTask and onLivingTreasureBean; these may queue a delayed
 * reward-video tip through judgeShowAdDialog, showAdWithDelay and showAd. Ad SDK callbacks log
 * their data, and a finished video arms a five-second timer that boxEvent checks when the
 * surprise-box result arrives over EventBus. The isRequestingForClick, isShowingDialog and
 * touchDismissed flags carry state between these paths, and observers, the ad listener and the
 * EventBus registration are set up from onCreate to onActivityCreated and released in
 * onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.SpecialBoxDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.BoxInfoEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResetClickPosForLivingTreasureBean;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.AdTpVideoTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardShareLayout;
import com.dallevex.nimo.livingroom.manager.IAdTpVideoCallBack;
import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.topon.ToponAdManager;
import com.dallevex.nimo.livingroom.topon.loadstrategy.LivingBoxAdAdLoadStrategy;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardSwitch;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.share.utils.ShareConsumer;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareDataTrack;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Instances should come from newInstance so the room parameters live in the fragment arguments.
 * The view fields below are bound by ButterKnife in onCreateView and are only usable between that
 * bind and the unbind in onDestroyView.
 */
public class DailyRewardFragmentDialog extends DialogFragment {
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = "DailyRewardFragmentDialog";
    @BindView(R.id.daily_reward_layout)
    DailyRewardLayout dailyRewardLayout;
    @BindView(R.id.daily_reward_share_layout)
    DailyRewardShareLayout dailyRewardShareLayout;

    @BindView(R.id.ad_tp_video_tips)
    AdTpVideoTipsLayout adTpVideoTipsLayout;
    /**
     * Full-area touch layer under the panel; in portrait vertical rooms its first touch plays the
     * reward animation and then closes the dialog, see onRewardTouch.
     */
    @BindView(R.id.view_reward_touch)
    View  view_reward_touch;//底层点击层

    /**
     * Read from the "isLand" argument; it picks the dialog style, the landscape window layout in
     * onStart, the share panel height and the "horizontal" status in tracking maps.
     */
    private boolean isLand;// 是否横屏直播间
    /**
     * Compared with 1 for the vertical layout and with 2 for the show status; any other value
     * counts as neither, so tracking falls back to "game" and the non-vertical window height.
     */
    private int roomType;
    /**
     * Panel height in pixels, computed once in onCreate as the screen height minus the height of a
     * 16:9 area as wide as the screen; reused for the portrait window, the panel and the share
     * panel.
     */
    private int dailyRewardHeight;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The three observers are kept in fields so onDestroyView can remove exactly the instances
     * that onActivityCreated added.
     */
    private Observer<BoxTaskPrizeBean> prizeObserver;
    private Observer<LivingTreasureBean> treasureObserver;
    private Observer<Long> countDownObserver;

    /**
     * Created in onCreate only when an activity is attached; handleShareClick prefers its content
     * when ready and otherwise falls back to the ShareUtil default texts.
     */
    private ShareContentBuilder shareContentBuilder;


    /**
     * Obtained from the activity scope, so its LiveData and state are shared with the activity and
     * outlive this dialog between openings.
     */
    private DailyRewardViewModel dailyRewardViewModel;
    /**
     * Built in onCreateView and handed to adTpVideoTipsLayout in showAd, which routes tip events
     * back here.
     */
    private IAdTpVideoCallBack adTpVideoCallBack;
    /**
     * Registered with the living-box ad strategy under key 2 in onCreateView and removed under the
     * same key in onDestroyView.
     */
    private IAdTpVideoForSdkCallBack adTpVideoForSdkCallBack;
    private FansViewModel fansViewModel;
    private long roomId;
    /**
     * True while the coin guide dialog is open; showAdWithDelay drops a pending ad tip while it is
     * set, and either guide button clears it.
     */
    private boolean isShowingDialog = false;
    /**
     * Set when a normal box prize request starts in onBoxClick. While true, further box taps are
     * ignored, and the next treasure update may lead to an ad tip. Every exit of judgeShowAdDialog
     * that shows nothing clears it, as do showAdWithDelay and showAd.
     */
    private boolean isRequestingForClick = false;
    /**
     * Makes the touch layer dismiss only once per view, since the dismissal waits for an
     * animation; cleared again whenever a new view is created.
     */
    private boolean touchDismissed = false;
    /**
     * Box whose double-reward share panel is open. Every branch of handleShareClick reads its ids
     * to request the prize, so it must be set before the share panel calls back.
     */
    private BoxTaskUserInfo selectedBoxInfo;//点击宝箱时对应的
    /**
     * Position of the box that opened the share panel, sent as "position" in the share and close
     * tracking maps.
     */
    private int clickedPosition;//点击的位置
    /**
     * Position of the latest box tap, stored at the start of onBoxClick.
     */
    private int clickPosition;//当前正在点击处理的宝箱位置

    /**
     * Five-second window started when a reward video finishes; boxEvent checks whether it is still
     * running to decide whether to show a toast.
     */
    Disposable rewardResultTimer;

    /**
     * Packs the room parameters into the fragment arguments so onCreate can read them back, also
     * when the framework re-creates the fragment.
     */
    public static DailyRewardFragmentDialog newInstance(long roomId, long anchorId, boolean landMode, int roomType) {
        DailyRewardFragmentDialog fragment = new DailyRewardFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("isLand", landMode);
        bundle.putInt("roomType", roomType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            isLand = arguments.getBoolean("isLand");
            roomType = arguments.getInt("roomType");
        }
        // Landscape rooms use a full-screen style; the actual window size, gravity and dim are
        // applied later in onStart.
        setStyle(STYLE_NORMAL, isLand ? R.style.Dialog_FullScreen : R.style.Dialog_DatePicker);
        // Pairs with unregisterSafely in onDestroyView; while registered, setDailyRewardLayout and
        // boxEvent receive events on the main thread.
        EventBusManager.registerSafely(this);

        // Everything that needs the activity is created inside this check. onCreateView,
        // onActivityCreated and onDestroyView use dailyRewardViewModel directly, so they rely on
        // it having been set here.
        if (getActivity() != null) {
            shareContentBuilder = new ShareContentBuilder(requireActivity(), 5);
            dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            // The badge response decides whether the fan-gift entry is shown. It appears only for
            // a non-null response whose current-room badge status is not -1, for a logged-in user,
            // and when no badge in the list has status 1; a null list passes. The observation is
            // owned by this fragment and ends when it is destroyed.
            fansViewModel.badgeListData.observe(this, new Observer<GetBadgeInfoListRsp>() {
                @Override
                public void onChanged(GetBadgeInfoListRsp rsp) {
                    if (rsp == null) {
                        return;
                    }
                    // 查询本场是否有徽章，隐藏按钮
                    if (rsp.currentRoomBadgeStatus == -1) {
                        return;
                    }

                    if (!UserMgr.getInstance().hasUserInfo())
                        return;

                    // 有状态为1的徽章时不展示
                    ArrayList<BadgeInfoView> badgeList = rsp.badgeList;
                    if (badgeList != null) {
                        for (BadgeInfoView badgeInfoView : badgeList) {
                            if (badgeInfoView.badgeStatus == 1) {
                                return;
                            }
                        }
                    }

                    // In a live-room activity the tap forces the fans data to refresh, opens the
                    // fans club dialog and closes this panel; in any other activity the tap does
                    // nothing.
                    dailyRewardLayout.showFanGiftLayout(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //直播间才跳转
                            if (getActivity() instanceof LivingRoomActivity) {
                                if (fansViewModel != null) {
                                    fansViewModel.forceRefresh = true;
                                }
                                ((LivingRoomActivity) getActivity()).showFansClubDialog();
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            });
        }
        // 屏幕高度减去16:9视频区域高度
        dailyRewardHeight = (int) (DensityUtil.getScreenHeight(CommonApplication.getContext()) - DensityUtil.getScreenWidth(CommonApplication.getContext()) / 1.7777F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before any bound view field is used; everything below in this
        // method relies on that.
        View view = inflater.inflate(R.layout.dg_fm_daily_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        dailyRewardLayout.setLand(isLand);
        // Cleared for each new view so a re-created view can dismiss by touch again.
        touchDismissed = false;
        // The listener returns what onRewardTouch returns, which decides whether the touch is
        // consumed or passed on.
        view_reward_touch.setOnTouchListener((view1, motionEvent) -> onRewardTouch(view1, motionEvent));
        dailyRewardLayout.setOnClickListener(view1 -> onLayoutClick(view1));

        // In portrait vertical rooms the panel is given the height below the 16:9 video;
        // inflateLayout receives the same flag so the layout it inflates matches that height.
        if (isPortraitVertical()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dailyRewardLayout.getLayoutParams();
            layoutParams.height = dailyRewardHeight;
            dailyRewardLayout.setLayoutParams(layoutParams);
        }
        dailyRewardLayout.inflateLayout(isPortraitVertical());


        // Callbacks from the reward-video tip layout; only skip, play and error do any work, the
        // start, pause and end callbacks are empty.
        adTpVideoCallBack = new IAdTpVideoCallBack() {
            @Override
            public void onAdSkip(int i, BoxTaskUserInfo boxTaskUserInfo) {
                // A skip is tracked only when the tip carried a box. "from" is the position as
                // text; "status" is "horizontal" or "vertical" for room type index 1 and "show"
                // for any other index.
                if (boxTaskUserInfo != null) {
                    DataTrackerManager.getInstance().track("live_coingain_click", null);
                    Map<String, String> map = new HashMap<>();
                    String from = "" + i;
                    String status = LivingRoomManager.getInstance().getRoomTypeIndex() == 1
                            ? (isLand ? "horizontal" : "vertical")
                            : "show";
                    map.put("from", from);
                    map.put("status", status);
                    DataTrackerManager.getInstance().track("usr/click/giveupads", map);
                }
            }

            @Override
            public void onAdStart(int i, BoxTaskUserInfo boxTaskUserInfo) {

            }

            @Override
            public void onAdPlay(int i, BoxTaskUserInfo boxTaskUserInfo) {
                // The toast and click tracking happen only while the panel is still bound, since
                // the tip can report after the view is gone.
                if (boxTaskUserInfo != null && dailyRewardLayout != null) {
                    ToastUtil.showTextToast(getResources().getString(R.string.ads_rewards_toast), Toast.LENGTH_SHORT);
                    DataTrackerManager.getInstance().track("live_coingain_click",null);

                }
            }

            @Override
            public void onAdPause(int i, BoxTaskUserInfo boxTaskUserInfo) {

            }

            @Override
            public void onAdEnd(int i, BoxTaskUserInfo boxTaskUserInfo) {

            }

            // Maps the failed tip's box position to a scenario name and asks ToponAdManager to
            // show the living-box placement for it. Positions 1 to 4 and 6 are handled; any other
            // value, such as 5 or 0, is logged as unsupported and dropped. For example position 3
            // gives "userBox3".
            @Override
            public void onAdError(int position) {
                String userBox = null;
                if(position == 1){
                    userBox = "userBox1";
                }else if(position == 2){
                    userBox = "userBox2";
                }else if(position == 3){
                    userBox = "userBox3";
                }else if(position == 4){
                    userBox = "userBox4";
                }else if(position == 6){
                    userBox = "userBox6";
                }else{
                    LogUtil.errorFormat(TAG,"not support position[%s]",position);
                    return;
                }
                LogUtil.infoFormat(TAG,"DailyRewardFragmentDialog position=%s, scenarioId=%s",position,userBox);
                ToponAdManager.getInstance().showAd(
                        getActivity(),
                        ToponAdManager.getInstance().getLivingBoxStrategy().getPlacementId(),
                        userBox,
                        1,
                        new Function0<Unit>() {
                            // The first callback hides the tip layout if it is still visible; the
                            // second does nothing. Both return null where a Unit result is
                            // expected.
                            @Override
                            public Unit invoke() {
                                if (adTpVideoTipsLayout != null && adTpVideoTipsLayout.getVisibility() == View.VISIBLE) {
                                    adTpVideoTipsLayout.setShown(false);
                                }
                                return null;
                            }
                        },
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }
                );
            }
        };

        // Listener for the ad SDK. Each method builds the same log line from the placement,
        // scenario and ad source, and only onAdPlayFinished changes any state.
        adTpVideoForSdkCallBack = new IAdTpVideoForSdkCallBack()
        {
            @Override
            public void onAdLoaded(String from, String placementId, String s2, TPAdInfo tpAdInfo) {
                // Falls back to the text "null" when the ad info, its custom show data or the
                // "user_id" entry is missing; the same lookup is repeated in each callback below.
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdVideoEnd from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+s2+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }
            @Override
            public void onAdLoadFailed(String from, String placementId, String scenarioId, TPAdError tpAdError) {
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdFailed from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", error: "+(tpAdError!=null?("errorCode: "+tpAdError.getErrorCode()+", errorMsg: "+tpAdError.getErrorMsg()):"null"));
            }

            @Override
            public void onAdShown(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdVideoStart from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }

            @Override
            public void onAdPlayStarted(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdClicked from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }

            @Override
            public void onAdShowFailed(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo, TPAdError tpAdError) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdVideoError from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", error: "+(tpAdError!=null?("errorCode: "+tpAdError.getErrorCode()+", errorMsg: "+tpAdError.getErrorMsg()):"null"));
            }

            @Override
            public void onAdClicked(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdClosed from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }

            public void onAdImpression(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdImpression from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }

            @Override
            public void onAdPlayFinished(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdReward from: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));

                // Arms the five-second window that boxEvent checks when the surprise-box result
                // event arrives after the video.
                startRewardResultTimer();
            }

            @Override
            public void onAdClosed(String from, String placementId, String scenarioId, TPAdInfo tpAdInfo) {
                String sdk_userId = "null";
                if (tpAdInfo != null && tpAdInfo.customShowData != null
                        && tpAdInfo.customShowData.get("user_id") != null){
                    sdk_userId = tpAdInfo.customShowData.get("user_id").toString();
                }
                LogUtil.info(TAG,"DailyRewardFragmentDialog : onAdLoaded: "+from + "udbUserId: "+
                        UserMgr.getInstance().getUdbUserId()+", sdk userId: "+sdk_userId+", placementId:"+placementId+", scenarioId: "+scenarioId+
                        ", tpAdInfo: "+(tpAdInfo!=null?("adSourceName: "+tpAdInfo.adSourceName+", adSourceId: "+tpAdInfo.adSourceId):"null"));
            }
        };

        ((LivingBoxAdAdLoadStrategy)ToponAdManager.getInstance().getLivingBoxStrategy()).addListener(2, adTpVideoForSdkCallBack);


        touchDismissed = false;

        // The stored surprise box is cleared before the one for roomId is loaded; the
        // observeSpecialBox observer added in onActivityCreated reacts to the result.
        if (dailyRewardViewModel != null) {
            dailyRewardViewModel.clearSpecialBox();
            dailyRewardViewModel.loadSurpriseBox(roomId);
        }
        // Every position box tap is routed to onBoxClick with its position, view and box data.
        dailyRewardLayout.setOnPositionBoxClickListener((pos, boxView, boxTaskUserInfo) -> onBoxClick(pos, boxView, boxTaskUserInfo));

        // Surprise-box tap. Logged-out users get a login event instead. Logged-in users with a
        // valid activity and the daily reward switch on get an ad when the box has remaining ad
        // bonus times; otherwise the plain surprise box is shown. The click is tracked with status
        // "2" only when the activity check or the switch fails, and "1" in every other case,
        // including logged out.
        dailyRewardLayout.setOnAdTpClickListener(new DailyRewardLayout.OnAdTpClickListener() {
            @Override
            public void onAdTpClick(BoxTaskUserInfo boxTaskUserInfo) {
                boolean isLogin = UserMgr.getInstance().hasUserInfo();
                boolean isStatus = true;
                if (isLogin) {
                    FragmentActivity activity = getActivity();
                    boolean isEnable = !CommonViewUtil.isActivityInvalid(activity) && DailyRewardSwitch.INSTANCE.isDailyRewardEnabled();

                    if (isEnable) {
                        //特殊宝箱是否开启 如果开启，再判断当前用户中奖次数
                        boolean hasLeftNum = false;

                        if (boxTaskUserInfo != null && boxTaskUserInfo.tADBonus != null) {
                            // Remaining times come from tADBonus; a null box or null bonus leaves
                            // the count at zero, which shows the plain surprise box instead of an
                            // ad.
                            hasLeftNum = boxTaskUserInfo.tADBonus.iLeftTimes > 0;
                            LogUtil.infoFormat(TAG, "boxTaskUserInfo=%s", boxTaskUserInfo);
                        }

                         if (hasLeftNum) {
                             // With this A/B flag on, the ad video is initialised right before the
                             // show request for the "userBoxSurprise" scenario.
                             if(ABTestManager.getInstance().isToponAdRequestStagLivingClickBox()){
                                 showToponAd();
                             }
                            ToponAdManager.getInstance().showAd(
                                    activity,
                                    ToponAdManager.getInstance().getLivingBoxStrategy().getPlacementId(),
                                    "userBoxSurprise",
                                    1
                            );
                        } else {
                            LogUtil.error(TAG, "special box hasLeftNum is false.");
                            if (dailyRewardLayout != null) {
                                dailyRewardLayout.showSurpriseBox();
                            }
                        }
                    } else {
                        LogUtil.info(TAG, "DailyRewardFragmentDialog click activity null");
                        isStatus = false;
                    }

                } else {
                    LogUtil.info(TAG, "DailyRewardFragmentDialog click onAdTpClick has no login");
                    EventBusManager.postIfHasSubscriber(new RewardToLoginEvent(4030));
                }

                Map<String, String> map = new HashMap<>();
                map.put("status", isStatus ? "1" : "2");
                DataTrackerManager.getInstance().track("usr/click/surprisebox", map);
            }
        });


        // Must run after binding, because it reads and changes the share layout's current layout
        // params.
        setupShareLayout();

        // Page-show tracking runs only when treasure data is already loaded. "status" is "show"
        // for room type index 2 or 3, otherwise "horizontal" or "vertical" by isLand, and "login"
        // is "1" or "0".
        if(dailyRewardViewModel.getTreasureBeanLiveData().getValue() != null){
            Map<String, String> map = new HashMap<>();
            map.put("udbid",""+LivingRoomManager.getInstance().getCurrentAnchorId());
            map.put("receive",""+((LivingTreasureBean) dailyRewardViewModel.getTreasureBeanLiveData().getValue()).chestCount);
            map.put("status",(LivingRoomManager.getInstance().getRoomTypeIndex() == 2 || LivingRoomManager.getInstance().getRoomTypeIndex() == 3) ? "show" : isLand? "horizontal" : "vertical");//直播间状态 横屏 竖屏
            map.put("login",UserMgr.getInstance().hasUserInfo()?"1":"0");
            DataTrackerManager.getInstance().track("sys/pageshow/boxboard",map);
        }

        // Any true value posted on the "dismiss_daily_reward" channel closes this dialog; false is
        // ignored, and the observation follows this fragment's lifecycle.
        NiMoMessageBus.getInstance().getOrCreateObservable("dismiss_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    dismissAllowingStateLoss();
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers are created here and added with the fragment as owner; each forwards its
        // value to a handler method below.
        prizeObserver = boxTaskPrizeBean -> onResponseBoxTask(boxTaskPrizeBean);

        treasureObserver = livingTreasureBean -> onLivingTreasureBean(livingTreasureBean);

        countDownObserver = aLong -> updateCountDown(aLong);

        dailyRewardViewModel.getPrizeEvent().observe(this, prizeObserver);
        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, treasureObserver);
        dailyRewardViewModel.getCountDownMillisLiveData().observe(this, countDownObserver);

        // Surprise-box state from the view model: only a non-null box with the daily reward switch
        // on is shown. Status 2 shows the plain surprise box and any other status shows the ad
        // video layout; a null box or a disabled switch hides the ad layout.
        dailyRewardViewModel.observeSpecialBox().observe(this, new Observer<BoxTaskUserInfo>() {
            @Override
            public void onChanged(BoxTaskUserInfo boxTaskUserInfo) {
                LogUtil.infoFormat(TAG,"惊喜宝箱：收到boxTaskUserInfo[%s]",boxTaskUserInfo);
                boolean isEnable = DailyRewardSwitch.INSTANCE.isDailyRewardEnabled();
                LogUtil.infoFormat(TAG,"specialBoxEnable=%s",isEnable);
                if(boxTaskUserInfo != null && isEnable) {
                    LogUtil.info(TAG, "showAd special state: " + boxTaskUserInfo.iStat);
                    if (dailyRewardLayout != null) {
                        if (boxTaskUserInfo.iStat == 2) {
                            dailyRewardLayout.showSurpriseBox();
                        } else {
                            dailyRewardLayout.showAdTpVideoLayout(boxTaskUserInfo);
                        }

                    }
                }else{ //隐藏层
                    LogUtil.info(TAG, "hide special box layout.");
                    if(dailyRewardLayout != null){
                        dailyRewardLayout.hideAdTpLayout();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal uses the same observer instances stored in onActivityCreated, since LiveData
        // matches observers by instance.
        dailyRewardViewModel.getPrizeEvent().removeObserver(prizeObserver);
        dailyRewardViewModel.getTreasureBeanLiveData().removeObserver(treasureObserver);
        dailyRewardViewModel.getCountDownMillisLiveData().removeObserver(countDownObserver);
        // ButterKnife's unbind clears the bound fields, which is why callbacks that may still
        // arrive test dailyRewardLayout and adTpVideoTipsLayout for null.
        unbinder.unbind();
        // Reset whenever this panel's view is destroyed.
        LivingConstant.isFlagF = false;
        EventBusManager.unregisterSafely(this);

        ((LivingBoxAdAdLoadStrategy)ToponAdManager.getInstance().getLivingBoxStrategy()).removeListener(2);
        // A running reward-result window is cancelled here so its subscription does not outlive
        // the view.
        if(rewardResultTimer != null && !rewardResultTimer.isDisposed()){
            rewardResultTimer.dispose();
        }
    }

    /**
     * Window size is applied here because the dialog window exists by onStart. Landscape: 380 dp
     * wide, full height, anchored bottom-right, or bottom-left for right-to-left locales, with
     * full-screen flags. Portrait: full width at the bottom, full height for vertical rooms and
     * dailyRewardHeight for others.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // A dim amount of zero keeps the live room behind the panel undimmed.
                    lp.dimAmount = 0;// 背景透明度
                    if (isLand) {
                        //rtl
                        if(CommonUtil.isRtlLocale()) {
                            // The gravity constants are added with + rather than OR; LEFT or RIGHT
                            // and BOTTOM use separate bits, so the sum equals the bitwise OR.
                            lp.gravity = Gravity.LEFT + Gravity.BOTTOM;
                        }else{
                            lp.gravity = Gravity.RIGHT + Gravity.BOTTOM;
                        }
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.width = DensityUtil.dip2px(getContext(), 380);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    } else {
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        if(isVerticalLayout()) { //竖屏
                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        }else{//非竖屏
                            lp.height = dailyRewardHeight;
                        }
                    }

                    // The edited attributes only take effect once written back to the window here.
                    window.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This A/B flag decides whether the ad video is initialised as soon as the panel view
        // exists.
        if(ABTestManager.getInstance().isToponAdRequestStagLivingOpenBoxPage()){
            showToponAd();
        }
        // In landscape the window starts non-focusable; once the dialog is shown it becomes
        // focusable again and is switched to immersive full screen with the navigation bar hidden.
        if (isLand && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener(dialog1 -> {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                });
            }
        }
    }

    /**
     * Resets the click position on the shared treasure bean to -1 when the reset event arrives;
     * nothing happens if no treasure data is loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDailyRewardLayout(ResetClickPosForLivingTreasureBean event) {
        if(dailyRewardViewModel!=null) {
            LivingTreasureBean livingTreasureBean = (LivingTreasureBean) dailyRewardViewModel.getTreasureBeanLiveData().getValue();
            if (livingTreasureBean != null) {
                livingTreasureBean.setClickPos(-1);
            }
        }
    }

    /**
     * Room type 1 is the vertical layout; it also picks the default share text in handleShareClick
     * and the "vertical" tracking status.
     */
    private boolean isVerticalLayout() {
        return roomType == 1;
    }


    /**
     * 竖屏
     * @return
     */
    private boolean isPortraitVertical() {
        // True only for a non-landscape room of type 1; this gates the fixed panel height in
        // onCreateView and the touch dismissal.
        return !isLand && isVerticalLayout();
    }

    private boolean isShowStatus() {
        // Room type 2 maps to "show" in the room tracking entries and any other type to "game".
        return roomType == 2;
    }

    /**
     * 判断是否需要展示广告弹层
     *
     * @param livingTreasureBean
     */
    private void judgeShowAdDialog(LivingTreasureBean livingTreasureBean){

        LogUtil.info(TAG,"judgeIfShowAdDialog");
        // Only a pending box-prize request can lead to an ad tip; each early exit below clears the
        // flag so the next tap is accepted.
        if(!isRequestingForClick){
            LogUtil.info(TAG,"isRequestingForClick is false, do not show dialog.");
            isRequestingForClick = false;
            return ;
        }

        if(livingTreasureBean == null){
            LogUtil.info(TAG,"livingTreasureBean is null, do not show dialog.");
            isRequestingForClick = false;
            return;
        }

        // The rest runs only while the fragment is attached and its activity is valid.
        if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())){

        // nowPos is 1-based: for nowPos 3 the entry at index 2 is read, and only when the list has
        // at least 3 entries. nowPos 0 or below skips the lookup and leaves hasLeftNum false.
        int nowPos = livingTreasureBean.getNowPos();
        boolean isAdBoxPosEnable = DailyRewardSwitch.INSTANCE.isPositionEnabled(nowPos);
        boolean isTpAdEnable = DailyRewardSwitch.INSTANCE.isFeatureAvailable();
        boolean hasLeftNum = false;
        List<BoxTaskUserInfo> boxTaskUserInfos = livingTreasureBean.getBoxTaskUserInfoList();
        if (boxTaskUserInfos != null && nowPos > 0 && boxTaskUserInfos.size() > nowPos-1) {
            BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfos.get(nowPos-1);
            if(boxTaskUserInfo != null) {
                if (boxTaskUserInfo.tADBonus != null) {
                    if (boxTaskUserInfo.tADBonus.iLeftTimes > 0) {
                        hasLeftNum = true;
                    }
                    LogUtil.infoFormat(TAG, "boxTaskUserInfo=%s", boxTaskUserInfo);
                }
            }
        }
        // All three conditions must hold: the feature is available, this box position is enabled,
        // and the box has at least one remaining ad bonus time.
        boolean shouldShow = isTpAdEnable && isAdBoxPosEnable && hasLeftNum;

        LogUtil.info(TAG,"nowPos: "+nowPos+", isRequestingForClick: "+isRequestingForClick);
        LogUtil.infoFormat(TAG,"isAdBoxPosEnable=%s, isTpAdEnable=%s, hasLeftNum=%s",
                isAdBoxPosEnable,isTpAdEnable, hasLeftNum);
            if(!shouldShow){
                LogUtil.info(TAG,"condition is not match do not show dialog.");
                isRequestingForClick = false;
                return;
            }
            LogUtil.info(TAG,"delay show ad dialog.");
            // The tip is posted one second later on the panel view. The request flag stays set
            // meanwhile, so further box taps are ignored until showAdWithDelay or showAd clears
            // it.
            dailyRewardLayout.postDelayed(() -> showAdWithDelay(nowPos, livingTreasureBean), 1000);
        }else {
            LogUtil.info(TAG, "activity is invalid, do not show dialog.");
            isRequestingForClick = false;
        }
    }

    /**
     * If the coin guide dialog opened during the delay, the tip is dropped and the request flag
     * cleared; otherwise showAd clears the flag and shows the tip.
     */
    private void showAdWithDelay(int nowPos, LivingTreasureBean livingTreasureBean) {
        LogUtil.info(TAG, "showAd isShowingDialog : " + isShowingDialog);

        if (!isShowingDialog) {
            showAd(nowPos, livingTreasureBean);
        }else{
            isRequestingForClick = false;
        }
    }

    /**
     * Countdown ticks are drawn together with the current countdown index from the treasure bean;
     * ticks that arrive before any treasure data, or after the view is unbound, are dropped.
     */
    private void updateCountDown(Long millis) {
        if (dailyRewardLayout != null) {
            LivingTreasureBean livingTreasureBean = (LivingTreasureBean) dailyRewardViewModel.getTreasureBeanLiveData().getValue();
            if(livingTreasureBean != null) {
                dailyRewardLayout.updateCountDown(millis,livingTreasureBean.getCurrentCountDownIndex());
            }
        }
    }

    /**
     * The layout is rebound on every treasure update, but the ad-tip check only follows an update
     * that arrives while a box-prize request is pending.
     */
    private void onLivingTreasureBean(LivingTreasureBean livingTreasureBean) {
        if (dailyRewardLayout != null) {
            LogUtil.info(TAG, "onLivingTreasureBean: dailyRewardLayout setData");
            dailyRewardLayout.bindTreasure(livingTreasureBean, dailyRewardViewModel);
            if (!isRequestingForClick) {
                LogUtil.info(TAG, "isRequestingForClick is false, return!");
                return;
            }
            judgeShowAdDialog(livingTreasureBean);
        }
    }

    /**
     * Consumes the touch only for the first touch in a portrait vertical room: the reward
     * animation plays and its end listener dismisses the dialog. Every other touch returns false
     * and passes through to views underneath.
     */
    private boolean onRewardTouch(View view, MotionEvent motionEvent) {
        if (isPortraitVertical() && !touchDismissed) {
            touchDismissed = true;
            showWithAnimation(() ->{
                dismissAllowingStateLoss();
            });
            return true;
        }
        return false;
    }

    private static void onLayoutClick(View view) {
    }

    /**
     * Three cases by box state. Position 5 with status 1 and prize type 1 opens the double-reward
     * share panel; any other box with status 1 requests its prize directly; everything else,
     * including a null box, is only logged.
     */
    private void onBoxClick(int pos, View view, BoxTaskUserInfo boxTaskUserInfo) {
        clickPosition = pos;
        LogUtil.info(TAG, "位置宝箱点击回调-onBoxClick: pos="+pos);

        if (pos == 5 && boxTaskUserInfo != null && boxTaskUserInfo.iStat == 1 && boxTaskUserInfo.iPrizeType == 1) {
            //进度为5,而且宝箱已经开启,翻倍宝箱特殊处理
            dailyRewardShareLayout.setBoxTaskUserInfo(boxTaskUserInfo);
            // Kept for handleShareClick, which requests this box's prize when the share flow or
            // close ends.
            selectedBoxInfo = boxTaskUserInfo; //缓存成员变量
            dailyRewardShareLayout.setVisibility(View.VISIBLE);
            clickedPosition = pos;
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + pos);
            // Status is "horizontal" in landscape, otherwise "vertical" for room type 1, otherwise
            // "show".
            map.put("status", isLand ? "horizontal" : isVerticalLayout() ? "vertical" : "show");//直播间状态 横屏 竖屏
            DataTrackerManager.getInstance().track("sys/show/double_rewards_popup", map);

            ShareDataTrack.reportMenuShow(roomId, "doublereward", getUserIdString(), "");

        } else if (boxTaskUserInfo != null && boxTaskUserInfo.iStat == 1 ) {//非翻倍宝箱,点击宝箱后获得积分等的逻辑

            // A second tap while a request is pending is ignored; the flag is cleared later
            // through the treasure update path.
            if (isRequestingForClick) {
                LogUtil.warn(TAG, "ignore, isRequestingForClick is true maybe double click?");
                return;
            }
            isRequestingForClick = true;

            // 普通宝箱
            dailyRewardViewModel.getBoxTaskPrize(boxTaskUserInfo.iBoxId, boxTaskUserInfo.iPos,
                pos,
                boxTaskUserInfo.iItemType,
                boxTaskUserInfo.iItemCount,
                isLand, 0);
            // Box id 4 is tracked with the room status map; every other id uses the plain click
            // event without parameters.
            if(boxTaskUserInfo.iBoxId == 4) {
                DataTrackerManager.getInstance().track("live_coincomment_click",getRoomStatusMap());
            }else{
                DataTrackerManager.getInstance().track("live_coingain_click",null);
            }
        } else {
            LogUtil.warn(TAG,"unKnow status.");
        }
    }

    private void startRewardResultTimer() {
        // Any earlier window is disposed first so only one is live at a time.
        if(rewardResultTimer != null && !rewardResultTimer.isDisposed()){
            rewardResultTimer.dispose();
        }
        // Emits once after five seconds, timed on an IO scheduler and delivered on the main
        // thread; the emission does nothing, so only whether the subscription is still undisposed
        // matters. Errors are logged.
        rewardResultTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        LogUtil.error(TAG,"startRewardResultTimer error: "+throwable);
                    }
                });
    }

    /**
     * Hides the share panel at first, applies the orientation, builds its views and wires its
     * callback, which fires both for share targets and for closing.
     */
    private void setupShareLayout() {
        dailyRewardShareLayout.setVisibility(View.GONE);
        dailyRewardShareLayout.setLand(isLand);
        dailyRewardShareLayout.setupViews();

        dailyRewardShareLayout.setOtherListerner(new DailyRewardShareLayout.ShareToOtherListerner() {
            @Override
            public void onShare(int shareType) {//分享+关闭（这2个操作都会走到这里）
                handleShareClick(shareType);
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dailyRewardShareLayout.getLayoutParams();
        if (isLand) {
            // Landscape height is the screen width minus 77 dp; portrait height is
            // dailyRewardHeight minus 92 dp, for example 1732 - 276 = 1456 pixels at a density of
            // 3.
            layoutParams.height = (DensityUtil.getScreenWidth(CommonApplication.getContext()) - DensityUtil.dip2px(getContext(), 77));
        } else {
            layoutParams.height = (dailyRewardHeight - DensityUtil.dip2px(getContext(), 92));
        }
        dailyRewardShareLayout.setLayoutParams(layoutParams);
    }


    /**
     * 分享或关闭翻倍宝箱弹层，-1 为关闭
     *
     * @param shareType
     */
    private void handleShareClick(int shareType) {
        // -1 means close and is not reported as an icon click; share types are reported one
        // higher, so type 3 is sent as "4".
        if (shareType != -1) {
            ShareDataTrack.reportIconClick(roomId, "doublereward", String.valueOf(shareType + 1), getUserIdString());
        }
        // The URL is the room base URL followed by the current room id held by LivingRoomManager.
        String shareUrl = LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId();
        String builtShareMsg;
        if (isVerticalLayout()) {
            builtShareMsg = ShareUtil.getDefaultShareContent();
        } else {
            builtShareMsg = ShareUtil.getLiveRoomShareContent();
        }

        String shareContent;
        // Ready builder content takes precedence over the default text chosen above.
        if (shareContentBuilder.isContentReady()) {
            shareContent = shareContentBuilder.getContent();
        } else {
            shareContent = builtShareMsg;
        }

        // Result handler shared by share types 2, 3 and 4: a successful share requests the stored
        // box's prize with a last argument of 1 and a failed one with 0, so the prize is requested
        // either way; the outcome is reported as true or false.
        ShareConsumer transfer = new ShareConsumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                LogUtil.debugFormat("dq-pick-me", "performClick share =%s", result);
                //分享成功
                if (result) {
                    dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                        selectedBoxInfo.iPos,
                        selectedBoxInfo.iItemType,
                        selectedBoxInfo.iItemCount,
                        isLand, 1);

                    ShareDataTrack.reportIconResult(roomId, "doublereward", getUserIdString(),String.valueOf(shareType + 1),true);

                }//分享失败
                else {
                    dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                        selectedBoxInfo.iPos,
                        selectedBoxInfo.iItemType,
                        selectedBoxInfo.iItemCount,
                        isLand, 0);

                    ShareDataTrack.reportIconResult(roomId, "doublereward", getUserIdString(),String.valueOf(shareType + 1),false);

                }
            }
        };
        // Share type 0 has its own status callback: success requests the prize with 1 and tracks
        // "success", while error and cancel request it with 0 and track "fail". A share type
        // matching no branch, such as 1, does nothing beyond the click report above.
        if(shareType == 0) { //FB
            ShareUtil.shareToFacebook(getActivity(),
                shareUrl,
                null,
                "",
                new ShareUtil.ShareStatusCallBack() {
                    @Override
                    public void onSuccess() {
                        dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                            selectedBoxInfo.iPos,
                            selectedBoxInfo.iItemType,
                            selectedBoxInfo.iItemCount,
                            isLand, 1);

                        Map<String, String> map = new HashMap<>();
                        map.put("position", "" + clickedPosition);
                        map.put("platform", "facebook");
                        map.put("result", "success");
                        map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
                        DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);

                        ShareDataTrack.reportIconResult(roomId, "doublereward", getUserIdString(),String.valueOf(shareType + 1),true);


                    }

                    @Override
                    public void onError() {
                        dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                            selectedBoxInfo.iPos,
                            selectedBoxInfo.iItemType,
                            selectedBoxInfo.iItemCount,
                            isLand, 0);
                        Map<String, String> map = new HashMap<>();
                        map.put("position", "" + clickedPosition);
                        map.put("platform", "facebook");
                        map.put("result", "fail");
                        map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
                        DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);
                        ShareDataTrack.reportIconResult(roomId, "doublereward", getUserIdString(),String.valueOf(shareType + 1),false);

                    }

                    @Override
                    public void onCancel() {
                        dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                            selectedBoxInfo.iPos,
                            selectedBoxInfo.iItemType,
                            selectedBoxInfo.iItemCount,
                            isLand, 0);
                        Map<String, String> map = new HashMap<>();
                        map.put("position", "" + clickedPosition);
                        map.put("platform", "facebook");
                        map.put("result", "fail");
                        map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
                        DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);
                        ShareDataTrack.reportIconResult(roomId, "doublereward", getUserIdString(),String.valueOf(shareType + 1),false);

                    }
                },
                false,
                14,
                "",
                "0",
                null
        );


        }else if (shareType == 3) { //WhatsApp
            ShareUtil.shareToWhatsApp(
                getActivity(),
                shareContent,
                null,
                shareUrl,
                false,
                transfer,
                14,
                "",
                "0",
                null
            );

            // For types 3 and 2 the click is tracked right after the share starts, without a
            // result field; the outcome is reported later by the transfer handler.
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + clickedPosition);
            map.put("platform", "whatsapp");
            map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
            DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);

        } else if (shareType == 2) { //Messenger
            ShareUtil.shareToMessenger(
                getActivity(),
                shareContent,
                shareUrl,
                false,
                transfer,
                14,
                "",
                "0",
                null
            );

            Map<String, String> map = new HashMap<>();
            map.put("position", "" + clickedPosition);
            map.put("platform", "messenger");
            map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
            DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);

        }else if(shareType == 4){ //discord
            // Type 4 tracks the click before starting the share, and its outcome also goes through
            // the transfer handler.
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + clickedPosition);
            map.put("platform", "discord");
            map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
            DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_share", map);
            ShareUtil.shareToDiscord(getActivity(),
                shareContent,
                shareUrl,
                null,
                false,
                transfer,
                14,
                "",
                "0",
                null);

        }
        else if (shareType == -1) {
            //关闭
            dailyRewardViewModel.getBoxTaskPrizeAtPos(selectedBoxInfo.iBoxId,
                selectedBoxInfo.iPos,
                selectedBoxInfo.iItemType,
                selectedBoxInfo.iItemCount,
                isLand, 0);
            // The close path requests the prize just above with 0, the same value a failed share
            // uses, and then tracks the close with the clicked position.
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + clickedPosition);
            map.put("status",(isLand? "horizontal" : isVerticalLayout()? "vertical" : "show"));
            DataTrackerManager.getInstance().track("usr/click/double_rewards_popup_close", map);

        }
    }

    /**
     * True only when the coin balance is at least 1000 and the guide has not been shown before;
     * for example 999 coins gives false, while 1000 coins with the preference unset gives true.
     */
    private boolean shouldShowCoinDialog() {
        long balance = BalanceManager.getInstance().getCoin();
        boolean shown = SharedPreferenceManager.getBoolean("living_preference", "coin_dialog_shown", Boolean.FALSE);

        return balance >= 1000L && !shown;
    }

    /**
     * Raw map with only the "room" entry, used as tracking parameters.
     */
    public Map getRoomStatusMap() {
        Map map = new HashMap<>();
        map.put("room", isShowStatus() ? "show" : "game");
        return map;
    }

    /**
     * Adds the same "room" entry to a map the caller already holds.
     */
    private void putRoomStatusEntry(HashMap map) {
        map.put("room", isShowStatus() ? "show" : "game");
    }

    /**
     * Clears the request flag first, so every call ends the pending request even when nothing is
     * shown. With nowPos 2 the entry at index 1 is bound to the tip; the tip is set shown even
     * when no entry could be bound.
     */
    private void showAd(int nowPos, LivingTreasureBean livingTreasureBean) {
        isRequestingForClick = false;
            if (livingTreasureBean != null && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                int size = nowPos - 1;
                LogUtil.info(TAG,"DailyRewardFragmentDialog showAd size:" + size);
                if(livingTreasureBean.getBoxTaskUserInfoList() != null && livingTreasureBean.getBoxTaskUserInfoList().size() > size){
                    BoxTaskUserInfo boxTaskUserInfo = livingTreasureBean.getBoxTaskUserInfoList().get(size);
                    if(boxTaskUserInfo != null){
                        adTpVideoTipsLayout.bindData(nowPos, boxTaskUserInfo, isLand, adTpVideoCallBack);
                    }
                }

                adTpVideoTipsLayout.setShown(true);
                if(ABTestManager.getInstance().isToponAdRequestStagLivingClickBox()){
                    showToponAd();
                }
                // Tracked once per tip shown.
                DataTrackerManager.getInstance().track("live_coingain_click",null);
            }

    }

    private void showCoinGuideDialog() {
        // The guide shows only once, as recorded in the "coin_dialog_shown" preference; the
        // preference is written as soon as the dialog is shown, not when a button is tapped.
        if (shouldShowCoinDialog() && !CommonViewUtil.isActivityInvalid(getActivity())) {
            HashMap<String, String> resultMap = new HashMap<>();

            isShowingDialog = true;
            // A visible ad tip is hidden, and isShowingDialog stops showAdWithDelay from showing
            // another until a guide button is pressed.
            if (adTpVideoTipsLayout != null && adTpVideoTipsLayout.getVisibility() == View.VISIBLE) {
                adTpVideoTipsLayout.setShown(false);
            }
            new CommonImageDialog(getActivity())
                    .setPlaceholderRes(R.drawable.congratulations_have_coin)
                    .setPositiveText(ResourceUtils.getString2(R.string.live_coingain_guideyes))
                    .setNegativeText(ResourceUtils.getString2(R.string.live_coingain_guideno))
                    .setTitleText(ResourceUtils.getString2(R.string.live_coingain_guidetitle))
                    .setSubTitle(ResourceUtils.getString2(R.string.live_coingain_guidecontent_title))
                    .setMessage(ResourceUtils.getString2(R.string.live_coingain_guidecontent))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        // Positive button: posts event 5001 with value 0, tracks result "1" and
                        // also closes this panel. The negative button only tracks "2" and leaves
                        // the panel open; both clear isShowingDialog.
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();

                            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(0)));

                            resultMap.put("result", "1");
                            putRoomStatusEntry(resultMap);

                            DataTrackerManager.getInstance().track("live_coinguide_click", resultMap);

                            dismiss();

                            isShowingDialog = false;


                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();

                            resultMap.put("result", "2");
                            putRoomStatusEntry(resultMap);

                            DataTrackerManager.getInstance().track("live_coinguide_click", resultMap);

                            isShowingDialog = false;
                        }
                    })
                    .setCanceledOnTouchOutsideChained(false)
                    .show();

            SharedPreferenceManager.putBoolean("living_preference", "coin_dialog_shown", Boolean.TRUE);
            DataTrackerManager.getInstance().track("live_coinguide_show", getRoomStatusMap());
        }
    }

    private void showSpecialBoxDialog(GetBoxTaskPrizeRsp data) {
        // Shows the special box only when the activity is valid, the response list has exactly 6
        // entries and the fourth entry, at index 3, has a non-empty name.
        if (CommonViewUtil.isActivityInvalid(getActivity())
                || data.getVBoxList() == null) {
            return;
        }

        if (data.getVBoxList().size() != 6) {
            return;
        }

        BoxTaskUserInfo specialBox = data.getVBoxList().get(3);

        if (TextUtils.isEmpty(specialBox.sName)) {
            return;
        }
        SpecialBoxDialog dialog = new SpecialBoxDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The code and icon are set after show(), on the dialog that is already displayed.
        dialog.show();
        dialog.setCode(specialBox.sName);
        dialog.loadImage(specialBox.sIcon);

        HashMap<String, String> clickMap = new HashMap<>(1);
        clickMap.put("from", String.valueOf(roomId));
        DataTrackerManager.getInstance().track("live_specialcoin_guideshow", clickMap);
    }

    /**
     * Tracks the special-box outcome with the room id as "from".
     */
    private void reportSpecialCoinGain(String result) {
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("from", String.valueOf(roomId));
        clickMap.put("result", result);
        DataTrackerManager.getInstance().track("live_specialcoin_gain", clickMap);
    }

    // 处理开宝箱请求结果
    private void onResponseBoxTask(BoxTaskPrizeBean boxTaskPrizeBean) {
        LogUtil.info(TAG, "OnResponseBoxTask: ");

        // Treasure data is read first because both the failure path and the coin count report use
        // it.
        LivingTreasureBean livingTreasureBean = (LivingTreasureBean) dailyRewardViewModel.getTreasureBeanLiveData().getValue();

        GetBoxTaskPrizeRsp boxTaskPrizeRsp = boxTaskPrizeBean != null ? boxTaskPrizeBean.getBoxTaskPrizeRsp : null;
        // A null bean or a bean without a response counts as a failure: the coin gain is reported
        // with 0.
        if (boxTaskPrizeRsp == null) {
            reportCoinGainResult(0, "live_coingain_get");

            if (dailyRewardViewModel.getPrizeEvent().getValue() != null
                && livingTreasureBean != null
                && livingTreasureBean.hasSpecialBox
                && boxTaskPrizeBean != null && boxTaskPrizeBean.position == 4) {
                // The special-box failure is reported only when a prize event exists, the treasure
                // data has a special box, and the request came from position 4.
                reportSpecialCoinGain("fail");
            }
            return;
        }

        LogUtil.infoFormat(TAG,"OnResponseBoxTask iItemType=%s",boxTaskPrizeRsp.iItemType);
        // While the feature is available only gift prizes of item type 1005 are handled, and the
        // method returns before the special-box and coin paths. Example: position 2 reads index 1
        // when the list has at least 2 entries; an unknown gift id shows no toast.
        if(DailyRewardSwitch.INSTANCE.isFeatureAvailable()) {
            if (boxTaskPrizeRsp.iItemType == 1005) {
                int pos = boxTaskPrizeBean.position;
                int posIndex = pos - 1;
                if (boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() >= pos) {
                    BoxTaskUserInfo boxTaskUserInfo = boxTaskPrizeRsp.getVBoxList().get(posIndex);
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.getIBackpackGiftId());
                    if (giftItem != null) {
                        ToastUtil.showShortTextAlias(String.format(ResourceUtils.getString2(R.string.coinbox_giift_receive), giftItem.sGiftName));
                        SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", Boolean.TRUE);//添加礼物显示的红点标记
                    }
                }
            }
            return;
        }

        // 是特殊宝箱
        if (boxTaskPrizeRsp.iItemType == 1004
            && boxTaskPrizeBean.position == 4) {

            // 展示特殊宝箱结果弹窗
            showSpecialBoxDialog(boxTaskPrizeRsp);

            reportSpecialCoinGain("success");

            return;
        }


        // Same gift handling as above, reached when the feature is unavailable.
        if (boxTaskPrizeRsp.iItemType == 1005) {
            int pos = boxTaskPrizeBean.position;
            int posIndex = pos - 1;
            if(boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() >= pos) {
                BoxTaskUserInfo boxTaskUserInfo = boxTaskPrizeRsp.getVBoxList().get(posIndex);
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.getIBackpackGiftId());
                if (giftItem != null) {
                    ToastUtil.showShortTextAlias(String.format(ResourceUtils.getString2(R.string.coinbox_giift_receive), giftItem.sGiftName));
                    SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", Boolean.TRUE);//添加礼物显示的红点标记
                }
            }
            return;
        }

        // Every remaining result is coins: a toast with iCount, the local balance is increased by
        // it, and the coin guide may show.
        ToastUtil.showShortTextAlias(String.format(
            ResourceUtils.getString2(R.string.live_coingain_gainsuccess),
                boxTaskPrizeRsp.iCount));
        BalanceManager.getInstance().addCoin(boxTaskPrizeRsp.iCount);

        showCoinGuideDialog();

        //点击获得的钱币上报
        if (livingTreasureBean != null) {
            // The pre-increment updates the bean's count before reporting, so an opened count of 2
            // is stored and reported as 3.
            reportCoinGainResult(++livingTreasureBean.openedCount, "live_coingain_get");
        }
    }

    /**
     * Sends the count as "result" together with the room entry under the given event code.
     */
    private void reportCoinGainResult(int openedCount, String client_code) {
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("result", String.valueOf(openedCount));
        clickMap.put("room", isShowStatus() ? "show" : "game");
        DataTrackerManager.getInstance().track(client_code, clickMap);
    }

    /**
     * Empty string when no user is logged in.
     */
    private String getUserIdString() {

        String result = "";
        if (UserMgr.getInstance().hasUserInfo()) {
            result = String.valueOf(UserMgr.getInstance().getUserId());
        }

        return result;
    }



    /**
     * Box updates from the ad flow: type 1 replaces the box at its position in the layout, type 4
     * is the surprise box, and any other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void boxEvent(BoxInfoEvent boxInfoEvent) {
        LogUtil.info(TAG,"DailyRewardFragmentDialog boxInfoEvent");
        if (boxInfoEvent != null) {
            BoxTaskUserInfo boxTaskUserInfo = boxInfoEvent.getBoxTaskUserInfo();
            if (null != boxTaskUserInfo) {
                LogUtil.info(TAG,"boxTaskUserInfo.iType="+boxTaskUserInfo.iType);
                if (boxTaskUserInfo.iType == 1) {
                    LogUtil.info(TAG,"DailyRewardFragmentDialog event normal");
                    if (dailyRewardLayout != null) {
                        LogUtil.infoFormat(TAG,"DailyRewardFragmentDialog update data pos=%s, info=%s",boxTaskUserInfo.iPos, boxTaskUserInfo);
                        dailyRewardLayout.setBoxInfoFromAd(boxTaskUserInfo.iPos, boxTaskUserInfo);
                    }
                } else if (boxTaskUserInfo.iType == 4) {//惊喜宝箱
                    LogUtil.info(TAG, "DailyRewardFragmentDialog event surprise iStat: " + boxTaskUserInfo.iStat);
                    // If the five-second window from onAdPlayFinished is still running it is
                    // cancelled without a toast; otherwise the toast is shown, which happens when
                    // the event arrives later than five seconds after the video or with no
                    // finished video.
                    if(rewardResultTimer != null && !rewardResultTimer.isDisposed()) {
                        rewardResultTimer.dispose();
                    }else{
                        ToastUtil.showTextToast(ResourceUtils.getString2(R.string.ad_box_jilivideo1), Toast.LENGTH_LONG);
                    }

                    if (dailyRewardLayout != null) {
                        // Status 2 shows the plain surprise box and any other status the ad video
                        // layout, the same rule as the observer in onActivityCreated.
                        if(boxTaskUserInfo.iStat == 2){
                            dailyRewardLayout.showSurpriseBox();
                        }else {
                            dailyRewardLayout.showAdTpVideoLayout(boxTaskUserInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to showWithAnimation; onRewardTouch uses it to dismiss once the animation ends.
     */
    public interface OnRewardAnimListener {
        void onAnimEnd();
    }

    /**
     * Initialises the ad video with the current activity; nothing happens when the fragment is
     * detached.
     */
    private void showToponAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ToponAdManager.getInstance().initAdTpVideo(
                    activity,
                    1
            );
        }
    }



    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets show be called after the host has saved its
        // state without an IllegalStateException; the fragment may then be missing after a
        // restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs the layout's reward animation if the view is still bound, and hides the share panel at
     * once, before the animation ends.
     */
    public void showWithAnimation(OnRewardAnimListener l) {
        if (dailyRewardLayout != null) {
            dailyRewardLayout.showReward(l);
        }
        hideShareLayout();
    }

    public void hideShareLayout() {
        if (dailyRewardShareLayout != null) {
            dailyRewardShareLayout.setVisibility(View.GONE);
        }
    }
}
