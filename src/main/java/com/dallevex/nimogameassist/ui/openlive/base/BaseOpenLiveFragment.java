/*
 * Base fragment for an open live room screen that drives the title bar, the diamond gift ranking,
 * the star ranking, the network and bitrate hints and the public message area, and reacts to RTC,
 * stream, level and websocket notices. onCreateView gets the activity-scoped tools view model,
 * starts the luck draw query and hooks into the host activity's gesture helper. onActivityCreated
 * then looks up views, some in this fragment's view and some in the activity view a subclass
 * supplies, starts both ranking requests and registers for notices. Websocket notices arrive in
 * distribute, which branches on message class to update the ranking text, record gold gifts, post
 * gift banner and effect events on EventBus, show enter-room effects and refresh the user list.
 * onDestroy undoes the registrations made in the two creation callbacks.
 */
package com.dallevex.nimogameassist.ui.openlive.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.GiftPayType;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.NoRankUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoticePresenterBeInvite;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IRtcStatsListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.IUserConnectTimeOutListener;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.bean.openlive.StarRanking;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankAllGiftResponse;
import com.dallevex.nimogameassist.bean.response.openlive.StarRankListResponse;
import com.dallevex.nimogameassist.bean.transparent.TransDownGiftsChangeRsp;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.GameRankingDialog;
import com.dallevex.nimogameassist.dialog.StarRankingDialog;
import com.dallevex.nimogameassist.dialog.UserLinkListDialog;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.GiftBoxItemRecord;
import com.dallevex.nimogameassist.openlive.IOpenRoomListener;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.LiveAuthorityManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessagePresenter;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageView;
import com.dallevex.nimogameassist.ui.openlive.IGestureDetectorListener;
import com.dallevex.nimogameassist.ui.openlive.OpenLiveRoomActivity;
import com.dallevex.nimogameassist.ui.openlive.view.OpenLiveTextStreamView;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.EnterRoomMessageEvent;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;
import com.dallevex.nimogameassist.view.gift.PublicGiftEffectEvent;
import com.dallevex.nimogameassist.view.gift.anim.GiftBannerAnimEffectView;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;
import com.dallevex.nimogameassist.view.openlive.OpenLiveToolsLayout;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;
import com.dallevex.nimogameassist.voice_room.activity.VoiceRoomActivity;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOpenLiveFragment extends BaseFragment implements INetworkListener, IRtcStatsListener, IStreamStateListener, IUserConnectTimeOutListener, ILevelUpdateApi, IGestureDetectorListener, IDistribute {

    /**
     * Bitrate thresholds for the signal icon in onRtcStats: 1200 kbps or more shows three bars,
     * 500 to 1199 shows two bars, and anything below 500 shows one bar.
     */
    protected static final int SIGNAL_HIGH_KBPS = 1200;
    protected static final int SIGNAL_MID_KBPS = 500;

    private static final String TAG = "BaseOpenLiveFragment" ;
    protected MessagePresenter messagePresenter;
    protected OpenLiveGesture gesture;
    protected View fragmentLayout;
    /**
     * Created in onCreateView; distribute records every gold-paid gift packet into it, whether or
     * not a gift effect is shown.
     */
    protected GiftBoxItemRecord giftBoxRecord;

    protected BaseRoomInfoContainer infoContainer;
    protected GiftBannerAnimEffectView giftBannerView;
    protected LiveRoomToolsViewModel toolsViewModel;
    protected SDKHelper sdkHelper;
    protected IBeautyControl beautyControl;
    protected IOpenRoomListener openRoomListener;

    protected RelativeLayout titleInfoLayout;
    protected LinearLayout beginTipsLayout;
    protected LinearLayout rankingLayout;
    protected LinearLayout starLayout;
    protected TextView starText;
    protected View networkHintLayout;
    private OpenLiveToolsLayout toolsLayout;
    protected TextView rankingText;
    /**
     * Stays null until loadStarRank gets a result, and the star layout's click handler does
     * nothing while it is null.
     */
    protected StarRanking starRanking;
    protected Drawable diamondDrawable;
    private LiveAuthorityManager authorityManager;
    protected ImageView bitrateHintImage;
    protected TextView bitrateHintText;
    protected TextView liveBegunText;
    protected TextView definitionText;
    protected FrameLayout messageLayout;
    protected MessageView messageView;
    /**
     * Makes initViews-independent initMessageView run once; messageAttached records separately
     * whether the MessageView was actually added to the activity's message layout.
     */
    protected boolean messageInitialized = false;
    protected boolean messageAttached = false;
    /**
     * Set by onStreamStarted when the publish code is not a success; refreshNetworkHint shows the
     * hint while either this or linkDisconnected is true.
     */
    protected boolean streamDisconnected = false;
    /**
     * Set only by onNetworkQuality, for the single value pair (4, 2), and cleared by any other
     * pair.
     */
    protected boolean linkDisconnected = false;
    /**
     * Keeps the disconnect statistic to one report per fragment instance, even if the connection
     * drops and recovers several times.
     */
    protected boolean disconnectStatReported = false;
    /**
     * Becomes true 3000 ms after onActivityCreated, when the begin tips hide; gift effects in
     * distribute are skipped until then.
     */
    protected boolean beginTipsDone = false;

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KLog.debug(TAG, "onActivityCreated");

        // getActivityView comes from the subclass and must already return the activity's root
        // here. The title bar gets fresh RelativeLayout params: full width, 50dp high, a top
        // margin from getTopMargin and 5dp on each side.
        titleInfoLayout = (RelativeLayout) getActivityView().findViewById(R.id.open_live_title_info);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(50.0F));
        layoutParams.topMargin = getTopMargin();
        layoutParams.rightMargin = ViewUtil.dpToPx(5.0F);
        layoutParams.leftMargin = ViewUtil.dpToPx(5.0F);
        titleInfoLayout.setLayoutParams(layoutParams);

        bitrateHintImage = getActivityView().findViewById(R.id.live_room_bit_hint_iv);
        bitrateHintText = getActivityView().findViewById(R.id.live_room_bit_hint_tv);

        rankingText = (TextView) getView().findViewById(R.id.open_live_ranking_text);
        rankingLayout = (LinearLayout) getView().findViewById(R.id.open_live_ranking_layout);
        starLayout = (LinearLayout) getView().findViewById(R.id.open_live_star_layout);
        starText = (TextView) getView().findViewById(R.id.open_live_star_text);
        fragmentLayout = getView().findViewById(R.id.open_live_fragment_layout);
        liveBegunText = getActivityView().findViewById(R.id.live_has_begun_tv);
        definitionText = getActivityView().findViewById(R.id.live_has_begun_dinition_tv);
        // A definition setting of 3 shows "720P"; any other value shows "480P".
        if (LiveConfigProperties.getShowDefinition() == 3) {
            definitionText.setText("720P");
        } else {
            definitionText.setText("480P");
        }
        networkHintLayout = getView().findViewById(R.id.live_room_network_hint_ll);
        // Applies flags that network callbacks may have set before this view existed, because
        // refreshNetworkHint does nothing while networkHintLayout is still null.
        networkHintLayout.setVisibility(linkDisconnected || streamDisconnected ? View.VISIBLE : View.GONE);
        rankingText = (TextView) getView().findViewById(R.id.open_live_ranking_text);
        giftBannerView = (GiftBannerAnimEffectView) getView().findViewById(R.id.gift_banner_effect_view);

        rankingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GameRankingDialog with the single constructor argument 3, and reports the
                // click with the user id, or 0 when no user info is loaded.
                DialogBuild.with(BaseOpenLiveFragment.this.getContext()).setDialogClass(GameRankingDialog.class, new Object[]{3}).show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_room_ranking_click", "");
            }
        });
        beginTipsLayout = getActivityView().findViewById(R.id.open_live_begin_tips);
        beginTipsLayout.setVisibility(View.VISIBLE);
        // The tips stay visible for 3000 ms; this Runnable is what unlocks gift effects through
        // beginTipsDone.
        beginTipsLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                beginTipsLayout.setVisibility(View.GONE);
                beginTipsDone = true;
            }
        }, 3000);

        starLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starRanking == null) return;
                DialogBuild.with(BaseOpenLiveFragment.this.getContext()).setDialogClass(StarRankingDialog.class, new Object[]{starRanking}).show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/rank/channle", "");
            }
        });

        // setSdkHelper may have run before the view model existed. toolsViewModel is created in
        // onCreateView, so here it can receive the stored helper.
        if (sdkHelper != null) {
            toolsViewModel.setSdkHelper(sdkHelper);
        }

        // Order matters: initViews and createRoomInfoContainer run before handlers are registered,
        // because distribute and onLevelUpdate write into rankingText and infoContainer.
        initViews();
        infoContainer = createRoomInfoContainer(getActivityView());
        loadRankingGifts();//钻石排行
        // Passes 2 as the rank type; loadStarRank also stores it as the business id on the
        // resulting StarRanking.
        loadStarRank(2);
        registerHandlers();
    }


    /**
     * Queries luck draw authority asynchronously and pushes a successful result into the shared
     * view model. On error the view model keeps its previous state. The manager is kept in a field
     * so onDestroy can dispose its pending work.
     */
    private void bindLuckdrawState(LiveRoomToolsViewModel toolsViewModel) {
        authorityManager = new LiveAuthorityManager();
        authorityManager.queryAuthority(new BaseCallback<LuckdrawState>() {
            @Override
            public void onSuccess(LuckdrawState data) {
                toolsViewModel.setLuckdrawState(data);
            }

            @Override
            public void onError(Throwable cause) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.debug(TAG, "onViewCreated");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KLog.debug(TAG, "onCreateView");
        giftBoxRecord = new GiftBoxItemRecord();
        // Scoped to the host activity, so other fragments of the same activity see the same view
        // model; getActivity must not be null at this point.
        toolsViewModel = ViewModelProviders.of(getActivity()).get(LiveRoomToolsViewModel.class);
        bindLuckdrawState(toolsViewModel);

        // Bounds are set once to 15dp square because the non-intrinsic setCompoundDrawables used
        // for the diamond icon draws the drawable at its own bounds.
        diamondDrawable = getResources().getDrawable(R.drawable.br_luck_draw_ic_diamond_sel);
        diamondDrawable.setBounds(0, 0, ViewUtil.dpToPx(15.0F), ViewUtil.dpToPx(15.0F));

        // Only these two host types provide a gesture helper; under any other host gesture stays
        // null and the gesture callbacks are never delivered.
        if (getActivity() != null) {
            if (getActivity() instanceof OpenLiveRoomActivity) {
                gesture = ((OpenLiveRoomActivity) getActivity()).getOpenLiveGesture();
            } else if (getActivity() instanceof VoiceRoomActivity) {
                gesture = ((VoiceRoomActivity) getActivity()).getOpenLiveGesture();
            }
        }
        if (gesture != null) {
            gesture.addListener(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Called last in onActivityCreated. Handlers registered here are removed in onDestroy. The
     * distribute method in this class branches on four of these six classes.
     */
    private void registerHandlers() {
        HandlerMessage.register(NoticeRoomMcEvent.class, this);
        HandlerMessage.register(NoticePresenterBeInvite.class, this);
        HandlerMessage.register(TransDownGiftsChangeRsp.class, this);
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
        HandlerMessage.register(NoRankUserEnterRoomNotice.class, this);
        HandlerMessage.register(RoomOnlineUsersChgNotice.class, this);
        // The listener is added before the refresh so the refreshed level reaches onLevelUpdate.
        LevelManager.getInstance().addListener(this);
        LevelManager.getInstance().refreshLevelData();

        // Registration makes the @Subscribe methods below receive posted events.
        EventBusUtil.register(this);
    }

    /**
     * Safe to call before or after view creation: the helper is kept in the field, and
     * onActivityCreated forwards it if the view model was not ready yet.
     */
    public void setSdkHelper(SDKHelper sdkHelper) {
        this.sdkHelper = sdkHelper;
        if (toolsViewModel != null) {
            toolsViewModel.setSdkHelper(sdkHelper);
        }
    }

    protected abstract int getLayoutId();

    protected abstract BaseRoomInfoContainer createRoomInfoContainer(View container);

    protected abstract void initViews();

    protected abstract View getActivityView();

    /**
     * Idempotent. The presenter is given config id 3. messagePresenter stays null if the
     * MessageView has none, and then distribute never shows gift effects. If getActivityView is
     * null the view is created but not attached, and later calls return at the first check, so
     * attaching is not tried again.
     */
    public void initMessageView(Context context) {
        if (messageInitialized) {
            return;
        }
        messageInitialized = true;
        messageView = new MessageView(context);
        if (messageView.getMessagePresenter()!=null){
            messageView.getMessagePresenter().setConfigId(3);
            messagePresenter=messageView.getMessagePresenter();
        }

        if (getActivityView() != null && !messageAttached) {
            messageLayout = (FrameLayout) getActivityView().findViewById(R.id.open_live_message_layout);
            messageLayout.addView(messageView);
            messageAttached = true;
        }
    }

    /**
     * No-op until onActivityCreated has created infoContainer.
     */
    public void updateRoomTitle(String name) {
        if (infoContainer != null) {
            infoContainer.setTimingText(name);
        }
    }

    /**
     * After a delay of type milliseconds, sets the message layout's width to xRatio and height to
     * yRatio as absolute pixel values; method is only logged. Does nothing while messageLayout is
     * null, and the layout's params must be RelativeLayout.LayoutParams or the cast throws.
     */
    public void resizeMessageLayoutDelayed(final String method, final int yRatio,
                                           final int xRatio, int type) {
        FrameLayout frameLayout = messageLayout;
        if (frameLayout != null) {
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.b("jdoe open openRoomPkFragment method3 : " + method);
                    if (messageLayout != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = xRatio;
                            layoutParams.height = yRatio;
                            messageLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }, type);
        }
    }

    /**
     * After a delay of type milliseconds, scales the message layout to fractions of the screen.
     * For example, on a 1080×2340 screen with a 120px navigation bar, xRatio 0.7 and yRatio 0.3,
     * the width is 756 and the height is (2340−120)×0.3 = 666, truncated to int.
     */
    public void resizeMessageLayoutByRatio(final String method, final float yRatio,
                                           final float xRatio, int type) {
        LogUtils.b("jdoe open openRoomPkFragment method1 : " + method);
        if (messageLayout != null) {
            LogUtils.b("jdoe open openRoomPkFragment method2 : " + method);
            messageLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.b("jdoe open openRoomPkFragment method3 : " + method);
                    if (messageLayout != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();
                        LogUtils.b("jdoe open openRoomPkFragment layoutParams : " +
                                (layoutParams != null) + "   width : " + xRatio + "   height : " + yRatio + "   method : " + method);
                        if (layoutParams != null) {
                            LogUtils.b("jdoe open openRoomPkFragment method4 : " + method);
                            layoutParams.width = (int) (ViewUtil.getScreenWidth() * xRatio);
                            // Height subtracts the virtual navigation bar so the ratio applies
                            // only to usable screen height; getContext must be non-null when the
                            // Runnable runs.
                            layoutParams.height = (int) ((ViewUtil.getScreenSize().y - SystemUtil.getVirtualNavBarHeight(getContext())) * yRatio);
                            messageLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }, type);
        }
    }

    public void setBeautyControl(IBeautyControl beautyControl) {
        this.beautyControl = beautyControl;
    }

    public void setOpenRoomListener(IOpenRoomListener openRoomListener) {
        this.openRoomListener = openRoomListener;
    }

    @Override
    public void onNetworkQuality(int i, int i1) {
        // Only the quality pair i == 4 and i1 == 2 counts as a lost link; every other combination
        // clears the flag.
        if (i == 4 && i1 == 2) {
            linkDisconnected = true;
        } else {
            linkDisconnected = false;
        }
        refreshNetworkHint();
    }

    @Override
    public void onStreamStarted(String rtmpUrl, int errorCode) {
        // Any code StreamPublishedUtils does not accept as success marks the stream as
        // disconnected until a later successful start.
        if (StreamPublishedUtils.isSuccessCode(errorCode)) {
            streamDisconnected = false;
        } else {
            streamDisconnected = true;
        }
        refreshNetworkHint();
    }

    @Override
    public void onStreamStopped(String rtmpUrl, int errorCode) {
    }

    /**
     * Posts to the hint view's queue so network callbacks from other threads change visibility on
     * the UI thread. The hint shows when either flag is set. The first time that happens, a
     * statistic tagged "friend" or "non_friend" is reported, depending on
     * UserLinkListDialog.isFriendInvite.
     */
    private void refreshNetworkHint() {
        if (networkHintLayout != null) {
            networkHintLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (linkDisconnected || streamDisconnected) {
                        networkHintLayout.setVisibility(View.VISIBLE);
                        if (!disconnectStatReported) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "pk_disconnet_success", "",
                                    "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
                            disconnectStatReported = true;
                        }
                    } else {
                        networkHintLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * Runs the update on the main thread, and addDisposable tracks the work. The text and icon use
     * different cut-offs: 1536 kbps shows "1.54m/s" with three bars, while exactly 1000 shows
     * "1000k/s" with two bars.
     */
    @Override
    public void onRtcStats(final int kbps, int quality) {
        if (bitrateHintImage != null && bitrateHintText != null) {
            addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (kbps >= SIGNAL_HIGH_KBPS) {
                        bitrateHintImage.setImageResource(R.drawable.br_showlive_network_signal3);
                    } else if (kbps >= SIGNAL_MID_KBPS) {
                        bitrateHintImage.setImageResource(R.drawable.br_showlive_network_signal2);
                    } else {
                        bitrateHintImage.setImageResource(R.drawable.br_showlive_network_signal1);
                    }
                    if (kbps > 1000) {
                        // String.format uses the default locale, so the decimal separator follows
                        // the device locale.
                        bitrateHintText.setText(String.format("%.02fm/s", kbps / 1000f));
                    } else {
                        bitrateHintText.setText(kbps + "k/s");
                    }
                }
            }));
        }
    }

    /**
     * visible true hides the title, ranking and star layouts; false shows them again.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(OpenLiveTextStreamView.UpdateHeaderViewState updateHeaderViewState) {
        if (updateHeaderViewState != null) {
            setLinkViewsVisible(updateHeaderViewState.visible);
        }
    }

    /**
     * Shows the attendee count from the websocket change as text; ignored until infoContainer
     * exists.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void setOnlineCount(WS_RoomAttendeeChange roomViewerChange) {
        if (infoContainer != null) {
            infoContainer.setAudienceNum(roomViewerChange.iAttendee + "");
        }
        LogManager.info(6, "OpenLiveFragment", "roomViewerChange =" + roomViewerChange);
    }


    /**
     * Does nothing unless all three layouts have been looked up in onActivityCreated.
     */
    private void setLinkViewsVisible(boolean visibility) {
        if (titleInfoLayout != null && rankingLayout != null && starLayout != null) {
            if (visibility) {
                titleInfoLayout.setVisibility(View.GONE);
                rankingLayout.setVisibility(View.GONE);
                starLayout.setVisibility(View.GONE);
            } else {
                titleInfoLayout.setVisibility(View.VISIBLE);
                rankingLayout.setVisibility(View.VISIBLE);
                starLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetworkChanged(int mobile) {
    }

    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats stats) {

    }

    @Override
    public void onNetworkStats(int i, int i1, int i2) {
    }

    @Override
    public void onUserConnectTimeOut(MicConts.MIC_SEQUENCE mic_sequence, MicPositionParam micPositionParam) {

    }


    /**
     * Requests the room's gift total for the id held in Properties.timestamp. A zero or missing
     * total shows the plain ranking label with no icon; a positive total shows the diamond icon
     * and the number. An error also falls back to the label. A response without data or result
     * leaves the text unchanged. The TransDownGiftsChangeRsp branch of distribute renders the same
     * way, so both must be changed together.
     */
    private void loadRankingGifts() {
        addDisposable(OpenLiveApi.getOpenRankAllGift2(Properties.timestamp.get().longValue())
                .subscribe(new Consumer<OpenRankAllGiftResponse>() {
                    @Override
                    public void accept(OpenRankAllGiftResponse openRankAllGiftResponse) throws Exception {
                        if (openRankAllGiftResponse != null && openRankAllGiftResponse.getData() != null
                                && openRankAllGiftResponse.getData().getResult() != null) {
                            if (openRankAllGiftResponse.getData().getResult().getGifts() != null) {
                                if (openRankAllGiftResponse.getData().getResult().getGifts() == 0) {
                                    rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                                    rankingText.setText(getResources().getString(R.string.br_room_ranking));
                                } else {
                                    rankingText.setCompoundDrawables(diamondDrawable, null, null, null);
                                    rankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                                    rankingText.setText(openRankAllGiftResponse.getData().getResult().getGifts() + "");
                                }
                            } else {
                                rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                                rankingText.setText(getResources().getString(R.string.br_room_ranking));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                        rankingText.setText(getResources().getString(R.string.br_room_ranking));
                    }
                }));
    }

    /**
     * On a result, shows the star layout and stores a StarRanking built from the country code,
     * rank type, days and rank. On error the layout is hidden. A response without result leaves
     * visibility as it was and starRanking unchanged.
     */
    private void loadStarRank(final int rankType) {
        addDisposable(OpenLiveApi.getStarRank3(UserMgr.getInstance().getUdbUserId(), rankType)
                .subscribe(new Consumer<StarRankListResponse>() {
                    @Override
                    public void accept(StarRankListResponse starRankListResponse) throws Exception {
                        if (starRankListResponse != null && starRankListResponse.getData() != null && starRankListResponse.getData().getResult() != null) {
                            starLayout.setVisibility(View.VISIBLE);
                            StarRankListResponse.DataBean.ResultBean resultBean = starRankListResponse.getData().getResult();
                            starRanking = new StarRanking(resultBean.getCountryCode(), resultBean.getRankType(), resultBean.getDays(), resultBean.getRank());
                            starRanking.setBussinessId(rankType);
                            starText.setText(buildStarRankText(starRanking));
                            LogUtils.b("jdoe getStarList countryCode : " + resultBean.getCountryCode() +
                                    "      rankType : " + resultBean.getRankType() + "      days : " +
                                    resultBean.getDays() + "      rank : " + resultBean.getRank());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        starLayout.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Rank types 3 and 4 use the new-streamer template, and every other type uses the streamer
     * template. The rank is formatted into the template, and the first occurrence of its digits is
     * coloured. Any exception, such as a bad format string or an out-of-range span when indexOf
     * finds nothing, falls back to the uncoloured text.
     */
    private SpannableString buildStarRankText(StarRanking starRanking) {
        String str;
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            str = App.getContext().getString(R.string.br_leaderboard_liveroom_streamer);
        } else if(starRanking.rankType == 3 || starRanking.rankType == 4) {
            str = App.getContext().getString(R.string.br_leaderboard_liveroom_newstreamer);
        }else{
            str = App.getContext().getString(R.string.br_leaderboard_liveroom_streamer);
        }
        try {
            String c = starRanking.rank + "";
            str = String.format(str, c);
            SpannableString spannableString = new SpannableString(str);
            int numberContent = str.indexOf(c);
            int numberContentEnd = numberContent + c.length();
            // The colour span needs a non-empty, in-range match; otherwise the plain formatted
            // text is returned.
            if (numberContentEnd > numberContent && numberContentEnd <= str.length()) {
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.br_ffc000)),
                        numberContent, numberContentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(str);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(str);
        }
    }

    /**
     * Branches on the notice class. Gift packets are acted on only with message type 9000:
     * gold-paid ones are always recorded, but effects run only after the begin tips ended, when a
     * presenter exists and prop messages are enabled. Enter-room notices show an effect only for
     * iEffectType 3. User list changes go to handleRoomUsersChange.
     */
    @Override
    public void distribute(long msgType, Object msg, Result result) {
        if (msg instanceof TransDownGiftsChangeRsp) {
            TransDownGiftsChangeRsp giftsChangeRsp = (TransDownGiftsChangeRsp)msg;
            if(giftsChangeRsp != null){
                // rankingText is only assigned in onActivityCreated, and the try block keeps a
                // failure here from propagating out of distribute.
                try {
                    if(giftsChangeRsp.getGifts() != null){
                        if (giftsChangeRsp.getGifts() == 0) {
                            rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                            rankingText.setText(getResources().getString(R.string.br_room_ranking));
                        } else {
                            rankingText.setCompoundDrawables(diamondDrawable, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                            rankingText.setText(giftsChangeRsp.getGifts() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if(msg instanceof SendItemSubBroadcastPacket){
            if(msgType == 9000){
                SendItemSubBroadcastPacket sendItemSubBroadcastPacket = (SendItemSubBroadcastPacket)msg;
                if(sendItemSubBroadcastPacket.iPayType == GiftPayType.PAY_TYPE_GOLD.value()){
                    giftBoxRecord.recordPacket(sendItemSubBroadcastPacket);
                }

                if(beginTipsDone && messagePresenter != null && messagePresenter.isPropMessageOpen()){
                    handleGiftEffects((SendItemSubBroadcastPacket) msg);
                }
            }
        } else if(msg instanceof NoRankUserEnterRoomNotice){
            Log.e("openLive", "NoRankUserEnterRoomNotice:"+msg);
            // Wraps the notice in an event of message type 103, which is the form
            // infoContainer.showEnterRoomEffect takes.
            EnterRoomMessageEvent event = new EnterRoomMessageEvent<>(103, msg);
            if (infoContainer!=null&& event.messageType==103&&event.getData() != null){
                NoRankUserEnterRoomNotice data = ((NoRankUserEnterRoomNotice) event.getData());
                if (data!=null&&data.iEffectType==3){
                    infoContainer.showEnterRoomEffect(event);
                }
            }
        }else if(msg instanceof RoomOnlineUsersChgNotice){
            handleRoomUsersChange((RoomOnlineUsersChgNotice) msg);
        }
    }

    /**
     * Drops notices whose room id differs from the value in Properties.timestamp. For the current
     * room, the whole user list is handed to infoContainer with false as the second argument.
     */
    private void handleRoomUsersChange(RoomOnlineUsersChgNotice userListChanger){
        if(userListChanger.getLRoomId() != Properties.timestamp.get().longValue()){
            LogUtils.b("jdoe openLiveUsersReceive error : "+userListChanger.getLRoomId() + "   my id : " + Properties.timestamp.get());
            //不是本房间不处理
        }else if(infoContainer != null){
            LogUtils.b("jdoe openLiveUsersReceive size : "+userListChanger.getVUserList().size());
            infoContainer.updateUsers(userListChanger.getVUserList(), false);
        }
    }

    /**
     * Looks up the gift definition by item type and stops when the definition or its effect
     * resource is missing. Otherwise it publishes the banner first, then posts one
     * PublicGiftEffectEvent per big animation with a resource or MP4 resource. For example, three
     * animations where one has both empty give two events, and each carries the full list.
     */
    private void handleGiftEffects(SendItemSubBroadcastPacket sendItemSubBroadcastPacket) {
        GiftItem gift = GiftDataManager.getInstance().getGift(sendItemSubBroadcastPacket.iItemType);
        if (gift == null || gift.getTGiftResource() == null || gift.getTGiftResource().tGiftEffect == null) {
            return;
        }

        publishGiftBanner(sendItemSubBroadcastPacket, gift);

        List<BigAnimEffect> bigAnimEffects = gift.getTGiftResource().getTGiftEffect().vBigAnimEffect;
        if (bigAnimEffects != null) {
            for (int i = 0; i < bigAnimEffects.size(); i++) {
                BigAnimEffect bigAnimEffect = bigAnimEffects.get(i);
                if (!TextUtils.isEmpty(bigAnimEffect.sResource) || !TextUtils.isEmpty(bigAnimEffect.sMP4Resource)) {
                    PublicGiftEffectEvent publicGiftEffectEvent = new PublicGiftEffectEvent();
                    publicGiftEffectEvent.gift = gift;
                    publicGiftEffectEvent.bigAnimEffect = bigAnimEffect;
                    publicGiftEffectEvent.senderName = sendItemSubBroadcastPacket.sSenderNick;
                    publicGiftEffectEvent.effectType = sendItemSubBroadcastPacket.iItemCount;
                    publicGiftEffectEvent.effectTime = sendItemSubBroadcastPacket.lSenderUid;
                    publicGiftEffectEvent.udbId = sendItemSubBroadcastPacket.lSenderUid;
                    publicGiftEffectEvent.effectCount = sendItemSubBroadcastPacket.iComboScore;
                    publicGiftEffectEvent.senderAvatar = sendItemSubBroadcastPacket.sSenderAvatarUrl;
                    publicGiftEffectEvent.endTime = sendItemSubBroadcastPacket.lRoomId;
                    publicGiftEffectEvent.bigAnimEffects = bigAnimEffects;
                    EventBusUtil.post(publicGiftEffectEvent);
                }
            }
        }
    }

    private boolean isMapValueEqual(Map<Integer, Long> from, int key, long value) {
        if (from == null) {
            return true;
        }
        return from.get(key) != null && from.get(key) == value;
    }

    /**
     * Posts a banner event only when applyEffects accepts the packet's streamer effect, after
     * copying the sender, count, combo score and pay type from the packet.
     */
    private boolean publishGiftBanner(SendItemSubBroadcastPacket sendItemSubBroadcastPacket, GiftItem gift) {
        PublicGiftBannerEvent publicBannerEvent = new PublicGiftBannerEvent();
        boolean success = publicBannerEvent.applyEffects(sendItemSubBroadcastPacket.mStreamerEffect);
        KLog.debug("dq-gift", success + ",publicBannerEvent11=" + publicBannerEvent);

        if (success) {
            publicBannerEvent.senderName = sendItemSubBroadcastPacket.sSenderNick;
            publicBannerEvent.count = sendItemSubBroadcastPacket.iItemCount;
            publicBannerEvent.senderId = sendItemSubBroadcastPacket.lSenderUid;
            publicBannerEvent.senderAvatar = sendItemSubBroadcastPacket.sSenderAvatarUrl;
            publicBannerEvent.giftType = sendItemSubBroadcastPacket.iComboScore;
            publicBannerEvent.displayState = sendItemSubBroadcastPacket.iPayType;
            publicBannerEvent.gift = gift;
            EventBusUtil.post(publicBannerEvent);
        }
        return true;
    }


    /**
     * Shows the level icon only for a positive level. The image is loaded from levelName with
     * br_icon as the fallback, and the number is shown as text. A null or non-positive level hides
     * the icon. Nothing happens until infoContainer and its level icon exist.
     */
    @Override
    public void onLevelUpdate(@Nullable LevelData levelData) {
        if (infoContainer != null && infoContainer.getLevelIcon() != null) {
            if (levelData != null && levelData.level > 0) {
                infoContainer.getLevelIcon().setVisibility(View.VISIBLE);
                PicassoUtils.loadImageSafe(levelData.levelName, infoContainer.getLevelIcon().getLevelImg(), R.drawable.br_icon);
                infoContainer.getLevelIcon().getLevelText().setText(levelData.level + "");
            } else {
                infoContainer.getLevelIcon().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGestureStart() {

    }

    @Override
    public void onGestureEnd() {

    }

    @Override
    public void onGestureCancel() {

    }

    /**
     * Subclasses can override this; by default the title bar sits below the status bar.
     */
    protected int getTopMargin() {
        return SystemUtil.getStatusBarHeight(getContext());
    }

    /**
     * Returns 100 for the gift packet class name and 0 for any other class.
     */
    @Override
    public int getPriority(String arg) {
        if (SendItemSubBroadcastPacket.class.getName().equals(arg)) {
            return 100;
        }
        return 0;
    }

    public void onMicUsersUpdate(List<McUser> users) {

    }

    public void onRoomNameChanged(String name) {

    }

    /**
     * Reverses the creation steps: detaches the info container, disposes the luck draw query,
     * leaves the gesture helper and unregisters from EventBus, HandlerMessage and LevelManager, so
     * no callback reaches this fragment afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (infoContainer != null) {
            infoContainer.onViewDetached();
        }
        if (authorityManager != null) {
            authorityManager.disposeAll();
        }
        if (gesture != null) {
            gesture.removeListener(this);
        }
        EventBusUtil.unregister(this);
        HandlerMessage.unregister(this);
        LevelManager.getInstance().removeListener(this);
    }


}
