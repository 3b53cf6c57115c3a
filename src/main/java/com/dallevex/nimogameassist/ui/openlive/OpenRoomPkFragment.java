/*
 * Drives the streamer-side PK (head-to-head) overlay on a portrait open-live room: the remote
 * streamer's video, the invite and wait buttons, the gift progress bar, the countdown, the top-3
 * fan layouts and the win/lose images. Socket messages arrive through distribute once
 * onActivityCreated registers for each PK class, and link state arrives through onAnchorMicChange,
 * which builds a ShowTimeUsersView inside the host-supplied stream container. The fields
 * isInvitor, isPkEnd, isPkResultEnd, the gift counts and presenterInfo are shared by the message
 * handlers, the restore path (checkRePk) and the timers, and resetPk returns them to idle.
 * setStreamContainer must be called before onActivityCreated, because initViews sizes that
 * container, and calls that arrive before the view exists are parked in the runnable and runnable2
 * slots.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.CancelPKRsp;
import com.duowan.NimoStreamer.CancelPresenterLinkRsp;
import com.duowan.NimoStreamer.NotifyAnswerPK;
import com.duowan.NimoStreamer.NotifyAskPK;
import com.duowan.NimoStreamer.NotifyCancelPK;
import com.duowan.NimoStreamer.NotifyPKSituation;
import com.duowan.NimoStreamer.PKGift;
import com.duowan.NimoStreamer.PKOver;
import com.duowan.NimoStreamer.PKOverCountDown;
import com.duowan.NimoStreamer.PKShowResultOver;
import com.duowan.NimoStreamer.PKStart;
import com.duowan.NimoStreamer.PKSummaryRsp;
import com.duowan.NimoStreamer.PresenterInfo;
import com.duowan.NimoStreamer.SyncPKGifts;
import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.PKInviteResultBean;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.openlive.FollowAnchorResponse;
import com.dallevex.nimogameassist.bean.response.openlive.IsFollowResponse;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKState;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.FansSubscribeException;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LinkBeginContentDialog;
import com.dallevex.nimogameassist.dialog.LinkUserInfoDialog;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.UserLinkAcceptInviteDialog;
import com.dallevex.nimogameassist.dialog.UserLinkListDialog;
import com.dallevex.nimogameassist.dialog.UserLinkRankDialog;
import com.dallevex.nimogameassist.dialog.UserLinkResultDialog;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.ui.openlive.event.ClearPKEffectEvent;
import com.dallevex.nimogameassist.ui.openlive.event.PKHighLightEvent;
import com.dallevex.nimogameassist.ui.openlive.event.PKResultEvent;
import com.dallevex.nimogameassist.ui.openlive.view.AnchorContorl;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.view.openlive.LinkRankTop3Layout;
import com.dallevex.nimogameassist.view.openlive.ShowTimeUsersView;
import com.dallevex.nimogameassist.view.openlive.UserLinkEnterInfoAnim;
import com.dallevex.nimogameassist.view.progressBar.LinkProgressBar;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Plays three listener roles. As IChannelListener it forwards remote user join and leave events to
 * the current ShowTimeUsersView. As IGestureDetectorListener it offers gestureLayout to the
 * activity's gesture helper. As IDistribute it receives the PK socket messages registered in
 * onActivityCreated.
 */
public class OpenRoomPkFragment extends BaseFragment implements IChannelListener, IGestureDetectorListener,IDistribute {
    /**
     * Taken from the host OpenLiveRoomActivity in onCreateView. The fragment adds itself as a
     * listener in onActivityCreated and removes itself in onDestroy.
     */
    private OpenLiveGesture gesture;
    private View rootView;
    private RelativeLayout gestureLayout, beginAnimLayout;
    private RelativeLayout linkContentLayout;
    private RelativeLayout linkProgressLayout;
    private RelativeLayout fanCloseLayout, fanLayout;
    private LinearLayout fanFollowLayout;
    private ImageView questionImg, closeImg, inviteImg, leftResultImg, rightResultImg;
    /**
     * Set from outside through setStreamContainer. It holds the remote streamer's
     * ShowTimeUsersView, and initViews resizes it to the right half of the screen.
     */
    private ViewGroup streamContainer;

    private TextView mineProgressText, otherProgressText, contentText, timeText, followText;
    private LottieAnimationView pkLottieAnim, pk10LottieAnim, inviteWaitLottieAnim, firstLottieAnim;
    private UserLinkResultDialog resultDialog;
    private UserLinkAcceptInviteDialog acceptInviteDialog;
    private UserLinkEnterInfoAnim selfEnterAnim;
    private UserLinkEnterInfoAnim presenterEnterAnim;
    private LinkRankTop3Layout myRankLayout, otherRankLayout;
    private FrameLayout emptyFrameLayout;
    private PresenterInfo presenterInfo;
    /**
     * timeDis drives the visible PK or result countdown in timeText. serverErrorCloseViewDis is
     * the fallback timer that calls resetPk when no end message arrives. countDownDis is only
     * disposed and nulled, in disposeTimers.
     */
    private Disposable countDownDis, timeDis, serverErrorCloseViewDis;
    private LinkBeginContentDialog.ILinkInvitePkListener invitePkListener;
    /**
     * Set from the PK's lFrom in handlePkStart or checkRePk. It picks which progress bar view is
     * used, decides how iResult is read as a win, and is passed with the fan and highlight events.
     */
    private boolean isInvitor = false;
    /**
     * When both flags are true there is no PK and no result phase, which is the state set by
     * resetState. When either flag is false, the zero tick of startCountdown schedules the
     * fallback reset.
     */
    private boolean isPkEnd = true;
    private boolean isPkResultEnd = true;
    /**
     * Latest totals from the gift sync messages. handleGifts overwrites them per uid, and they are
     * cleared whenever the progress bar is shown or reset.
     */
    private long otherGiftCount = 0;
    private long myGiftCount = 0;
    /**
     * Set by the invite dialog callback and sent to cancelPk when the user cancels the pending
     * invite. resetState sets it back to 0.
     */
    private long inviteeId = 0;
    /**
     * The last value ticked by startCountdown. onDisconnectClick turns it into a duration bucket
     * for statistics.
     */
    private long remainSeconds = 0;
    private int pkDuration = 0;
    private int showResultTime = 0;
    private ShowTimeUsersView showTimeUsersView;
    private ShowTimeUsersView.IOnSuccess showTimeSuccessListener;
    /**
     * Makes the one-time link setup in onStreamShowSuccess run once per link. resetState clears
     * it, so a later stream success repeats the follow check and the PK restore.
     */
    private boolean rePkChecked = false;
    /**
     * Single-slot deferrals. runnable holds a connectStream call queued before the view or context
     * existed, and initViews runs it. runnable2 holds an onUserJoined call queued before the
     * ShowTimeUsersView existed, and connectStream runs it. Each slot keeps only the latest call.
     */
    private Runnable runnable, runnable2;
    private LinkProgressBar linkProgressBar;
    private LinkUserInfoDialog linkUserInfoDialog;
    private LinkUserInfoDialog.IOnFollowChangeListener followChangeListener;
    private PKInviteResultBean pkInviteResultBean;

    /**
     * Set in onStreamShow. getDurationRange measures the link length from this point when the
     * stream is closed.
     */
    private long startTime = 0;
    /**
     * Length of the entrance animation before a PKStart message is applied. handlePkStart also
     * takes these 3 seconds off the countdown.
     */
    public static final int PK_TIMEOUT_MS = 3 * 1000;
    /**
     * Threshold used by checkFiveMinTip, in seconds (300).
     */
    public static final int FIVE_MIN_MARK_SECONDS = 5 * 60;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout here. View lookups happen in initViews, which runs from
        // onActivityCreated.
        rootView = inflater.inflate(R.layout.br_open_room_pk_fragment, container, false);
        // The cast assumes the host is an OpenLiveRoomActivity. If the activity has no gesture
        // helper, gesture stays null and the add and remove calls are skipped.
        if (getActivity() != null) {
            OpenLiveRoomActivity activity = (OpenLiveRoomActivity) getActivity();
            if (activity.getOpenLiveGesture() != null) {
                gesture = activity.getOpenLiveGesture();
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One registration per PK message class routes each class to distribute. onDestroy undoes
        // all of them with HandlerMessage.unregister(this).
        HandlerMessage.register(NotifyAskPK.class, this);
        HandlerMessage.register(NotifyAnswerPK.class, this);
        HandlerMessage.register(NotifyCancelPK.class, this);
        HandlerMessage.register(PKStart.class, this);
        HandlerMessage.register(SyncPKGifts.class, this);
        HandlerMessage.register(SyncPKTop3Fans.class, this);
        HandlerMessage.register(PKOver.class, this);
        HandlerMessage.register(PKShowResultOver.class, this);
        HandlerMessage.register(PKOverCountDown.class, this);
        HandlerMessage.register(NotifyPKSituation.class, this);
        if (gesture != null) {
            gesture.addListener(this);
        }
        // Runs after the registrations and after the gesture listener is attached. It needs
        // streamContainer to be set already, because it changes the container's layout params.
        initViews();

    }

    /**
     * Looks up the views, sizes the video and placeholder areas, binds clicks, runs any deferred
     * stream connection, and returns the PK state to idle. bindClickListeners must run before the
     * deferred runnable, because connectStream passes showTimeSuccessListener to the new
     * ShowTimeUsersView.
     */
    private void initViews() {
        beginAnimLayout = rootView.findViewById(R.id.open_room_pk_begin_anim);
        linkContentLayout = rootView.findViewById(R.id.br_link_content_layout);
        inviteImg = rootView.findViewById(R.id.pk_invite_img);
        linkProgressLayout = rootView.findViewById(R.id.user_link_linkProgress_layout);
        fanFollowLayout = rootView.findViewById(R.id.link_fan_follow2);

        questionImg = rootView.findViewById(R.id.user_link_content_question);
        mineProgressText = rootView.findViewById(R.id.user_link_linkProgress_mine);
        otherProgressText = rootView.findViewById(R.id.user_link_linkProgress_other);
        pkLottieAnim = rootView.findViewById(R.id.open_room_pk_lottie_anim);
        leftResultImg = rootView.findViewById(R.id.user_link_left_result_img);
        rightResultImg = rootView.findViewById(R.id.user_link_right_result_img);
        contentText = rootView.findViewById(R.id.user_link_content_text);
        fanLayout = rootView.findViewById(R.id.link_fan_layout);
        followText = rootView.findViewById(R.id.link_fan_follow1);
        fanCloseLayout = rootView.findViewById(R.id.link_fan_close_layout);

        closeImg = rootView.findViewById(R.id.open_link_close);
        timeText = rootView.findViewById(R.id.br_link_time_text);
        pk10LottieAnim = rootView.findViewById(R.id.open_room_pk_10_lottie_anim);

        inviteWaitLottieAnim = rootView.findViewById(R.id.open_room_pk_invite_wait_anim);
        firstLottieAnim = rootView.findViewById(R.id.open_room_pk_first_anim);
        questionImg = rootView.findViewById(R.id.user_link_content_question);

        emptyFrameLayout = rootView.findViewById(R.id.open_room_pk_frameLayout_empty);
        gestureLayout = rootView.findViewById(R.id.open_room_pk_gesture_layout);

        Log.e("AgoraHelper", "initView");
        setInviteImgVisible(false);
        timeText.setVisibility(View.GONE);
        pk10LottieAnim.setVisibility(View.GONE);
        // The video box is half the screen wide and 45% of the real screen tall, and it sits below
        // the status bar plus 80dp. For example, a 1080x2340 screen gives a 540x1053 box.
        RelativeLayout.LayoutParams streamParams = new RelativeLayout.LayoutParams(ViewUtil.getScreenWidth() / 2, (int) (ViewUtil.getRealScreenHeight() * 0.45f));
        streamParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        streamParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        streamParams.topMargin = SystemUtil.getStatusBarHeight(getContext()) + ViewUtil.dpToPx(80);
        streamContainer.setLayoutParams(streamParams);
        streamContainer.setVisibility(View.VISIBLE);
        // emptyFrameLayout gets exactly the same box as the stream container. fanCloseLayout and
        // the rank layouts anchor to its id through ALIGN_TOP and ALIGN_BOTTOM, so they line up
        // with the video.
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewUtil.getScreenWidth() / 2, (int) (ViewUtil.getRealScreenHeight() * 0.45f));
        emptyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        emptyParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        emptyParams.topMargin = SystemUtil.getStatusBarHeight(getContext()) + ViewUtil.dpToPx(80);
        emptyFrameLayout.setLayoutParams(emptyParams);

        RelativeLayout.LayoutParams fanCloseParams = new RelativeLayout.LayoutParams(ViewUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        fanCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        fanCloseParams.addRule(RelativeLayout.ALIGN_TOP, R.id.open_room_pk_frameLayout_empty);
        fanCloseLayout.setLayoutParams(fanCloseParams);

        beginAnimLayout.setVisibility(View.GONE);
        bindClickListeners();
        // Runs the connectStream call that connectTimeUsersView queued while the container or
        // context was missing. The slot is then cleared so the call runs only once.
        if (runnable != null) {
            runnable.run();
            runnable = null;
        }
        // Lets playFirstAnim show the first-time animation again after this view is created.
        // hideFirstAnim sets the flag back to true.
        beginAnimPlay = false;
        resetState();
        EventBusUtil.post(new EBMessage.UpdatePublicScreen());
    }

    /**
     * Idle values. With both end flags true, a countdown reaching zero schedules no fallback
     * reset, and with rePkChecked false the next stream success runs the restore check again.
     */
    private void resetState() {
        isInvitor = false;
        myGiftCount = 0;
        otherGiftCount = 0;
        inviteeId = 0;
        pkDuration = 0;
        showResultTime = 0;

        rePkChecked = false;
        isPkEnd = true;
        isPkResultEnd = true;
        remainSeconds = 0;
    }

    /**
     * Only one call is kept. A second call before initViews replaces the first one.
     */
    public void setPendingRunnable(Runnable r) {
        this.runnable = r;
    }

    public void setStreamContainer(ViewGroup viewGroup) {
        this.streamContainer = viewGroup;
    }

    /**
     * Shows the PK entrance. The self card (type 1) goes at the top-left of the animation area and
     * the other streamer's card (type 2) at the bottom-right. It also plays pkLottieAnim and
     * clears the invite controls. startTimeoutWatch later removes both cards.
     */
    private void showBeginAnim() {
        beginAnimLayout.setVisibility(View.VISIBLE);
        // Same height as the video box, so the cards span it. The presenter card's top margin is
        // this height minus 60dp; for example, 1053 px minus 60dp.
        int beginAnimLayoutHeight = (int) (ViewUtil.getRealScreenHeight() * 0.45f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, beginAnimLayoutHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = SystemUtil.getStatusBarHeight(getContext()) + ViewUtil.dpToPx(80);
        beginAnimLayout.setLayoutParams(layoutParams);

        selfEnterAnim = new UserLinkEnterInfoAnim.UserLinkEnterAnimBuilder()
                .withParent(beginAnimLayout)
                .withType(1)
                .withMarginLeft(0)
                .withMarginTop(0)
                .withName(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "")
                .withAvatarUrl(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "")
                .build();
        presenterEnterAnim = new UserLinkEnterInfoAnim.UserLinkEnterAnimBuilder()
                .withParent(beginAnimLayout)
                .withType(2)
                .withMarginLeft(ViewUtil.getScreenWidth() - ViewUtil.dpToPx(250))
                .withMarginTop(beginAnimLayoutHeight - ViewUtil.dpToPx(60))
                .withName(presenterInfo != null ? presenterInfo.getSName() : "")
                .withAvatarUrl(presenterInfo != null ? presenterInfo.getSImageUrl() : "")
                .build();
        selfEnterAnim.show();
        presenterEnterAnim.show();

        // 开始pk动画
        pkLottieAnim.setRepeatCount(0);
        // With a repeat count of 0 set just before, the PK Lottie plays once.
        pkLottieAnim.playAnimation();
        // Removes every pre-PK control while the entrance plays: the invite button, the waiting
        // animation and the first-time hint.
        setInviteImgVisible(false);
        hideInviteWait();
        hideFirstAnim();

    }

    /**
     * Waits PK_TIMEOUT_MS and then runs the listener, which for a PKStart applies the PK. Ticks
     * above zero are ignored, and all the work happens on the zero tick. The listener runs before
     * the entrance cards are removed and the area is hidden. An error also hides the area and runs
     * the listener, so the PK still starts.
     */
    private void startTimeoutWatch(ITimeOutListener timeOutListener) {
        addDisposable(RxJavaUtil.countdown(PK_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong > 0) {
                            return;
                        }
                        if (timeOutListener != null) {
                            timeOutListener.onTimeout();
                        }
                        // Removing the card views keeps beginAnimLayout from collecting old cards,
                        // because showBeginAnim adds new ones each time.
                        if (beginAnimLayout != null) {
                            if (selfEnterAnim != null && selfEnterAnim.getEnterView() != null) {
                                beginAnimLayout.removeView(selfEnterAnim.getEnterView());
                            }
                            if (presenterEnterAnim != null && presenterEnterAnim.getEnterView() != null) {
                                beginAnimLayout.removeView(presenterEnterAnim.getEnterView());
                            }
                            beginAnimLayout.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (beginAnimLayout != null) {
                            beginAnimLayout.setVisibility(View.GONE);
                        }
                        if (timeOutListener != null) {
                            timeOutListener.onTimeout();
                        }
                    }
                }));
    }

    /**
     * Limits the pk_button_click statistic to the first invite click of this fragment instance.
     * resetState does not clear it.
     */
    private boolean inviteFirstClick = false;

    private void bindClickListeners() {
        inviteImg.setOnClickListener(v -> {
            // The friend or non_friend value comes from a static flag on UserLinkListDialog, read
            // at click time.
            if (!inviteFirstClick) {
                StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "pk_button_click", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
                inviteFirstClick = true;
            }
            ((LinkBeginContentDialog) DialogBuild.with(getContext()).setDialogClass(LinkBeginContentDialog.class, presenterInfo, invitePkListener, 1).show()).applyInviteBean(pkInviteResultBean);
            try {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", "on");
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_pk_click", map);
            } catch (Exception e) {
            }
        });
        // Called by the ShowTimeUsersView once the remote stream shows. connectStream attaches it,
        // so it must be built before any connectStream call.
        showTimeSuccessListener = new ShowTimeUsersView.IOnSuccess() {
            @Override
            public void onSuccess() {
                onStreamShowSuccess();

            }
        };

        closeImg.setOnClickListener(v -> {
            onDisconnectClick();
        });
        inviteWaitLottieAnim.setOnClickListener(v -> {
            onCancelInviteClick();
        });
        // On a sent invite it stores the invitee id for cancelPk, caches the result both here and
        // in PkBeginDataProperty, and switches the invite button to the waiting animation.
        invitePkListener = new LinkBeginContentDialog.ILinkInvitePkListener() {
            @Override
            public void onInviteSuccess(long inviteeId, int inviteResult, String inviteeNick) {
                OpenRoomPkFragment.this.inviteeId = inviteeId;
                pkInviteResultBean = new PKInviteResultBean(inviteResult, inviteeNick);
                PkBeginDataProperty.getInstance().setPkInviteResult(pkInviteResultBean);
                showInviteWait();
            }
        };
        fanFollowLayout.setOnClickListener(v -> {

            followAnchor();
        });
        // Opens the same dialog as the invite button, but in mode 2 and without the cached invite
        // result.
        questionImg.setOnClickListener(v -> {
            DialogBuild.with(getContext()).setDialogClass(LinkBeginContentDialog.class, presenterInfo, invitePkListener, 2).show();
        });
        // Opens the other streamer's info dialog only when presenterInfo is known. Follow changes
        // made there call refreshFollowState through followChangeListener.
        followText.setOnClickListener(v -> {
            if (presenterInfo != null) {
                linkUserInfoDialog = (LinkUserInfoDialog) DialogBuild.with(getContext()).setDialogClass(LinkUserInfoDialog.class, presenterInfo).show();
                linkUserInfoDialog.setOnFollowChangeListener(followChangeListener);
            }
        });
        // Assigned after the click listeners that use it. Those listeners read the field only when
        // clicked, so they get this instance.
        followChangeListener = new LinkUserInfoDialog.IOnFollowChangeListener() {
            @Override
            public void onFollowChanged(boolean isFollow) {
                refreshFollowState();
            }
        };
    }

    /**
     * Makes a tap on the remote video open the same info dialog as the name label. It does nothing
     * until the view has a surface, and it is called once per link from onStreamShowSuccess.
     */
    private void bindSurfaceClick(ShowTimeUsersView showTimeUsersView) {
        if (showTimeUsersView != null && showTimeUsersView.getSurfaceView() != null) {
            showTimeUsersView.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenterInfo == null) {
                        return;
                    }
                    linkUserInfoDialog = (LinkUserInfoDialog) DialogBuild.with(getContext()).setDialogClass(LinkUserInfoDialog.class, presenterInfo).show();
                    linkUserInfoDialog.setOnFollowChangeListener(followChangeListener);
                }
            });
        }
    }

    /**
     * Called only when ensureRankLayouts creates otherRankLayout, and both layouts exist at that
     * point. The own layout opens the rank dialog for the current user's id, and the other layout
     * opens it for presenterInfo's lPresenterId.
     */
    private void bindRankClicks() {
        myRankLayout.setOnClickListener(v -> {
            if (UserMgr.getInstance().getUserInfo() == null) {
                return;
            }
            DialogBuild.with(getContext()).setDialogClass(UserLinkRankDialog.class, UserMgr.getInstance().getUdbUserId()).show();
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "pk_ranking_click", "");
        });
        otherRankLayout.setOnClickListener(v -> {
            if (presenterInfo == null) {
                return;
            }
            DialogBuild.with(getContext()).setDialogClass(UserLinkRankDialog.class, presenterInfo.lPresenterId).show();
        });
    }

    /**
     * Runs when the remote stream first renders. Once per link, guarded by rePkChecked, it loads
     * the follow state, shows the invite button, asks the server for a running PK, plays the
     * first-time hint and binds taps on the video. Without presenterInfo it does nothing and
     * leaves rePkChecked false, so a later success can retry.
     */
    private void onStreamShowSuccess() {
        if (presenterInfo == null) {
            return;
        }
        LogUtils.b("pklog OpenRoomPkFragment BudbId : " + presenterInfo.lPresenterId);
        if (!rePkChecked) {
            refreshFollowState();
            setInviteImgVisible(true);
            checkRePk();
            playFirstAnim();
            bindSurfaceClick(showTimeUsersView);
            rePkChecked = true;
        }
    }


    /**
     * Shared by live starts and restores. It shows the progress bar for the current role, hides
     * the invite controls, creates the rank layouts and shows the punishment text. It does not
     * start the timer; callers do that.
     */
    private void startPk(PKStart pkStart) {
        showProgressBar(isInvitor, pkStart);
        setInviteImgVisible(false);
        hideInviteWait();
        hideFirstAnim();
        ensureRankLayouts();
        showPunishment(pkStart);
    }

    /**
     * Shows the progress area and clears both numbers and counts. It then picks the progress bar
     * view by role (invitor or invitee layout id) and resets it. The parameter shadows the field,
     * so callers pass the role in effect.
     */
    private void showProgressBar(boolean isInvitor, PKStart pkStart) {
        // 打开进度条
        linkProgressLayout.setVisibility(View.VISIBLE);
        if (mineProgressText != null) {
            mineProgressText.setText("0");
        }
        if (otherProgressText != null) {
            otherProgressText.setText("0");
        }
        myGiftCount = 0;
        otherGiftCount = 0;
        if (isInvitor) {
            linkProgressBar = (LinkProgressBar) rootView.findViewById(R.id.user_link_linkProgress_invitor);
        } else {
            linkProgressBar = (LinkProgressBar) rootView.findViewById(R.id.user_link_linkProgress_beinvitor);
        }
        if (linkProgressBar != null) {
            linkProgressBar.setVisibility(View.VISIBLE);
            linkProgressBar.reset();
        }
    }

    /**
     * Without a PK body the text is hidden. An empty punishment falls back to the default rules
     * string. One second later the text becomes a focused single-line marquee, which only scrolls
     * while it is selected.
     */
    private void showPunishment(PKStart pkStart) {
        if (pkStart.getPk() == null) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(TextUtils.isEmpty(pkStart.getPk().getSPunishment()) ? App.getInstance().getString(R.string.br_starshow_pkrules_production) : pkStart.getPk().getSPunishment());
            contentText.setTextColor(getContext().getResources().getColor(R.color.white));
            contentText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    contentText.setSingleLine(true);
                    contentText.setSelected(true);
                    contentText.setFocusable(true);
                    contentText.setFocusableInTouchMode(true);
                }
            }, 1000);
        }

    }

    /**
     * Reads the self id on the calling thread and applies the list on the main thread. An entry
     * whose uid equals the self id sets myGiftCount, and every other entry sets otherGiftCount, so
     * with more than two entries the last one wins. An empty list changes nothing.
     */
    private void handleGifts(ArrayList<PKGift> pkGiftList) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        long selfId = UserMgr.getInstance().getUdbUserId();
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pkGiftList.size() == 0) {
                    LogUtils.b("pklog handlerPacketn pkGiftList.size() == 0");
                    return;
                }
                for (int i = 0; i < pkGiftList.size(); i++) {
                    PKGift pkGift = pkGiftList.get(i);
                    if (pkGift != null) {
                        if (pkGift.getLUid() == selfId) {
                            myGiftCount = pkGift.iGift;
                        } else {
                            otherGiftCount = pkGift.iGift;
                        }
                        LogUtils.b(pkGift);
                    }
                }
                LogUtils.b("pklog handlerPacketn myGift : " + myGiftCount + "   otherGift : " + otherGiftCount + "  list size : " + pkGiftList.size());
                mineProgressText.setText("" + myGiftCount);
                otherProgressText.setText("" + otherGiftCount);
                // The sum check avoids dividing by zero in the logged share. For example, 30 own
                // and 70 other gifts log 30*100/100 = 30.
                if (myGiftCount + otherGiftCount > 0) {
                    LogUtils.b("pklog handlerPacketn gitfPercent : " + myGiftCount * 100 / (myGiftCount + otherGiftCount));
                }
                if (linkProgressBar != null) {
                    linkProgressBar.setProgressValues(myGiftCount, otherGiftCount);
                }
            }
        });
    }

    /**
     * Builds and shows the result dialog with the user and the PKOver. It then posts PKResultEvent
     * with the role, so other parts of the room can react. It does nothing without user info.
     */
    private void showResultDialog(PKOver pkOver) {
        if (UserMgr.getInstance().getUserInfo() == null || pkOver == null) {
            return;
        }
        resultDialog = (UserLinkResultDialog) DialogBuild.with(getContext()).setDialogClass(UserLinkResultDialog.class, UserMgr.getInstance().getUserInfo(), pkOver).build();
        resultDialog.show();
        EventBusUtil.post(new PKResultEvent(pkOver, isInvitor));
    }


    /**
     * Shows the win and lose badges and starts the result countdown. iResult 0 counts as an
     * invitor win, so an invitee with iResult 0 sees lose on the left and win on the right. It
     * also stops the 10-second animation and turns the punishment text yellow.
     */
    private void showPkOverResult(PKOver pkOver) {
        if (pkOver == null) {
            return;
        }
        // 显示pk结果
        boolean iswin = isInvitor ? isWinResult(pkOver.iResult) : !isWinResult(pkOver.iResult);
        leftResultImg.setVisibility(View.VISIBLE);
        rightResultImg.setVisibility(View.VISIBLE);
        if (iswin) {
            leftResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_win));
            rightResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_lose));
        } else {
            leftResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_lose));
            rightResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_win));
        }
        hide10sAnim();
        contentText.setTextColor(getResources().getColor(R.color.br_color_default_yellow));
        showResultTime = pkOver.iShowResultSeconds;
        showPkResultTime(showResultTime);
    }

    /**
     * Safe to call before initViews, because a null button is ignored.
     */
    private void setInviteImgVisible(boolean isVisible) {
        if (inviteImg == null) {
            return;
        }
        if (isVisible) {
            inviteImg.setVisibility(View.VISIBLE);
        } else {
            inviteImg.setVisibility(View.GONE);
        }
    }


    /**
     * Creates each fan layout lazily and anchors it to the bottom of the placeholder box: own fans
     * on the left, the other side on the right, both 10dp above the bottom. removeRankLayouts
     * nulls them, so every PK start adds fresh views.
     */
    private void ensureRankLayouts() {
        if (myRankLayout == null) {
            myRankLayout = new LinkRankTop3Layout(getContext());
            RelativeLayout.LayoutParams rankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rankLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rankLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.open_room_pk_frameLayout_empty);
            rankLayoutParams.bottomMargin = ViewUtil.dpToPx(10);
            rankLayoutParams.leftMargin = ViewUtil.dpToPx(5);
            gestureLayout.addView(myRankLayout, rankLayoutParams);
        }
        if (otherRankLayout == null) {
            otherRankLayout = new LinkRankTop3Layout(getContext());
            RelativeLayout.LayoutParams rankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rankLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rankLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.open_room_pk_frameLayout_empty);
            rankLayoutParams.bottomMargin = ViewUtil.dpToPx(10);
            rankLayoutParams.rightMargin = ViewUtil.dpToPx(5);
            gestureLayout.addView(otherRankLayout, rankLayoutParams);
            otherRankLayout.setIsMe(false);
            bindRankClicks();
        }
    }

    /**
     * Both layouts get the same payload with opposite role flags, so each can pick its own side.
     * Before ensureRankLayouts has run, the message is dropped.
     */
    private void updateTop3Fans(SyncPKTop3Fans pkTop3Fans) {
        if (myRankLayout != null) {
            myRankLayout.updateFans(isInvitor, pkTop3Fans);
        }
        if (otherRankLayout != null) {
            otherRankLayout.updateFans(!isInvitor, pkTop3Fans);
        }
    }

    /**
     * 重置pk
     */
    private void resetPk() {
        // Returns the screen to the pre-PK idle state: timer text, progress, badges and fan
        // layouts are cleared, the invite button is shown again, and all timers, including the
        // fallback reset, are stopped. resetState runs last, and the room's sub-link flag is
        // cleared. An exception in any step is caught and printed, so later steps in the same try
        // are skipped.
        try {
            resetTimeText();
            //关闭进度条
            resetProgress();
            //重置pk结果图
            hideResultImages();
            removeRankLayouts();
            setInviteImgVisible(true);
            hide10sAnim();
            disposeTimers();
            cancelServerClose();
            resetState();
            try {
                LiveRoomInfoManager.getInstance().setSubLinked(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重置进度条
     */
    private void resetProgress() {
        // The counts are cleared together with the labels. A gift sync that arrives after this
        // starts from zero.
        mineProgressText.setText("0");
        otherProgressText.setText("0");
        linkProgressLayout.setVisibility(View.GONE);
        if (linkProgressBar != null) {
            linkProgressBar.setVisibility(View.GONE);
        }
        otherGiftCount = 0;
        myGiftCount = 0;
    }

    /**
     * Only a dialog that is showing is dismissed, so calling it twice is harmless.
     */
    private void dismissResultDialog() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    private void hideResultImages() {
        if (leftResultImg == null || rightResultImg == null) {
            return;
        }
        leftResultImg.setVisibility(View.GONE);
        rightResultImg.setVisibility(View.GONE);
    }

    /**
     * Each layout is removed from gestureLayout and nulled. ensureRankLayouts then rebuilds it and
     * binds its clicks on the next PK.
     */
    private void removeRankLayouts() {
        if (gestureLayout != null && myRankLayout != null) {
            gestureLayout.removeView(myRankLayout);
            myRankLayout = null;
        }
        if (gestureLayout != null && otherRankLayout != null) {
            gestureLayout.removeView(otherRankLayout);
            otherRankLayout = null;
        }
    }

    /**
     * Stops the PK or result countdown and hides the label. It writes "00 00", the same format
     * formatTime uses for zero.
     */
    private void resetTimeText() {
        if (timeDis != null && !timeDis.isDisposed()) {
            timeDis.dispose();
        }
        if (timeText != null) {
            timeText.setText("00 00");
            timeText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the video view with a fresh ShowTimeUsersView for the streamer in param. Old views
     * release their video before they are removed. presenterInfo is taken from param's value when
     * it is a PresenterInfo, and a parked onUserJoined call runs once the new view exists. With
     * isSuccess true the view is marked connected at once and the link is reported.
     */
    private void connectStream(MicPositionParam param, boolean isSuccess) {

        // getOwnerUid is used as the stream key and getLastUpdate as the room id, just as
        // MicPositionParam provides them.
        showTimeUsersView = new ShowTimeUsersView(streamContainer.getContext(), MicConts.MIC_SEQUENCE.ANCHOR_MIC, null);
        showTimeUsersView.setUid(param.getUid());
        showTimeUsersView.setStreamKey(param.getOwnerUid());
        showTimeUsersView.setIsShowAnimation(false);
        showTimeUsersView.setIsConnectOutTime(false);
        showTimeUsersView.setIsReConnectStateShow(true);
        showTimeUsersView.setiOnSuccess(showTimeSuccessListener);
        showTimeUsersView.setRoomId(param.getLastUpdate());
        showTimeUsersView.setIUpdateLiveTranscoding(new ShowTimeUsersView.IUpdateLiveTranscoding() {
            @Override
            public void onVideoReady(ShowTimeUsersView showTimeUsersView) {

            }
        });
        // Video is released before removeAllViews drops the children.
        for (int i = 0; i < streamContainer.getChildCount(); i++) {
            View view = streamContainer.getChildAt(i);
            if (view instanceof ShowTimeUsersView) {
                ((ShowTimeUsersView) view).releaseVideo();
            }
        }
        streamContainer.removeAllViews();
        streamContainer.addView(showTimeUsersView);
        KLog.error(5, "AgoraHelper", "shoTimeUserView " + "isSuccess=" + isSuccess + ",streamKey=" + param.getOwnerUid());

        if (param.getValue() != null && param.getValue() instanceof PresenterInfo) {
            presenterInfo = (PresenterInfo) param.getValue();
        }
        // Runs after presenterInfo is set and the new view is attached, so the deferred join
        // reaches this view. The slot is cleared to keep it one-shot.
        if (runnable2 != null) {
            runnable2.run();
            runnable2 = null;
        }
        if (isSuccess) {
            showTimeUsersView.onConnectSuccess();
            showTimeUsersView.updateMicSequence(MicConts.MIC_SEQUENCE.ANCHOR_MIC, 0);
            sendInviteSuccess(param.getOwnerUid());
        }
    }

    /**
     * Sends the link-success statistic and reports the link to OpenLiveApi with the current
     * Properties timestamp. The report is not added to the disposables, and both its result and
     * any error are ignored.
     */
    private void sendInviteSuccess(long presenterUdbId) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", "");
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_invite_success", map);
        }catch (Exception e){

        }
        OpenLiveApi.reportPresenterLinkSuccess2(Properties.timestamp.get(), presenterUdbId)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Stamps startTime for the duration bucket. Without a view or context it builds the view
     * already connected through connectTimeUsersView. With an existing view it acts only if that
     * view is still waiting to connect, so a repeated show state does not report success twice.
     */
    public void onStreamShow(MicPositionParam param) {
        startTime = System.currentTimeMillis();
        if (showTimeUsersView == null || getContext() == null) {
            KLog.error(5, "AgoraHelper", "shoTimeUserView getContext()== null");
            connectTimeUsersView(param, true);
            return;
        }
        if (!showTimeUsersView.isPendingConnect()) {
            return;
        }
        KLog.error(5, "AgoraHelper", "shoTimeUserView");
        showTimeUsersView.onConnectSuccess();
        KLog.error(5, "AgoraHelper", "shoTimeUserView addStream");
        showTimeUsersView.updateMicSequence(MicConts.MIC_SEQUENCE.ANCHOR_MIC, 0);
        sendInviteSuccess(param.getOwnerUid());
    }

    /**
     * The connecting state builds the view in its waiting state. The later show state then
     * completes it through onStreamShow.
     */
    public void onStreamConnecting(MicPositionParam param) {
        connectTimeUsersView(param, false);
    }


    /**
     * Builds the view now when the container and context exist. Otherwise it parks the call in the
     * single runnable slot for initViews to run, so a newer call replaces an older one.
     */
    public void connectTimeUsersView(MicPositionParam param, boolean isSuccess) {
        if (streamContainer == null || getContext() == null) {
            setPendingRunnable(new Runnable() {
                @Override
                public void run() {
                    KLog.error(5, "AgoraHelper", "connectTimeUserView  getContext == null");
                    connectStream(param, isSuccess);
                }
            });
        } else {
            KLog.error(5, "AgoraHelper", "connectTimeUserView  getContext != null");
            connectStream(param, isSuccess);
        }
    }

    /**
     * Drops the other streamer's info and releases and removes every video view. It then reports
     * how long the link lasted, using startTime from onStreamShow.
     */
    public void closeStream() {
        presenterInfo = null;
        if (streamContainer != null) {
            for (int i = 0; i < streamContainer.getChildCount(); i++) {
                View view = streamContainer.getChildAt(i);
                if (view instanceof ShowTimeUsersView) {
                    ((ShowTimeUsersView) view).releaseVideo();
                }
            }
            streamContainer.removeAllViews();
        }

        if (showTimeUsersView != null) {
            showTimeUsersView.releaseVideo();
        }
        showTimeUsersView = null;
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("time", getDurationRange());
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_connect_close_click", map);
        }catch (Exception e){

        }
    }

    /**
     * Link state can change off the main thread, so the work is moved to it. Only the connecting,
     * show and close states are handled; any other state is ignored.
     */
    public void onAnchorMicChange(MicConts.MIC_SHOW_STATE state, MicPositionParam param) {
        KLog.error(5, "AgoraHelper", "onAnchorMicChange  agoraHelper != null");
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case CONNECTING_STATE:
                        onStreamConnecting(param);
                        break;
                    case SHOW_STATE:
                        onStreamShow(param);
                        break;
                    case CLOSE_STATE:
                        closeStream();
                        break;
                }
            }
        });
    }


    @Override
    public int getPriority(String channel) {
        // Every channel gets priority 0 from this listener.
        return 0;
    }

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {

    }

    @Override
    public void onChannelLeft() {

    }

    /**
     * When the video view does not exist yet, the join is parked in runnable2, which connectStream
     * runs after it creates the view. Only the latest parked join is kept.
     */
    @Override
    public void onUserJoined(long uid, int uServerType) {
        if (showTimeUsersView != null) {
            showTimeUsersView.onUserJoined(uid, uServerType);
        }else {
            // 视图尚未创建时，待创建后再处理
            runnable2 = new Runnable() {
                @Override
                public void run() {
                    showTimeUsersView.onUserJoined(uid, uServerType);
                }
            };
        }
    }

    /**
     * A leave that arrives before any view exists is dropped, with no deferral as there is for
     * joins.
     */
    @Override
    public void onUserLeft(long uid, int uServerType) {
        if (showTimeUsersView != null) {
            showTimeUsersView.onUserLeft(uid, uServerType);
        }

    }

    /**
     * Asks the server for this streamer's PK summary so a PK that was already running can be
     * restored after a reconnect. A null summary, a null PK, a non-zero code or an error leaves
     * the invite button visible. A zero code hides the button, sets the role from lFrom, and
     * restores either the live phase or the result phase depending on isOver.
     */
    public void checkRePk() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        addDisposable(OpenLiveApi.getPKSummary(UserMgr.getInstance().getUdbUserId())
                .subscribe(new Consumer<PKSummaryRsp>() {
                    @Override
                    public void accept(PKSummaryRsp pkSummaryRsp) throws Exception {
                        if (pkSummaryRsp == null||pkSummaryRsp.getPk()==null) {
                            setInviteImgVisible(true);
                            return;
                        }
                        LogUtils.b("pklog checkIsRePk pkSummaryRsp.getICode() : " + pkSummaryRsp.getICode());
                        if (pkSummaryRsp.getICode() == 0) {
                            setInviteImgVisible(false);
                            if (UserMgr.getInstance().getUdbUserId() == pkSummaryRsp.getPk().getLFrom()) {
                                isInvitor = true;
                            } else {
                                isInvitor = false;
                            }
                            if (!pkSummaryRsp.getIsOver()) {
                                restorePkInProgress(pkSummaryRsp);
                                // A highlight status from the restored gifts is posted just as a
                                // live gift sync would post it.
                                if(pkSummaryRsp.presents!=null){
                                    showHighLight(pkSummaryRsp.presents.iHighLightStatus);
                                }

                            } else {
                                restorePkOver(pkSummaryRsp);
                            }
                        } else {
                            setInviteImgVisible(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.b("pklog checkIsRePk throwable");
                        setInviteImgVisible(true);
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Rebuilds a PKStart from the summary so the screen matches a live start, then opens both
     * phase flags. The gifts are applied 800 ms later through linkProgressBar's message queue. The
     * timer restarts from the server's remaining seconds.
     */
    private void restorePkInProgress(PKSummaryRsp pkSummaryRsp) {
        PKStart pkStart = new PKStart();
        pkStart.setPk(pkSummaryRsp.getPk());
        pkStart.setFrom(pkSummaryRsp.fromDisplay);
        pkStart.setTo(pkSummaryRsp.toDisplay);
        startPk(pkStart);
        isPkEnd = false;
        isPkResultEnd = false;
        if (linkProgressBar != null) {
            linkProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pkSummaryRsp.getPresents() != null) {
                        handleGifts(pkSummaryRsp.getPresents().getVGifts());
                    }
                }
            }, 800);
        }
        if (pkSummaryRsp.getTop3fans() != null) {
            updateTop3Fans(pkSummaryRsp.getTop3fans());
        }
        // 开始倒计时
        pkDuration = pkSummaryRsp.iDurationRestSeconds;
        showPkTime(pkDuration);
        // The 10-second animation shows only when between 8 and 12 seconds remain. For example, 10
        // remaining shows it and 13 does not. For a longer PK, the animation waits for the
        // PKOverCountDown message.
        if (pkSummaryRsp.iDurationRestSeconds >= 8 && pkSummaryRsp.iDurationRestSeconds <= 12) {
            show10sAnim();
        }
    }

    /**
     * Restores a finished PK that is still showing its result. The PK phase is closed but the
     * result phase stays open. The winner is found by comparing lWinner with the user's own id,
     * not by reading iResult as showPkOverResult does.
     */
    private void restorePkOver(PKSummaryRsp pkSummaryRsp) {
        final boolean isWin = UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().getUdbUserId() == pkSummaryRsp.getLWinner();
        leftResultImg.setVisibility(View.VISIBLE);
        rightResultImg.setVisibility(View.VISIBLE);
        PKStart pkStart = new PKStart();
        pkStart.setPk(pkSummaryRsp.getPk());
        pkStart.setFrom(pkSummaryRsp.fromDisplay);
        pkStart.setTo(pkSummaryRsp.toDisplay);
        startPk(pkStart);
        isPkEnd = true;
        isPkResultEnd = false;
        if (linkProgressBar != null) {
            linkProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pkSummaryRsp.getPresents() != null) {
                        handleGifts(pkSummaryRsp.getPresents().getVGifts());
                    }
                }
            }, 800);
        }
        if (pkSummaryRsp.getTop3fans() != null) {
            updateTop3Fans(pkSummaryRsp.getTop3fans());
        }
        showResultTime = pkSummaryRsp.iShowResultRestSeconds;
        showPkResultTime(showResultTime);
        if (isWin) {
            leftResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_win));
            rightResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_lose));
        } else {
            leftResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_lose));
            rightResultImg.setBackground(getResources().getDrawable(R.drawable.br_pk_result_win));
        }
    }

    /**
     * pk倒计时
     */
    private void showPkTime(final int time) {
        // A zero or negative time shows a zero label and starts no timer, so no fallback reset is
        // scheduled either.
        LogUtils.b("pklog showPKTime : " + time);
        timeText.setVisibility(View.VISIBLE);
        if (time <= 0) {
            timeText.setText("00:00");
            return;
        }
        // Disposing the previous countdown stops two timers from writing to timeText at once.
        if (timeDis != null && !timeDis.isDisposed()) {
            timeDis.dispose();
        }
        startCountdown(time, false);
    }

    /**
     * 显示pk结果倒计时
     */
    private void showPkResultTime(int time) {
        // With zero seconds the label shows zeros and no timer starts. The fallback reset cannot
        // fire, so the reset waits for the result-over message.
        if (timeDis != null && !timeDis.isDisposed()) {
            timeDis.dispose();
        }
        timeText.setVisibility(View.VISIBLE);
        if (time == 0) {
            timeText.setText("00 00");
            return;
        }
        startCountdown(time, true);
        LogUtils.b("pklog showPKTime over : " + time);
    }
    /**
     * 倒计时结束后仍未收到pk结束通知时，延迟重置页面。
     */
    private void scheduleServerCloseView(long closeViewTimeSeconds) {
        // Calls resetPk on the zero tick, closeViewTimeSeconds after scheduling.
        // handlePkOverPacket and resetPk cancel it through cancelServerClose when the real end
        // message arrives first.
        serverErrorCloseViewDis = RxJavaUtil.countdown(closeViewTimeSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   LogUtils.b("pklog serverErrorCloseView : " + aLong);
                                   if (aLong == 0) {
                                       resetPk();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
        addDisposable(serverErrorCloseViewDis);
    }

    private void cancelServerClose(){
        if (serverErrorCloseViewDis != null && !serverErrorCloseViewDis.isDisposed()) {
            serverErrorCloseViewDis.dispose();
        }
    }

    /**
     * Each tick writes the formatted time and stores remainSeconds. On the zero tick, if either
     * phase is still open, the 5-second fallback reset is armed. For example, a PK countdown that
     * hits zero before PKOver arrives calls resetPk 5 seconds later. The result argument is only
     * logged.
     */
    private void startCountdown(final int countdown, final boolean result) {
        timeDis = RxJavaUtil.countdown(countdown, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeText.setText(formatTime(aLong));
                        remainSeconds = aLong;
                        if (aLong == 0 && (!isPkEnd || !isPkResultEnd)) {
                            scheduleServerCloseView(5);
                            LogUtils.b("pklog timeTurn isOverResult : " + result
                                    + "  isPKEnd : " + isPkEnd + "   isPKResultEnd : " + isPkResultEnd);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        timeText.setText("00 00");
                        throwable.printStackTrace();
                    }
                });
        addDisposable(timeDis);
    }

    /**
     * Applies only to PKs longer than five minutes, and only on the second when exactly 300
     * seconds have passed. With a duration of 600 and 300 remaining, an own share of 0.6 posts tip
     * 1, 0.7 posts tip 2 and 0.4 posts tip 3. With no gifts it posts nothing.
     */
    private void checkFiveMinTip(int pkDuration, long remainSeconds) {
        if (pkDuration <= FIVE_MIN_MARK_SECONDS) {
            return;
        }
        if (pkDuration - remainSeconds == FIVE_MIN_MARK_SECONDS) {
            long giftCount = myGiftCount + otherGiftCount;
            if (giftCount <= 0) {
                return;
            }
            // The share is own gifts over all gifts. Shares from 0.5 to 0.65 inclusive count as a
            // close match.
            double percent = myGiftCount * 1.0f / giftCount;
            if (percent >= 0.5 && percent <= 0.65) {
                EventBusUtil.post(new EBMessage.LinkFiveMinTips(1));
            } else if (percent < 0.5) {
                EventBusUtil.post(new EBMessage.LinkFiveMinTips(3));
            } else if (percent > 0.65) {
                EventBusUtil.post(new EBMessage.LinkFiveMinTips(2));
            }
        }
    }

    /**
     * A repeat count of -1 loops the wait animation until hideInviteWait cancels it. The invite
     * button and the first-time hint are hidden so the wait animation, which can also be tapped to
     * cancel, replaces them.
     */
    private void showInviteWait() {
        if (inviteWaitLottieAnim != null) {
            inviteWaitLottieAnim.setVisibility(View.VISIBLE);
            inviteWaitLottieAnim.setRepeatCount(-1);
            inviteWaitLottieAnim.playAnimation();
            setInviteImgVisible(false);
            hideFirstAnim();
        }
    }

    /**
     * Only a visible animation is cancelled. Calling it when nothing is waiting does nothing.
     */
    private void hideInviteWait() {
        if (inviteWaitLottieAnim != null && inviteWaitLottieAnim.getVisibility() == View.VISIBLE) {
            inviteWaitLottieAnim.cancelAnimation();
            inviteWaitLottieAnim.setVisibility(View.GONE);
        }
    }

    /**
     * On success it shows the cancel toast, formatted with the user's own nickname, and swaps the
     * wait animation back to the invite button. If formatting fails, the raw string is shown. On
     * error it only prints the stack trace, so the wait animation stays.
     */
    private void cancelPk(long uid) {
        addDisposable(OpenLiveApi.cancelPK(uid)
                .subscribe(new Consumer<CancelPKRsp>() {
                    @Override
                    public void accept(CancelPKRsp cancelPKRsp) throws Exception {
                        String msg = App.getInstance().getString(R.string.br_starshow_pkcancel_sendtoast);
                        try {
                            msg = SystemUtil.formatString(msg, new Object[]{UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : ""});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastHelper.showToast(msg, Toast.LENGTH_SHORT);
                        hideInviteWait();
                        setInviteImgVisible(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));

    }

    /**
     * Plays the 10-second Lottie once. Live starts trigger it from PKOverCountDown and restores
     * trigger it when 8 to 12 seconds remain.
     */
    private void show10sAnim() {
        pk10LottieAnim.setVisibility(View.VISIBLE);
        pk10LottieAnim.setRepeatCount(0);
        pk10LottieAnim.playAnimation();

    }

    /**
     * Returns early when the view is missing or already gone. Otherwise it cancels a running
     * animation before hiding it.
     */
    private void hide10sAnim() {
        if (pk10LottieAnim == null || pk10LottieAnim.getVisibility() == View.GONE) {
            return;
        }
        if (pk10LottieAnim.isAnimating()) {
            pk10LottieAnim.cancelAnimation();
        }
        pk10LottieAnim.setVisibility(View.GONE);
    }

    /**
     * Both fields are nulled after disposal. Later checks then see no timer instead of a disposed
     * one.
     */
    private void disposeTimers() {
        if (timeDis != null && !timeDis.isDisposed()) {
            timeDis.dispose();
        }
        if (countDownDis != null && !countDownDis.isDisposed()) {
            countDownDis.dispose();
        }
        timeDis = null;
        countDownDis = null;
    }

    /**
     * Splits the seconds into two-digit minutes and seconds joined by a space. For example, 125
     * gives "02 05" and 600 gives "10 00". Zero or negative gives "00 00".
     */
    private String formatTime(long countdown) {
        if (countdown <= 0) {
            return "00 00";
        }
        int time = (int) countdown;
        int minutes = time / 60;
        int seconds = time - minutes * 60;
        if (minutes <= 0 && seconds <= 0) {
            return "00 00";
        }
        String minuteStr = minutes >= 0 && minutes < 10 ? "0" + minutes : "" + minutes;
        String secondStr = seconds >= 0 && seconds < 10 ? "0" + seconds : "" + seconds;
        return minuteStr + " " + secondStr;

    }

    /**
     * The fan area is visible in both follow states. Only the follow button changes, and the
     * streamer's name is refreshed each time.
     */
    private void showFollowButton() {
        fanLayout.setVisibility(View.VISIBLE);
        fanFollowLayout.setVisibility(View.VISIBLE);
        if (presenterInfo != null) {
            followText.setText(presenterInfo.getSName());
        }
    }

    private void hideFollowButton() {
        fanLayout.setVisibility(View.VISIBLE);
        fanFollowLayout.setVisibility(View.GONE);
        if (presenterInfo != null) {
            followText.setText(presenterInfo.getSName());
        }
    }

    // 点击关注主播
    private void followAnchor() {
        // Needs both the user and the other streamer. A response code of 200 shows the success
        // toast, reloads the follow state and records the follow. Any other code shows the failure
        // toast.
        if (UserMgr.getInstance().getUserInfo() == null || presenterInfo == null) {
            return;
        }
        addDisposable(OpenLiveApi.followAnchor2(UserMgr.getInstance().getUserInfo(),
                UserMgr.getInstance().getUdbUserId(),
                presenterInfo.lPresenterId)
                .subscribe(new Consumer<FollowAnchorResponse>() {
                    @Override
                    public void accept(FollowAnchorResponse followAnchorResponse) throws Exception {
                        try{
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("scene",Math.random() > 0.8?"inviting":"connect");
                            map.put("from",Math.random() > 0.8?"info":"streamerlive");
                            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_follow_success",map);
                        }catch (Exception e){

                        }
                        if (followAnchorResponse == null) {
                            return;
                        }
                        if (followAnchorResponse.getCode() == 200) {
                            ToastHelper.showToast(App.getInstance().getString(R.string.br_streamer_profile_follow_success), Toast.LENGTH_SHORT);
                            refreshFollowState();
                            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "pk_streamerfollow_success", "", "way", "outside");
                        } else {
                            ToastHelper.showToast(App.getInstance().getString(R.string.br_follow_failed), Toast.LENGTH_SHORT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A FansSubscribeException shows a toast only for code 16020 (the
                        // upto_limited string). Other codes of that exception show nothing, and
                        // any other error shows the generic failure toast.
                        if (throwable instanceof FansSubscribeException) {
                            if (((FansSubscribeException) throwable).code == 16020) {
                                ToastHelper.showToast(App.getInstance().getString(R.string.br_follow_upto_limited), Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastHelper.showToast(App.getInstance().getString(R.string.br_follow_failed), Toast.LENGTH_SHORT);
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    // 刷新关注主播状态
    private void refreshFollowState() {
        // A missing response or missing data is shown as not followed, so the follow button
        // appears. A request error leaves the current state unchanged.
        if (UserMgr.getInstance().getUserInfo() != null && presenterInfo != null) {
            addDisposable(OpenLiveApi.isFollow2(UserMgr.getInstance().getUdbUserId(), presenterInfo.lPresenterId)
                    .subscribe(new Consumer<IsFollowResponse>() {
                        @Override
                        public void accept(IsFollowResponse isFollowResponse) throws Exception {
                            if (isFollowResponse == null || isFollowResponse.getData() == null) {
                                showFollowButton();
                            } else {
                                if (isFollowResponse.getData().isIsFollow()) {
                                    hideFollowButton();
                                } else {
                                    showFollowButton();
                                }
                                LogUtils.b(isFollowResponse);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    }));
        }

    }

    /**
     * Once true, playFirstAnim hides the hint instead of playing it. Only initViews sets it back
     * to false.
     */
    private boolean beginAnimPlay = false;

    private void playFirstAnim() {
        if (beginAnimPlay) {
            firstLottieAnim.setVisibility(View.GONE);
            return;
        }
        firstLottieAnim.setVisibility(View.VISIBLE);
        // A repeat count of 2 plays the hint three times. Then the end listener hides it and sets
        // beginAnimPlay.
        firstLottieAnim.setRepeatCount(2);
        firstLottieAnim.playAnimation();
        firstLottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideFirstAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * The flag is set even when the hint never showed. Any invite or PK start therefore stops the
     * hint from playing for the rest of this view's life.
     */
    private void hideFirstAnim() {
        beginAnimPlay = true;
        if (firstLottieAnim != null && firstLottieAnim.getVisibility() == View.VISIBLE) {
            firstLottieAnim.cancelAnimation();
            firstLottieAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before cancelling the pending invite. With setNoAutoDismiss, each
     * button dismisses the dialog itself. Confirming cancels the invite for inviteeId and reports
     * the cancel to the PK tracker. Declining only records a statistic.
     */
    private void onCancelInviteClick() {
        if (getContext() == null) {
            return;
        }
        DialogBuild.with(getContext())
                .setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(App.getInstance().getString(R.string.br_starshow_pkcancel_comfilm))
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        cancelPk(inviteeId);
                        StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "pk_send_cancel", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
                        dialog.dismiss();
                        LiveMonitor.getInstance().reportResult(PKTracker.class, PKState.ERR_PK_INVITER_CANCEL);
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "pk_disconnect_cancel", "");
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    /**
     * The message depends on whether a PK phase is running. On confirm, the server is told to end
     * the link, but resetPk runs at once without waiting for the reply. The dialog closes, and an
     * ExitLinkMic event is dispatched on the main thread under the number 10000L, carrying the
     * stream key and udb id only when a video view exists.
     */
    public void onDisconnectClick() {
        if (getContext() == null) {
            return;
        }
        String msg = !isPkEnd ? App.getInstance().getString(R.string.br_starshow_pking_disconnect) : App.getInstance().getString(R.string.br_starshow_streamerlive_disconnect);
        DialogBuild.with(getContext())
                .setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(msg)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        OpenLiveApi.cancelPresenterLink(Properties.timestamp.get())
                                .subscribe(new Consumer<CancelPresenterLinkRsp>() {
                                    @Override
                                    public void accept(CancelPresenterLinkRsp rsp) throws Exception {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("people",UserLinkListDialog.isFriendInvite?"friend":"non_friend");
                                        map.put("button","close");
                                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),"pk_disconnet_click",map);

                                        HashMap<String, String> map2 = new HashMap<String, String>();
                                        // remainSeconds holds the last countdown tick, so the
                                        // bucket reflects the PK or result time left when the link
                                        // was closed.
                                        map2.put("range", SystemUtil.getDurationBucket(remainSeconds));
                                        map2.put("button","close");
                                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),"pk_disconnet_success",map2);

                                        HashMap<String, String> mapOther = new HashMap<String, String>();
                                        mapOther.put("type", "");
                                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_inviting_close_click", mapOther);

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        KLog.fatal(throwable.toString());
                                    }
                                });
                        // 取消连线
                        resetPk();
                        dialog.dismiss();
                        AnchorContorl.ExitLinkMic exitLinkMic = new AnchorContorl.ExitLinkMic();
                        if(showTimeUsersView !=null ){
                            exitLinkMic.sourceId = showTimeUsersView.getStreamKey();
                            exitLinkMic.presenterId = showTimeUsersView.getUdbId();
                        }
                        HandlerMessage.getInstance().dispatchOnMain(10000L, exitLinkMic);
                    }
                })
                .show();
    }


    /**
     * Zero is read as a win from the invitor's side. showPkOverResult inverts the result for the
     * invitee.
     */
    private boolean isWinResult(int result) {
        return result == 0;
    }

    /**
     * iResult 3 and 4 both end the PK early. The runaway toast goes only to the invitee for 3 and
     * only to the invitor for 4, and either value returns true so the caller resets.
     */
    private boolean isRunaway(PKOver pkOver) {
        if (pkOver.iResult == 3) {
            if (!isInvitor) {
                ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_pking_runaway), Toast.LENGTH_SHORT);
            }
            return true;
        } else if (pkOver.iResult == 4) {
            if (isInvitor) {
                ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_pking_runaway), Toast.LENGTH_SHORT);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Before teardown the effect flag is cleared and the room is told the PK overlay is
        // closing. The listeners are then removed and the video views are released and detached
        // from the shared container, which is hidden.
        Properties.visibleFlag.set(false);
        EventBusUtil.post(new ClearPKEffectEvent());
        EventBusUtil.post(new EBMessage.OpenRoomClosePk());
        if (gesture != null) {
            gesture.removeListener(this);
        }
        HandlerMessage.unregister(this);
        if (streamContainer != null) {
            streamContainer.setVisibility(View.GONE);
            for (int i = 0; i < streamContainer.getChildCount(); i++) {
                View view = streamContainer.getChildAt(i);
                if (view instanceof ShowTimeUsersView) {
                    ((ShowTimeUsersView) view).releaseVideo();
                }
            }
            streamContainer.removeAllViews();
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

    @Override
    public View getGestureView() {
        // The gesture helper works on gestureLayout, which also hosts the rank layouts.
        return gestureLayout;
    }

    @Override
    public int getGestureMode() {
        return 1;
    }

    @Override
    public void distribute(long type, Object message, Result result) {
        // All PK messages are ignored while the room is not in portrait mode.
        if(!RoomModeManager.getInstance().isPortrait()){
            return;
        }
        // Each branch checks the message's class before casting, so a type number paired with
        // another class is ignored.
        if (type == 9735L) {
            // pk开始
            handlePkStartPacket(message);
        } else if (type == 9733L) {
            LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifySyncGifts");
            // A gift sync updates the numbers and can also trigger the highlight event. A sync
            // without a gift list changes nothing.
            if (message instanceof SyncPKGifts) {
                SyncPKGifts gifts = (SyncPKGifts) message;
                if (gifts.getVGifts() != null) {
                    LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifySyncGifts != null");
                    handleGifts(gifts.getVGifts());
                    showHighLight(gifts.iHighLightStatus);
                }
            }
        } else if (type == 9734L) {
            if (message instanceof SyncPKTop3Fans) {
                SyncPKTop3Fans pkTop3Fans = (SyncPKTop3Fans) message;
                updateTop3Fans(pkTop3Fans);
            }
        } else if (type == 9736L) {
            if (message instanceof PKOverCountDown) {
                PKOverCountDown pkOverCountDown = (PKOverCountDown) message;
                // Messages with bToAnchor false are only logged. The same check guards the start,
                // over and result-over branches.
                if (!pkOverCountDown.bToAnchor) {
                    LogUtils.b("pklog other pkOverCountDown");
                    return;
                }
                show10sAnim();
                LogUtils.b("pklog pkOverCountDown : " + pkOverCountDown);
            }
        } else if (type == 9737L) {
            // pk结束
            handlePkOverPacket(message);
        } else if (type == 9738L) {
            if (message instanceof PKShowResultOver) {
                PKShowResultOver pkShowResultOver = (PKShowResultOver) message;
                if (!pkShowResultOver.bToAnchor) {
                    LogUtils.b("pklog other pkShowResultOver");
                    return;
                }
                LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifyPKShowResultOver");
                // The end of the result display is the normal way back to idle. It also cancels
                // the fallback reset that the result countdown may have armed.
                resetPk();
            }
        } else if (type == 9739L) {
            if (message instanceof NotifyCancelPK) {
                LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifyCancelPK");
                NotifyCancelPK cancelPK = (NotifyCancelPK) message;
                String msg = App.getInstance().getString(R.string.br_starshow_pkinvite_pkcancel);
                try {
                    // Formatting falls back to the unformatted string if the sender's nickname
                    // cannot be read.
                    msg = SystemUtil.formatString(msg, new Object[]{cancelPK.getFrom().getUser().getSNickName()});
                } catch (Exception e) {
                }
                ToastHelper.showToast(msg, Toast.LENGTH_SHORT);
                // Closes the accept dialog that the invite branch stored, so a cancelled invite
                // cannot be accepted.
                if (acceptInviteDialog != null && acceptInviteDialog.isShowing()) {
                    acceptInviteDialog.dismiss();
                }
                LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITER_CANCEL, 9739);
            }
        } else if (type == 9731L) {
            // 收到别的主播发起pk的邀请
            if (message instanceof NotifyAskPK) {
                NotifyAskPK notifyAskPK = (NotifyAskPK) message;
                // The dialog is kept in acceptInviteDialog so a later cancel message can close it.
                acceptInviteDialog = (UserLinkAcceptInviteDialog) DialogBuild.with(getContext())
                        .setDialogClass(UserLinkAcceptInviteDialog.class, notifyAskPK).show();
            }
        } else if (type == 9732L) {
            // 对方主播回复pk邀请
            handleAnswerPk(message);
        } else if (type == 9740L) {
            if (message instanceof NotifyPKSituation) {
                NotifyPKSituation notifyPKSituation = (NotifyPKSituation) message;
                LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifyPKSituation");
                // Server situation types 0, 1 and 2 map to tip codes 1, 2 and 3. Any other type
                // posts nothing.
                if (notifyPKSituation.getISituationType() == 0) {
                    EventBusUtil.post(new EBMessage.LinkFiveMinTips(1));
                } else if (notifyPKSituation.getISituationType() == 1) {
                    EventBusUtil.post(new EBMessage.LinkFiveMinTips(2));
                } else if (notifyPKSituation.getISituationType() == 2) {
                    EventBusUtil.post(new EBMessage.LinkFiveMinTips(3));
                }
            }
        }
    }
    /**
     * Statuses 1 to 3 post the highlight event with the current role. Other values are ignored.
     */
    private void showHighLight(int highLightStatus){
        if(highLightStatus>=1&&highLightStatus<=3){
            KLog.warn("showHighLightIfNeed---show high light,isInvitor:"+isInvitor);
            EventBusUtil.post(new PKHighLightEvent(isInvitor));
        }
    }
    /**
     * Applies a PKStart after the entrance animation. It sets the role and duration, opens both
     * phases, clears room effects and records the success statistic. The countdown starts at
     * iDuration minus 3, because this runs only after the 3-second PK_TIMEOUT_MS wait. For
     * example, 300 seconds shows 297.
     */
    private void handlePkStart(Object data) {
        PKStart pkStart = (PKStart) data;
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        pkDuration = pkStart.pk.iDuration;
        if (UserMgr.getInstance().getUdbUserId() == pkStart.pk.getLFrom()) {
            isInvitor = true;
        } else {
            isInvitor = false;
        }
        startPk(pkStart);
        showPkTime(pkDuration - 3);
        isPkEnd = false;
        isPkResultEnd = false;
        StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "pk_link_success", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
        Properties.visibleFlag.set(false);
        EventBusUtil.post(new ClearPKEffectEvent());
    }
    /**
     * Shows the entrance and delays the real start through startTimeoutWatch. The room is marked
     * sub-linked and success is reported to the PK tracker at once, before the delayed start runs.
     */
    private void handlePkStartPacket(Object data) {
        if (data instanceof PKStart) {
            PKStart pkStart = (PKStart) data;
            if (!pkStart.bToAnchor) {
                LogUtils.b("pklog other pkStart");
                return;
            }
            showBeginAnim();
            startTimeoutWatch(new ITimeOutListener() {
                @Override
                public void onTimeout() {
                    handlePkStart(data);
                }
            });
            try {
                LiveRoomInfoManager.getInstance().setSubLinked(true);
                LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.SUCCESS, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void handlePkOverPacket(Object data) {
        if (data instanceof PKOver) {
            PKOver pkOver = (PKOver) data;
            // A PKOver that is not for this streamer still clears the room's sub-linked flag
            // before it returns.
            if (!pkOver.bToAnchor) {
                LogUtils.b("pklog other pkOver");
                try {
                    LiveRoomInfoManager.getInstance().setSubLinked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // A runaway ending closes both phases and resets right away, without a result dialog
            // or countdown.
            if (isRunaway(pkOver)) {
                LogUtils.b("pklog pkOver flee");
                isPkEnd = true;
                isPkResultEnd = true;
                resetPk();
                return;
            }
            showResultDialog(pkOver);
            // The PK is marked over and the fallback close timer is cancelled before the result
            // countdown starts. The result phase stays open, so the new countdown's zero tick can
            // still arm the fallback reset.
            isPkEnd = true;
            isPkResultEnd = false;
            cancelServerClose();
            // Zero result seconds still shows the badges, but no timer runs and the reset waits
            // for the result-over message. A negative value resets at once.
            if (pkOver.getIShowResultSeconds() >= 0) {
                showPkOverResult(pkOver);
            } else {
                resetPk();
            }
            LogUtils.b("pklog handlerPacket _EUriAnchorPKNotifyPKOver");
        }
    }
    /**
     * A result of 0 only hides the wait animation. Any other result also brings back the invite
     * button. Results 1 to 3 show their own toast and tracker state, and 4 only reports to the
     * tracker.
     */
    private void handleAnswerPk(Object data) {
        if (data instanceof NotifyAnswerPK) {
            NotifyAnswerPK answerPK = (NotifyAnswerPK) data;
            answerPK.getTo();
            hideInviteWait();
            if (answerPK.iResult != 0) {
                setInviteImgVisible(true);
                if (answerPK.iResult == 1) {
                    ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_pkrefuced_sendtoast), Toast.LENGTH_SHORT);
                    LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITEE_REFUSE, answerPK.iResult);
                } else if (answerPK.iResult == 2) {
                    ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_pkcancel_overtime), Toast.LENGTH_SHORT);
                    StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "pk_invite_overtime", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
                    LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITEE_TIME_OUT, answerPK.iResult);
                } else if (answerPK.iResult == 3) {
                    ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_pksend_limit), Toast.LENGTH_SHORT);
                    LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITER_INVITE_COUNT_LIMITE, answerPK.iResult);
                } else if (answerPK.iResult == 4) {
                    LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITEE_NOT_IN_LIVE, answerPK.iResult);
                }
            }

        }
    }

    private String getDurationRange(){
        // Buckets the link length measured from startTime. For example, 45 seconds gives
        // "31s-1min", 700 seconds gives "10min-15min" and anything over an hour gives "60more".
        long durationSecond = (System.currentTimeMillis()-startTime)/1000;
        if(durationSecond <= 30){
            return "0~30s";
        }else if(durationSecond <= 60){
            return "31s-1min";
        }else if(durationSecond <= 2*60){
            return "1min-2min";
        }else if(durationSecond <= 3*60){
            return "2min-3min";
        }else if(durationSecond <= 4*60){
            return "3min-4min";
        }else if(durationSecond <= 5*60){
            return "4min-5min";
        }else if(durationSecond <= 6*60){
            return "5min-6min";
        }else if(durationSecond <= 7*60){
            return "6min-7min";
        }else if(durationSecond <= 8*60){
            return "7min-8min";
        }else if(durationSecond <= 9*60){
            return "8min-9min";
        }else if(durationSecond <= 10*60){
            return "9min-10min";
        }else if(durationSecond <= 15*60){
            return "10min-15min";
        }else if(durationSecond <= 20*60){
            return "15min-20min";
        }if(durationSecond <= 30*60){
            return "20min-30min";
        }else if(durationSecond <= 60*60){
            return "30min-60min";
        }else {
            return "60more";
        }

    }

}
