/*
 * Drives the live room's media overlay: it stacks the title, bottom-info, left-tool and visit-room
 * child fragments as nodes, and shows or hides them on taps, full-screen changes and screen-lock
 * events, using one shared delayed auto-hide task. When the stream status says the channel or line
 * failed, it inflates an offline pager whose page list (pageViews) can hold an ad video or
 * Tradplus ad at index 0, the offline notice, an optional match notice and recommended-room views.
 * The data comes from activity-scoped view models. Every change to pageViews is followed by
 * NoticePageAdapter.setPages. pendingAd and adUdbUserId tie a served ad to one anchor so that a
 * room switch drops it. It also turns link-mic and PK events into PK progress fragments and
 * dialogs, and turns ban or mute state into a tips view. initViews must obtain the view models
 * before initListener observes them.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.AnrBlackUtil;
import com.dallevex.nimo.TradplusAdUitl;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.AdRspUserIdV2;
import com.dallevex.nimo.entity.common.LivingRoomAdVideoStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.event.VideoQualityEvent;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdFunction;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.homepage.util.AdTpIdUtil;
import com.dallevex.nimo.living_room.ui.adapter.NoticePageAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.OffLineTpView;
import com.dallevex.nimo.living_room.ui.widget.PkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.IOffLineView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.MatchNoticeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OffLineAdVideoView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OffLineTradplusAd;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OfflineNoticeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OfflineRecommendRoomView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.Content;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.Presenter;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.MatchRecommendView;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKOverCountDown;
import com.calnorel.wup.pkbase.PKShowResultOver;
import com.calnorel.wup.pkbase.PKStart;
import com.duowan.Nimo.PKSummaryRsp;
import com.tradplus.ads.open.TradPlusSdk;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * nodesHelper, systemUI, isLandscape, showFragment, findFragment and the other helpers used below
 * are not declared here, so they come from the LivingRoomNoteRootFragment chain.
 */
public class LivingRoomMediaInfoFragment extends LivingRoomNoteRootFragment{

    private static final String TAG = "LivingRoomMediaInfoFragment";

    /**
     * Delay of 5000 ms before Base nodes auto-hide after the user shows them. delayHideAccessory
     * uses 2500 ms instead when it is called with false.
     */
    private static final long ACCESSORY_HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Last room delivered through currentRoomLiveData to onRoomChanged, and null until then. The
     * ad, link-mic and recommendation paths return early or skip work while it is null.
     */
    private RoomBean roomBean;
    private boolean unusedFlag = false;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    /**
     * Stub for the offline pager container. It is inflated only once, by initRecommendPager,
     * because a ViewStub leaves its parent when it inflates.
     */
    @BindView(R.id.vs_match_notice)
    ViewStub vs_match_notice;
    /**
     * Mirrors the last visible argument given to updateNoticeVisibility. onRoomChanged requests a
     * new ad video only while this is true.
     */
    private boolean noticeVisible = false;
    private MatchNoticeView matchNoticeView;
    /**
     * Index of the pager page last selected. Together with pendingAd it drives isAdOnFirstPage.
     */
    private int currentPage = 0;
    /**
     * One-shot guard so that reaching page 1 while an ad is pending schedules the recommend scroll
     * only once. Nothing in this class sets it back to false.
     */
    private boolean recommendAdded = false;
    /**
     * Ordered source list of pager page views, handed to noticePageAdapter through setPages after
     * each change. Indices matter: ad views are inserted at 0, the match notice at 1, and room
     * views are appended.
     */
    private ArrayList pageViews = new ArrayList();
    /**
     * Pool of OfflineRecommendRoomView instances that recycleRecommendViews takes out of
     * pageViews. obtainRecommendView reuses them from the head before creating new ones.
     */
    private LinkedList recycledRoomViews = new LinkedList<>();
    private ViewPager viewPager;
    private NoticePageAdapter noticePageAdapter;
    private OfflineNoticeView offlineNoticeView;
    /**
     * Single slot for the pending hide runnable, shared by delayHideNode and delayHideAccessory.
     * Both cancel first, so at most one hide is queued at a time.
     */
    private Runnable delayedTask = null;

    @BindView(R.id.mRoomMediaInfo)
    FrameLayout mRoomMediaInfo;

    /**
     * True only when the last OnLivingStatusChanged status was Channel_Failed or GetLineFailed. It
     * decides whether the offline pager shows and whether ads are requested.
     */
    private boolean liveEnded = false;
    /**
     * When true, the next onRoomChanged refetches recommendations even if the anchor did not
     * change, then clears the flag.
     */
    private boolean pendingRecommendRequest = false;
    /**
     * Auto-scroll task bound to viewPager. It stays null until initRecommendPager runs, which is
     * why both scroll schedulers check it.
     */
    private RecommendRunnable recommendRunnable;
    /**
     * Anchor and room ids of the current room, copied from roomBean at the end of onRoomChanged
     * and zero before the first room. They are compared with LivingRoomAdVideoStatus ids to decide
     * which close states apply here.
     */
    private long anchorId;
    private long roomId;

    /**
     * Stub for the punishment tips view. showPunishmentTips sets it to null after its single
     * inflation.
     */
    @BindView(R.id.view_stub_penalties)
    ViewStub view_stub_penalties;

    PunishmentTipsView punishmentTipsView;

    /**
     * Set true by event 1089 and false by 1054. A newly built ad video view receives it through
     * setAdNeedPause.
     */
    private boolean dialogShowing;

    /**
     * Guards against overlapping ad queries. requestAdVideo sets it, and the gameVideoAd observer
     * clears it whatever the response holds.
     */
    private boolean adVideoRequested = false;
    /**
     * First ad of the latest response whose user id matched the current anchor. Clearing it stops
     * showOffLineAdVideo from rebuilding the ad page.
     */
    private Ad pendingAd;
    /**
     * Anchor id that pendingAd was served for. onRoomChanged, onMediaStatusUpdated and
     * updateRecommendList compare it with the current anchor to spot a stale ad.
     */
    private long adUdbUserId;
    private AdViewModel adViewModel;
    /**
     * Callback built on the latest ad click in bindAd and replaced on every click.
     */
    private IHyAdCallBack adCallBack;

    /**
     * Root of the inflated offline stub. Its visibility is the offline pager's visibility, and
     * null means the stub has not been inflated yet.
     */
    private View matchNoticeContainer;
    private OffLineAdVideoView offLineAdVideoView;
    private OffLineTpView offLineTpView;
    private OffLineTradplusAd offLineTradplusAd;

    /**
     * Listener attached to each OffLineAdVideoView built in showOffLineAdVideo. A click reports
     * through the ad SDK, a shown ad schedules the scroll to the notice page, and a close removes
     * the ad page.
     */
    private IOffLineView offLineViewCallback = new IOffLineView() {
        @Override
        public void isComplete() {

        }


        @Override
        public void bindAd(View v, Ad ad) {
            // An ad-less click is only logged, and no callback or click report is made.
            if (ad == null) {
                LogUtil.info(TAG,TAG+" : download ad null");
                return;
            }
            // Anchor id and room type are passed as strings from LivingRoomManager. clickAd2 then
            // receives the ad's sdkConf, the clicked view and this callback.
            adCallBack = AdFunction.INSTANCE.createCallback("offline not land", ad, "gamevideo",
                    getContext(), String.valueOf(LivingRoomManager.getInstance().getAnchorId()), String.valueOf(LivingRoomManager.getInstance().getRoomType()));
            SplashAdHelper.getInstance().clickAd2(ad.sdkConf, v, null, null, adCallBack);

        }

        @Override
        public void onAdShown() {
            // About 5000 ms after the ad shows, the pager moves to the offline notice page if one
            // sits after index 0.
            scheduleNoticeScroll();
        }

        @Override
        public void onAdClosed() {
            // Nothing happens if pageViews is empty or page 0 is not the current ad video view.
            if (pageViews == null || pageViews.size() <= 0) {
                return;
            }
            View view = (View)pageViews.get(0);
            if (offLineAdVideoView != null && view == offLineAdVideoView) {
                // Removing the view also clears pendingAd. The closed status stored next, for this
                // room and anchor, makes showOffLineAdVideo refuse to rebuild the ad until the
                // room changes. The "noland" tag keeps this fragment's own status observer from
                // handling it twice.
                removeAdVideoView("removeVideoView click",true);
                if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.adVideoStatusLiveData != null) {
                    livingRoomInfoViewModel.adVideoStatusLiveData.setValue(new LivingRoomAdVideoStatus(roomId, anchorId, true, "noland"));
                }
            }
        }

    };

    public LivingRoomMediaInfoFragment() {
    }

    public static LivingRoomMediaInfoFragment newInstance() {
        return new LivingRoomMediaInfoFragment();
    }

    /**
     * The whole media info container is the area that the base loading UI covers.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRoomMediaInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_info_media;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Finds the left tool node by the same tag used in initChildFragments. Returns null while the
     * fragment manager or nodesHelper is unavailable, and callers check for that.
     */
    private ILivingNode getLeftToolNodeOrNull() {
        if (null != getCompatFragmentManager() &&
                null != this.nodesHelper) {
            return (ILivingNode)this.nodesHelper.findNode(getCompatFragmentManager(), "LivingLeftToolFragment");
        }
        return null;
    }

    /**
     * Sets the left tool node's visibility to visible, with animation, 3000 ms from now. If the
     * node is missing at run time, nothing changes and delayedTask keeps pointing at the finished
     * runnable.
     */
    private void delayHideNode(boolean visible) {
        cancelDelayedTask();
        // cancelDelayedTask has just cleared the slot, so a fresh runnable is built on each call
        // and captures the current visible value.
        if (null == delayedTask) {
            delayedTask = new Runnable() {
                @Override
                public void run() {
                    ILivingNode node = getLeftToolNodeOrNull();
                    if (null != node) {
                        node.updateNodeVisibility(visible, true);
                        LogUtil.debugWithTag("LivingBottomInfoFragment", "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                        delayedTask = null;
                    }
                }
            };
        }
        NiMoLoaderManager.getInstance().execute(delayedTask, 3000);
    }

    /**
     * Hides every Base node with animation and collapses the visit-room layout after a delay. The
     * delay is 5000 ms when showAccessory is true (toggleBaseNode) and 2500 ms when false
     * (setScreenMode leaving full screen).
     */
    private void delayHideAccessory(boolean showAccessory) {
        cancelDelayedTask();
        if (null == delayedTask) {
            delayedTask = new Runnable() {
                @Override
                public void run() {
                    nodesHelper.setVisibleForType(LivingNoteType.Base, false, true);
                    updateVisitRoomLayout(false);
                    LogUtil.debugWithTag("LivingBottomInfoFragment", "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                    delayedTask = null;
                }
            };
        }

        long showDelay = ACCESSORY_HIDE_DELAY_MS;
        if (!showAccessory) {
            showDelay = 2500;
        }
        NiMoLoaderManager.getInstance().execute(delayedTask, showDelay);
    }

    /**
     * Removes the queued hide runnable from NiMoLoaderManager and empties the slot, so a later
     * visibility change is not undone by an older scheduled hide.
     */
    private void cancelDelayedTask() {
        if (null != delayedTask) {
            NiMoLoaderManager.getInstance().removeRunAsync(delayedTask);
            delayedTask = null;
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Releases the ad player and drops the pending ad and queued runnables, so no delayed hide or
     * auto-scroll touches the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDelayedTask();
        if (offLineAdVideoView != null) {
            offLineAdVideoView.releaseVideo("onDestroy");
            offLineAdVideoView = null;
        }
        pendingAd = null;
        if(recommendRunnable != null){
            NiMoLoaderManager.getInstance().removeRunAsync(recommendRunnable);
        }
    }

    /**
     * Creates the Tradplus container view lazily. It is reused until removeTradplusView sets the
     * field to null.
     */
    private void initTradplusView() {
        if (offLineTpView == null) {
            offLineTpView = new OffLineTpView("mediaInfo", getContext(), null, 0);
        }
    }

    /**
     * Each child fragment is added to mRoomMediaInfo and registered as a node, so nodesHelper can
     * show or hide it by node type. The tags given here are the ones later lookups use.
     */
    private void initChildFragments() {
        LivingTitleFragment titleFragment = new LivingTitleFragment();
        showFragment(R.id.mRoomMediaInfo, titleFragment, "nodeTagTop");
        nodesHelper.addNode(titleFragment);

        LivingBottomInfoFragment bottomInfoFragment = new LivingBottomInfoFragment();
        showFragment(R.id.mRoomMediaInfo, bottomInfoFragment, "nodeTagBottom");
        nodesHelper.addNode(bottomInfoFragment);

        LivingLeftToolFragment leftToolFragment = new LivingLeftToolFragment();
        showFragment(R.id.mRoomMediaInfo, leftToolFragment, "LivingLeftToolFragment");
        nodesHelper.addNode(leftToolFragment);

        VisitRoomFragment visitRoomFragment = VisitRoomFragment.create();
        showFragment(R.id.mRoomMediaInfo, visitRoomFragment, "VisitRoomFragment");
        nodesHelper.addNode(visitRoomFragment);

        // The message bus flag is observed with this fragment's lifecycle and shows or hides the
        // left tool fragment, with animation, whenever another component posts to it.
        NiMoMessageBus.getInstance().getOrCreateObservable("living_left_bar_visible", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                BaseFragment fragment = findFragment("LivingLeftToolFragment");
                if (fragment instanceof LivingLeftToolFragment) {
                    ((LivingLeftToolFragment) fragment).updateNodeVisibility(visible, true);
                }
            }
        });

    }

    /**
     * Runs at most once, because matchNoticeContainer stays non-null after the stub inflates. The
     * pager is sized from screen width: on a 1080 px wide screen it is 831 px wide (0.77) and 864
     * px tall (0.8), centered.
     */
    private void initRecommendPager() {
        if (matchNoticeContainer == null && getContext()!=null && !CommonViewUtil.isActivityInvalid(getActivity())) {
            matchNoticeContainer = vs_match_notice.inflate();
            RelativeLayout matchContainer = (RelativeLayout) matchNoticeContainer.findViewById(R.id.container);
            viewPager = matchContainer.findViewById(R.id.viewPager);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.77f), (int) (getResources().getDisplayMetrics().widthPixels * 0.8f));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewPager.setLayoutParams(params);
            // Up to three pages on each side of the current page stay attached, so ad and room
            // views are not rebuilt when the user swipes.
            viewPager.setOffscreenPageLimit(3);

            recommendRunnable = new RecommendRunnable(viewPager);

            offlineNoticeView = new OfflineNoticeView(getContext(), this, liveEnded);
            // With isShow false, this only builds the ad view from pendingAd, unless a close was
            // recorded for this room. The view joins pageViews below, ahead of the notice view, so
            // it becomes page 0.
            showOffLineAdVideo("initRecommend",false);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Any page change cancels the queued auto-scroll, so a scheduled jump never
                    // overrides the page just reached.
                    currentPage = position;
                    if (recommendRunnable != null) {
                        NiMoLoaderManager.getInstance().removeRunAsync(recommendRunnable);
                    }
                    if (position > 0 && offlineNoticeView != null) {
                        offlineNoticeView.hideLottieAnimation();
                    }

                    // Applies only when the ad is pending and the user first reaches page 1. The
                    // recommend scroll uses the cached next-live-notice status, and only status 2
                    // scrolls.
                    if (pendingAd != null && offLineAdVideoView != null
                            && position > 0 && position == 1 && !recommendAdded) {
                        recommendAdded = true;
                        scheduleRecommendScroll(livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.getValue());
                    }
                    // The selected view is looked up among the pager's children by the same index.
                    // Recommend and match pages report exposure and pause the ad, the ad page
                    // resumes playback, and any other page pauses the ad.
                    if (position < viewPager.getChildCount()) {
                        View view = viewPager.getChildAt(position);
                        if (view instanceof OfflineRecommendRoomView) {
                            ((OfflineRecommendRoomView) view).reportShow();
                            if (offLineAdVideoView != null) {
                                offLineAdVideoView.pauseVideo();
                            }
                        } else if (view instanceof MatchNoticeView) {
                            ((MatchNoticeView) view).reportShow();
                            if (offLineAdVideoView != null) {
                                offLineAdVideoView.pauseVideo();
                            }
                        } else if (view instanceof OffLineAdVideoView) {
                            ((OffLineAdVideoView) view).playVideo("onPageSelected");
                        } else {
                            if (offLineAdVideoView != null) {
                                offLineAdVideoView.pauseVideo();
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The ad page goes in only when both the view and the pending ad exist, so the notice
            // view is page 0 whenever there is no ad.
            if (offLineAdVideoView != null && pendingAd != null) {
                LogUtil.info(TAG,TAG+" : initRecommend offLineAdVideoView add");
                pageViews.add(offLineAdVideoView);
            }
            pageViews.add(offlineNoticeView);
            noticePageAdapter = new NoticePageAdapter(getContext());
            viewPager.setAdapter(noticePageAdapter);
            noticePageAdapter.setPages(pageViews, viewPager);

            // Without a view model, this obtains one and starts the recommendation fetch.
            // Otherwise it replays a cached recommendation response into the new pager.
            if (livingRoomInfoViewModel == null) {
                livingRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
                livingRoomInfoViewModel.fetchAssociateRecommend(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getFromType());
            } else {
                if (livingRoomInfoViewModel.offlineRecommendLiveData != null && livingRoomInfoViewModel.offlineRecommendLiveData.getValue() != null) {
                    updateRecommendList(livingRoomInfoViewModel.offlineRecommendLiveData.getValue());
                }
            }
        }
    }

    /**
     * The three view models are activity-scoped, so other fragments of the same activity share
     * their LiveData. They must exist before initListener, which observes them.
     */
    @Override
    protected void initViews() {
        if (getActivity() != null) {
            livingRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            showUserInfoViewModel = ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class);
            adViewModel = ViewModelProviders.of(getActivity()).get(AdViewModel.class);
        }

        initChildFragments();
        initListener();
    }

    private void initListener() {
        // fullScreenProperty is a static stream on LivingRoomBaseFragment. It is observed on the
        // main thread because setScreenMode changes views.
        addDisposable(LivingRoomBaseFragment.fullScreenProperty.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean fullScreen) {
                setScreenMode(fullScreen);
            }
        }));

        // Tips apply only when the punishment manager's current id is this room. They show if a
        // ban is active with a positive ban countdown, or a mute flag above 0 has a positive mute
        // countdown. Mute 1 with countdown 30 shows them; mute 1 with countdown 0 and no ban hides
        // them.
        addDisposable(
                LivingPunishmentManager.Companion.getInstance().getMuteFlag()
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer mute) {
                                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() ==
                                        LivingRoomManager.getInstance().getRoomId()) {
                                    boolean showTips = false;
                                    // Banned
                                    if (LivingPunishmentManager.Companion.getInstance().getBanFlag().getPropertiesValue()
                                            && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0) {
                                        showTips = true;
                                    }
                                    // Muted
                                    if (mute > 0 && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0) {
                                        showTips = true;
                                    }
                                    showPunishmentTips(showTips);
                                }
                            }
                        })
        );
        // Same rule as the mute listener, driven by ban updates, with the mute side read back from
        // the manager.
        addDisposable(
                LivingPunishmentManager.Companion.getInstance().getBanFlag()
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean ban) {
                                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() ==
                                        LivingRoomManager.getInstance().getRoomId()) {
                                    boolean showTips = false;
                                    // Banned
                                    if (ban && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0) {
                                        showTips = true;
                                    }
                                    // Muted
                                    if (LivingPunishmentManager.Companion.getInstance().getMuteFlag().getPropertiesValue() > 0
                                            && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0) {
                                        showTips = true;
                                    }
                                    showPunishmentTips(showTips);
                                }
                            }
                        })
        );

        if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.adVideoStatusLiveData != null) {
            // Only a close status for the current room and anchor from another source removes the
            // ad page here. Statuses tagged "noland" are the ones this fragment posts itself.
            livingRoomInfoViewModel.adVideoStatusLiveData.observe(this, new Observer<LivingRoomAdVideoStatus>() {
                @Override
                public void onChanged(LivingRoomAdVideoStatus roomAdVideoStatus) {
                    if (roomAdVideoStatus != null) {
                        LogUtil.info(TAG,TAG+" : livingRoomAdVideoStatusData 1");
                        if (roomAdVideoStatus.getRoomId() == roomId && roomAdVideoStatus.getAnchorId() == anchorId
                                && roomAdVideoStatus.isClose() && !"noland".equals(roomAdVideoStatus.getFrom())) {
                            LogUtil.info(TAG,TAG+" : livingRoomAdVideoStatusData 2");
                            removeAdVideoView("livingRoomAdVideoStatusData change",true);
                        }
                    }


                }
            });
        }


        if (getActivity() != null && livingRoomInfoViewModel != null) {
            // Each room change from the shared view model goes through onRoomChanged.
            livingRoomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) bean -> onRoomChanged(bean));
            // Only responses with iLinkMicType 3 for a known room are handled. Users whose lUID
            // equals the room's anchor become the first link user; any other becomes the second,
            // and with several others the last one iterated wins.
            showUserInfoViewModel.linkMicListLiveData.observe(this, new Observer<GetLinkMicListRsp>() {
                @Override
                public void onChanged(GetLinkMicListRsp getLinkMicListRsp) {
                    if (roomBean != null && getLinkMicListRsp != null
                            && getLinkMicListRsp.iLinkMicType == 3) {
                        if (getLinkMicListRsp.tPosInfo != null && getLinkMicListRsp.tPosInfo.getMUserInfo() != null
                                && getLinkMicListRsp.tPosInfo.getMUserInfo().size() > 0) {
                            LinkMicUserInfo firstData = null;
                            LinkMicUserInfo secondData = null;
                            for (LinkMicUserInfo linkMicUserInfo : getLinkMicListRsp.tPosInfo.getMUserInfo().values()) {
                                if (linkMicUserInfo.lUID == roomBean.anchorId) {
                                    firstData = linkMicUserInfo;
                                } else {
                                    secondData = linkMicUserInfo;
                                }
                            }
                            AnchorLinkManager.getInstance().setLinkUsers(firstData, secondData);
                            // A room status already at 2 is kept, and any other status becomes 1
                            // while a link is present.
                            if (AnchorLinkManager.getInstance().getRoomStatus() != 2) {
                                AnchorLinkManager.getInstance().setRoomStatus(1);
                            }
                            NiMoMessageBus.getInstance().getOrCreateObservable("showAnchorLinkStatus", Boolean.class).post(true);
                            // After announcing the link, the PK summary for this anchor is
                            // fetched. Its result arrives through pkSummaryLiveData.
                            livingRoomInfoViewModel.fetchPkSummary(roomBean.anchorId);
                        } else {
                            // An empty link list announces no link and removes the PK progress
                            // fragment.
                            NiMoMessageBus.getInstance().getOrCreateObservable("showAnchorLinkStatus", Boolean.class).post(false);
                            removeFragmentAsync(LivingGamePkProgressFragment.TAG);
                        }
                    }
                }
            });

            // Only successful summaries (iCode 0) with a pk record are handled. Source type 3 is
            // skipped, and a summary whose lFrom and lTo are both different from the current
            // anchor counts as a late answer for an earlier room.
            livingRoomInfoViewModel.pkSummaryLiveData.observe(this, new Observer<PKSummaryRsp>() {
                @Override
                public void onChanged(PKSummaryRsp pkSummaryRsp) {
                    if (pkSummaryRsp != null && pkSummaryRsp.iCode == 0 && pkSummaryRsp.pk != null) {
                        if (pkSummaryRsp.pk.iPKSourceType == 3) {
                            return;
                        }
                        if (LivingRoomManager.getInstance().getAnchorId() == pkSummaryRsp.pk.lFrom || LivingRoomManager.getInstance().getAnchorId() == pkSummaryRsp.pk.lTo) {
                            // The progress fragment is created in fl_pk_container only if none
                            // exists, and either way it receives the summary.
                            BaseFragment fragment = findFragment(LivingGamePkProgressFragment.TAG);
                            if (!(fragment instanceof LivingGamePkProgressFragment)) {
                                fragment = new LivingGamePkProgressFragment();
                                ((LivingGamePkProgressFragment)fragment).setAnchorUserInfo(AnchorLinkManager.getInstance().getSecondLinkUser());

                                showFragment(R.id.fl_pk_container, fragment, LivingGamePkProgressFragment.TAG);
                            }
                            ((LivingGamePkProgressFragment)fragment).onPkSummary(LivingRoomManager.getInstance().getAnchorId(), pkSummaryRsp);
                        } else {
                            LogUtil.debugWithTag(TAG, "pkSummaryRsp arrive late");
                            return;
                        }
                    }

                }
            });

            // Any exception thrown while rebuilding the page list is printed and swallowed, so one
            // bad response does not end the observer.
            livingRoomInfoViewModel.offlineRecommendLiveData.observe(this, new Observer<OfflineAnchorAssociateRecommendWithEventRsp>() {
                @Override
                public void onChanged(OfflineAnchorAssociateRecommendWithEventRsp offlineAnchorAssociateRecommendWithEventRsp) {
                    try {
                        updateRecommendList(offlineAnchorAssociateRecommendWithEventRsp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Every next-live-notice status change may trigger the auto-scroll to the first
            // recommended room, which happens only for status 2.
            livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    scheduleRecommendScroll(integer);
                }
            });
        }

        if(adViewModel!=null){
            // adVideoRequested is cleared first, so another request can go out whatever this
            // response holds.
            adViewModel.gameVideoAd.observe(this, new Observer<AdRspUserIdV2>() {
                @Override
                public void onChanged(AdRspUserIdV2 adRspUserIdV2) {
                    adVideoRequested = false;
                    LogUtil.info(TAG,TAG+" : adFromGameOffLineVideo");
                    // Only the first ad of the first slot is used. It is kept only when the
                    // response's user id equals the current anchor, which stops an answer for a
                    // previous room from showing.
                    if (adRspUserIdV2 != null && adRspUserIdV2.getAdRspV2() != null) {
                        ArrayList<SlotAd> list = adRspUserIdV2.getAdRspV2().data;
                        if (list != null && list.size() > 0) {
                            SlotAd slotAd = list.get(0);
                            if (slotAd != null && slotAd.ads != null && slotAd.ads.size() > 0) {
                                Ad ad = slotAd.ads.get(0);
                                if (ad != null) {
                                    if (roomBean == null) {
                                        return;
                                    }
                                    if (adRspUserIdV2.getUdbUserId() == roomBean.getAnchorId()) {
                                        pendingAd = ad;
                                        adUdbUserId = adRspUserIdV2.getUdbUserId();
                                        // In landscape the ad is stored but not shown.
                                        // setScreenMode shows it when the screen leaves full
                                        // screen.
                                        if (isLandscape) {
                                            return;
                                        }
                                        // With the offline pager visible, the ad page is inserted
                                        // at 0 and an exposure is reported against the container.
                                        if (matchNoticeContainer != null && matchNoticeContainer.getVisibility() == View.VISIBLE) {
                                            showOffLineAdVideo("adFromGameOffLineVideo",true);
                                            reportAdShow(ad, matchNoticeContainer);
                                            return;
                                        }

                                    } else {
                                        LogUtil.info(TAG,TAG+" : adFromGameOffLineVideo request id: " +adRspUserIdV2.getUdbUserId()+", anchorId: "+roomBean.getAnchorId() );
                                        return;
                                    }
                                } else {
                                    LogUtil.info(TAG,TAG+" : adFromGameOffLineVideo ad null");
                                }
                            } else {
                                LogUtil.info(TAG,TAG+" : adFromGameOffLineVideo ads size 0");
                            }
                        } else {
                            LogUtil.info(TAG,TAG+" : adFromGameOffLineVideo slotAd size 0");
                        }
                    }
                    // Reached for an empty or ad-less response, or for a matched ad while the
                    // offline pager is hidden, so Tradplus is tried. A mismatched anchor or a
                    // missing room returns earlier.
                    requestTradplusAd("adFromGameOffLineVideo null");
                }
            });
        }
    }

    /**
     * Ignored while the fragment is detached or the bean is null. The link-mic list is queried
     * only when the room id differs from the previous room, or on the first room.
     */
    private void onRoomChanged(RoomBean bean) {
        if (!isAdded() || bean == null) {
            return;
        }
        if (roomBean == null || roomBean.id != bean.id) {
            if (showUserInfoViewModel != null) {
                showUserInfoViewModel.queryLinkMicList(bean.anchorId);
            }
        }
        roomBean = bean;
        // A PK progress fragment left over from another anchor is removed.
        BaseFragment fragment = findFragment(LivingGamePkProgressFragment.TAG);
        if (fragment instanceof LivingGamePkProgressFragment
                && ((LivingGamePkProgressFragment) fragment).getAnchorId() != bean.getAnchorId()) {
            removeFragmentAsync(LivingGamePkProgressFragment.TAG);
        }
        // Refetch recommendations when the anchor changed or a refetch is pending
        if (livingRoomInfoViewModel != null
                && ((anchorId != bean.anchorId && anchorId != 0L) || pendingRecommendRequest)) {
            // Because of the anchorId != 0L check, the first room after creation triggers no
            // fetch, since initRecommendPager fetches then. Going from anchor 0 to 42 fetches
            // nothing; going from 42 to 77 refetches.
            livingRoomInfoViewModel.fetchAssociateRecommend(bean.id, bean.anchorId, LivingRoomManager.getInstance().getFromType());
            pendingRecommendRequest = false;
        }
        if (adUdbUserId != roomBean.anchorId) {
            // The reset status is built before roomId and anchorId are updated below, so it
            // carries the previous room's ids. Its "noland" tag makes this fragment's own
            // adVideoStatusLiveData observer ignore it.
            pendingAd = null;
            if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.adVideoStatusLiveData != null) {
                livingRoomInfoViewModel.adVideoStatusLiveData.setValue(new LivingRoomAdVideoStatus(roomId, anchorId, false, "noland"));
            }
        }
        // The ids are updated only after the reset status above has been built.
        anchorId = roomBean.anchorId;
        roomId = roomBean.id;
        // A new ad is requested only while the offline pager is visible, no ad is held, and the
        // stream has ended.
        if (noticeVisible && pendingAd == null && liveEnded) {
            requestAdVideo("room change");
        }
    }

    /**
     * Removes the first MatchNoticeView from pageViews. The pager's child views are cleared before
     * the list changes so the adapter rebuilds its pages, and setPages runs even when nothing was
     * found.
     */
    private void removeMatchNoticeView() {
        boolean isContained = false;
        View removeView = null;
        for (Object item : pageViews) {
            View view = (View) item;
            if (view != null && view instanceof MatchNoticeView) {
                isContained = true;
                removeView = view;
                break;
            }
        }
        if (isContained && removeView != null) {
            viewPager.removeAllViews();
            pageViews.remove(removeView);
        }
        if (noticePageAdapter != null) {
            noticePageAdapter.setPages(pageViews, viewPager);
        }
    }

    /**
     * Matches by identity with the current ad view. It releases the player, sets the field to null
     * and resyncs the adapter. With isClearPendingAd false, pendingAd survives, so
     * showOffLineAdVideo can build a fresh view later, as setScreenMode and dialog dismissal do.
     */
    private void removeAdVideoView(String form, boolean isClearPendingAd) {
        for (Iterator iterator = pageViews.iterator(); iterator.hasNext();) {
            View view = (View)iterator.next();
            if (view == offLineAdVideoView) {
                iterator.remove();
                LogUtil.info(TAG,TAG+" : removeVideoView offLineAdVideoView from: "+form);
                offLineAdVideoView.releaseVideo(form);
                offLineAdVideoView = null;
                if (isClearPendingAd) {
                    pendingAd = null;
                }
                if (noticePageAdapter != null) {
                    noticePageAdapter.setPages(pageViews, viewPager);
                }
                break;
            }
        }
    }

    /**
     * Removes the Tradplus container page and sets the field to null, so the next initTradplusView
     * creates a new container.
     */
    private void removeTradplusView(String from) {
        for (Iterator iterator = pageViews.iterator(); iterator.hasNext();) {
            View view = (View)iterator.next();
            if (view == offLineTpView) {
                iterator.remove();
                LogUtil.info(TAG,TAG+" : removeTradplusView from: "+from);
                offLineTpView = null;
                if (noticePageAdapter != null) {
                    noticePageAdapter.setPages(pageViews, viewPager);
                }
                break;
            }
        }
    }

    /**
     * The notice view learns the live-ended flag first. The first visible call inflates the pager
     * if the stub is still attached, and later calls only toggle the container. Exceptions are
     * printed and swallowed.
     */
    private void updateNoticeVisibility(boolean visible, boolean isAnimate) {
        try {
            if (offlineNoticeView != null) {
                offlineNoticeView.setmIsLiveEnd(liveEnded);
            }
            if (visible) {
                noticeVisible = true;
                if (matchNoticeContainer == null && vs_match_notice != null && vs_match_notice.getParent() != null) {
                    initRecommendPager();
                } else {
                    if (matchNoticeContainer != null) {
                        matchNoticeContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                noticeVisible = false;
                if (matchNoticeContainer != null && matchNoticeContainer.getVisibility() == View.VISIBLE) {
                    matchNoticeContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True whenever an ad is pending and the pager is on page 0. It does not check which view
     * occupies page 0.
     */
    private boolean isAdOnFirstPage() {
        return (pendingAd != null && currentPage == 0);
    }

    /**
     * Returns early when the latest shared status records a close for this room and anchor, so a
     * closed ad is not rebuilt. A missing view is built from pendingAd, and its open status,
     * tagged "noland", replaces any older status.
     */
    private void showOffLineAdVideo(String from, boolean isShow) {
        if(!liveEnded){
            LogUtil.info(TAG,TAG+" : initRecommend offLineAdVideoView mIsLiveEnd false from: "+from);
        }
        if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.adVideoStatusLiveData != null
                && livingRoomInfoViewModel.adVideoStatusLiveData.getValue() != null) {
            LivingRoomAdVideoStatus roomAdVideoStatus = livingRoomInfoViewModel.adVideoStatusLiveData.getValue();
            if (roomAdVideoStatus.getRoomId() == roomId && roomAdVideoStatus.getAnchorId() == anchorId
                    && roomAdVideoStatus.isClose()) {
                LogUtil.info(TAG,TAG+" : initRecommend offLineAdVideoView close from: "+from+", close from: "+roomAdVideoStatus.getFrom());
                return;
            }
        }

        if (pendingAd != null && offLineAdVideoView == null) {
            LogUtil.info(TAG,TAG+" : initRecommend offLineAdVideoView new from: "+from);
            offLineAdVideoView = new OffLineAdVideoView(getContext(),false);
            offLineAdVideoView.setAdNeedPause(dialogShowing);
            offLineAdVideoView.bindAd(pendingAd, false, LivingRoomManager.getInstance().isMuted());
            offLineAdVideoView.setOffLineListener(offLineViewCallback);
            if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.adVideoStatusLiveData != null) {
                livingRoomInfoViewModel.adVideoStatusLiveData.setValue(new LivingRoomAdVideoStatus(roomId, anchorId, false, "noland"));
            }
        }
        // With isShow true, the ad page goes in at index 0 unless an ad view is already there. The
        // pager jumps to page 0 and the queued auto-scroll is cancelled.
        if (offLineAdVideoView != null && isShow) {
            if (pageViews.size() > 0 && pageViews.get(0) instanceof OffLineAdVideoView) {
                return;
            }
            viewPager.setCurrentItem(0);
            pageViews.add(0, offLineAdVideoView);
            if (noticePageAdapter != null) {
                noticePageAdapter.setPages(pageViews, viewPager);
                NiMoLoaderManager.getInstance().removeRunAsync(recommendRunnable);
            }
        }
    }

    /**
     * Tradplus gets a page only when there is no first-party ad, neither pending nor built. A
     * loaded ad is inserted at index 0 unless a Tradplus page is already there, and refreshAd runs
     * on a later post only if the activity is valid and the fragment is added.
     */
    private void updateTradplusAdView(String from) {
        if (!liveEnded) {
            LogUtil.info(TAG, TAG + " : updateTradplusAdView mIsLiveEnd false from: " + from);
        }
        if (pendingAd == null && offLineAdVideoView == null) {
            LogUtil.info(TAG, TAG + " : updateTradplusAdView 0 " + (offLineTradplusAd == null) + ", "
                    + (offLineTradplusAd != null ? Boolean.valueOf(offLineTradplusAd.hasAd()) : null) + ", "
                    + (viewPager != null));
            if (offLineTradplusAd != null && offLineTradplusAd.hasAd() && viewPager != null) {
                LogUtil.info(TAG, TAG + " : updateTradplusAdView 1");
                if (pageViews.size() > 0 && pageViews.get(0) instanceof OffLineTpView) {
                    LogUtil.info(TAG, TAG + " : updateTradplusAdView 2");
                    return;
                }
                viewPager.setCurrentItem(0);
                pageViews.add(0, offLineTpView);
                if (noticePageAdapter != null) {
                    LogUtil.info(TAG, TAG + " : updateTradplusAdView 3");
                    noticePageAdapter.setPages(pageViews, viewPager);
                    NiMoLoaderManager.getInstance().removeRunAsync(recommendRunnable);
                }
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        if (CommonViewUtil.isActivityValid(getActivity()) && isAdded() && offLineTradplusAd != null) {
                            LogUtil.info(TAG, TAG + " : updateTradplusAdView 4");
                            offLineTradplusAd.refreshAd();
                        }
                    }
                });
            }
            return;
        }
        LogUtil.info(TAG, TAG + " : updateTradplusAdView has hyad");
    }

    /**
     * Proceeds only if the remote switch value is 1, the AB test accepts it, and the ad ANR block
     * is off. The SDK is initialized first when it has not been yet.
     */
    private void requestTradplusAd(String from){
        boolean isBlackUser = AnrBlackUtil.INSTANCE.isAdAnrBlocked();
        LogUtil.info(TAG,TAG+" : requestTradplusAd from: "+from+", isBlackUser: "+isBlackUser);
        TpAdSdkSwitch tpAdSdkSwitch = (TpAdSdkSwitch)SplashSwitcher.INSTANCE.getConfig(TpAdSdkSwitch.class);
        boolean tpAdOffLineOpen = tpAdSdkSwitch.getValue() == 1;
        if (!ABTestManager.getInstance().isTpAdOffLineOpen(tpAdOffLineOpen) || isBlackUser) {
            return;
        }
        if (getContext() != null && !TradPlusSdk.getIsInit()) {
            TradplusAdUitl.INSTANCE.initSdk(getContext(), AdTpIdUtil.getAppId(),
                    "offline", null);
        }
        initTradplusView();
        // The loader is created and loadAd runs only while offLineTradplusAd is null. Nothing here
        // sets it back to null, so each fragment loads at most once.
        if (offLineTradplusAd == null) {
            offLineTradplusAd = new OffLineTradplusAd(getActivity(), new OffLineTradplusAd.IAdLoadListener() {
                @Override
                public void onAdLoaded() {
                    LogUtil.info(TAG,TAG+" : requestTradplusAd onAdLoaded");
                    // The page is inserted 200 ms after the load callback, through
                    // updateTradplusAdView.
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            updateTradplusAdView("adLoaded");
                        }
                    }, 200);
                }

                @Override
                public void onAdDismissed(String error) {
                    removeTradplusView(error);
                }
            });
            offLineTradplusAd.prepareAd(isLandscape);
            offLineTradplusAd.loadAd(offLineTpView.getContainerView());
            LogUtil.info(TAG,TAG+" : requestTradplusAd loadAd from: "+from);
        }
    }

    /**
     * If the AB test turns video ads off, the request falls back to Tradplus. Otherwise one video
     * imp is requested with the anchor's id, name and viewer count plus the room type, and
     * adVideoRequested blocks a second request until gameVideoAd answers.
     */
    private void requestAdVideo(String from) {
        if (!ABTestManager.getInstance().isAdGameOffLineVideoShow()) {
            LogUtil.info(TAG,TAG+" : requestAdVideo ab false");
            requestTradplusAd(from);
            return;
        }
        if(adViewModel == null){
            return;
        }
        Imp imp = SplashAdHelper.getInstance().createVideoImp();
        ArrayList<Imp> imps = new ArrayList<>();
        imps.add(imp);

        RoomBean bean = roomBean;
        if (bean == null) {
            return;
        }
        if (adVideoRequested) {
            LogUtil.info(TAG,TAG+" : requestAdVideo hasRequestAdVideo false, from: "+from);
            return;
        }
        adVideoRequested = true;
        Presenter presenter = new Presenter();
        presenter.setUid(String.valueOf(bean.getAnchorId()));
        presenter.setNick(String.valueOf(bean.getAnchorName()));
        presenter.setAttendeeCount(String.valueOf(bean.getViewerNum()));

        Content content = new Content();
        content.setGameId(String.valueOf(bean.getRoomType()));

        // Each request gets a random UUID as its request id.
        AdRequest request = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                .withRid(UUID.randomUUID().toString())
                .withPresenter(presenter)
                .withContent(content)
                .withImps(imps)
                .build();

        LogUtil.info(TAG,TAG+" : requestAdVideo, from: "+from);
        adViewModel.queryAd(request, 6, System.currentTimeMillis(), 0);
        // Logs the start of the request right after it is sent.
        reportGameVideoShow();
    }

    /**
     * Records the start of an ad request under the "gamevideo" placement.
     */
    private void reportGameVideoShow() {
        AdHyReport.INSTANCE.reportRequestBegin("gamevideo", "game", "huya");
    }

    /**
     * Exposes the ad through its SDK config on the given container and reports the show with the
     * current anchor id and room type. A null ad or container does nothing.
     */
    private void reportAdShow(Ad ad, View container){
        if (ad == null || container == null) {
            return;
        }
        String adId = ad.id;
        SplashAdHelper.getInstance().exposureAd2(ad.sdkConf,container);
        AdHyReport.INSTANCE.reportShow(adId, "gamevideo", "0", "huya",
                String.valueOf(LivingRoomManager.getInstance().getAnchorId()), String.valueOf(LivingRoomManager.getInstance().getRoomType()), null);

    }

    /**
     * Attach nodes always close first. Full screen hides the offline pager, cancels the pending
     * hide, hides Base and ShowWith nodes without Base animation, and drops the ad view while
     * keeping pendingAd. Leaving full screen shows the pager if the stream ended, shows Base and
     * ShowWith, queues a Base hide after 2500 ms, and rebuilds the ad page.
     */
    private void setScreenMode(boolean fullScreen) {
        LogUtil.debugFormat("LivingRoomMediaInfoFragment", "setScreenMode fullScreen %b", fullScreen);
        nodesHelper.setVisibleForType(LivingNoteType.Attach, false, true);

        systemUI.setFullScreen(fullScreen);
        if (fullScreen) {
            updateNoticeVisibility(false, true);
            cancelDelayedTask();
            if (nodesHelper.hasVisibleNodeOfType(LivingNoteType.Base)) {
                nodesHelper.setVisibleForType(LivingNoteType.Base, false, false);
                updateVisitRoomLayout(false);
            }
            nodesHelper.setVisibleForType(LivingNoteType.ShowWith, false, false);
            removeAdVideoView("setFullScreen no land",false);
        } else {
            updateNoticeVisibility(liveEnded, true);
            nodesHelper.setVisibleForType(LivingNoteType.Base, true, true);
            updateVisitRoomLayout(true);
            delayHideAccessory(false);
            nodesHelper.setVisibleForType(LivingNoteType.ShowWith, true, false);
            if (offLineAdVideoView == null && pendingAd != null) {
                showOffLineAdVideo("setFullScreen not land",true);
            }
        }
    }

    /**
     * Hides the caton node with animation when it exists, and does nothing otherwise.
     */
    private void hideCatonFragment() {
        LivingCatonFragment catonFragment = (LivingCatonFragment) nodesHelper.findNode(getCompatFragmentManager(), "LivingCatonFragment");
        if (null != catonFragment) {
            catonFragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * When showing, the caton fragment is added once or re-shown with click type 1 in full screen
     * and 0 otherwise, and every other node type is hidden with animation. When hiding, an
     * existing fragment is hidden, and a pending delayed hide is always cancelled first.
     */
    private void toggleCatonFragment(boolean visible) {
        cancelDelayedTask();
        LivingCatonFragment catonFragment = (LivingCatonFragment) nodesHelper.findNode(getCompatFragmentManager(), "LivingCatonFragment");

        if (visible) {
            if (null == catonFragment) {
                catonFragment = LivingCatonFragment.newInstance();
                catonFragment.setClickType((isFullScreen() ? 1 : 0));

                this.nodesHelper.addFragment(R.id.mRoomMediaInfo, getCompatFragmentManager(), catonFragment, catonFragment, "LivingCatonFragment");
            } else if (!catonFragment.isNodeVisible()){
                catonFragment.setClickType((isFullScreen() ? 1 : 0));
                catonFragment.updateNodeVisibility(true, true);
            }
            nodesHelper.setVisibleExceptType(catonFragment.getType(), false, true);
        } else if (null != catonFragment) {
            catonFragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * Same pattern as toggleCatonFragment for the portrait multi-line fragment, tagged
     * "LivingMultiLineFragmentPort". triggerWay is passed as its channel id each time it is shown.
     */
    private void toggleMultiLineFragment(boolean visible, String triggerWay) {
        cancelDelayedTask();
        LivingMultiLineFragment linePortFragment = (LivingMultiLineFragment)this.nodesHelper.findNode(getCompatFragmentManager(), "LivingMultiLineFragmentPort");
        if (visible) {
            if (null == linePortFragment) {
                linePortFragment = LivingMultiLineFragment.newInstance(0);
                linePortFragment.setChannelId(triggerWay);
                this.nodesHelper.addFragment(R.id.mRoomMediaInfo, getCompatFragmentManager(), linePortFragment, linePortFragment, "LivingMultiLineFragmentPort");
            } else if (!linePortFragment.isNodeVisible()) {
                linePortFragment.setChannelId(triggerWay);
                linePortFragment.updateNodeVisibility(true, true);
            }
            this.nodesHelper.setVisibleExceptType(linePortFragment.getType(), false, true);
        } else if (null != linePortFragment) {
            linePortFragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * Flips Base visibility from whether any Base node is visible. Showing with isActiveInterval
     * true queues an auto-hide after 5000 ms; hiding queues nothing.
     */
    private void toggleBaseNode(boolean isActiveInterval) {
        cancelDelayedTask();
        boolean isVisible = nodesHelper.hasVisibleNodeOfType(LivingNoteType.Base);
        boolean toVisible = !isVisible;

        nodesHelper.setVisibleForType(LivingNoteType.Base, toVisible, true);
        updateVisitRoomLayout(toVisible);
        LogUtil.debugWithTag(TAG, "--------onSingleTapEvent, NodeType.Base, isNodeVisible: " + toVisible + " , animal is true");

        if (!isVisible && isActiveInterval) {
            delayHideAccessory(true);
        }
    }

    /**
     * Sticky, so the last status event posted before registration is also delivered. Only
     * Channel_Failed and GetLineFailed count as ended, and the next live notice is fetched once
     * while none is cached.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        liveEnded = event.status == LivingStatus.Channel_Failed || event.status == LivingStatus.GetLineFailed;
        updateNoticeVisibility(liveEnded,false);
        if (liveEnded && livingRoomInfoViewModel.nextLiveNoticeLiveData.getValue() == null) {
            livingRoomInfoViewModel.fetchNextLiveNotice(LivingRoomManager.getInstance().getAnchorId());
        }
        // An ended stream requests an ad when none is held, or when the held ad was served for
        // another anchor. With an ad held and no room yet, nothing is requested.
        if(liveEnded){
            if(pendingAd !=null && roomBean != null && adUdbUserId != roomBean.anchorId){
                requestAdVideo("isLiveEnd");
            }else if(pendingAd == null){
                requestAdVideo("isLiveEnd");
            }
        }

    }

    /**
     * Codes 1009 and 2014 with data 0 hide the caton fragment and open the multi-line fragment,
     * with channel "non_full" or "non_full_laggy". Data is unboxed as an int, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLineEvent(LivingClickEvent event) {
        if (null == event || !isAdded()) {
            return;
        }

        switch (event.getEventCode()) {
            case 1009:
                if (null != event.getData() && (int)event.getData() == 0) {
                    toggleCatonFragment(false);
                    toggleMultiLineFragment(true, "non_full");
                }
                break;

            case 2014:
                if (null != event.getData() && (int)event.getData() == 0) {
                    toggleCatonFragment(false);
                    toggleMultiLineFragment(true, "non_full_laggy");
                }
                break;
        }
    }

    /**
     * A pending hide is cancelled before the lock state is applied, so an earlier timer cannot
     * fight it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invisibleLockNodes(ScreenLockVisibleNodesEvent event) {
        if (null == event) {
            return;
        }

        cancelDelayedTask();
        // The event's second value (bottomVisible) marks the unlock post that this handler skips,
        // as the built twin skips its landscapeVisible events.
        if (event.bottomVisible) {
            return;
        }

        // The left tool is changed only when its visibility differs from topVisible. Showing it
        // queues a re-hide 3000 ms later.
        ILivingNode node = getLeftToolNodeOrNull();
        if (null != node) {
            if (node.isNodeVisible() != event.topVisible) {
                node.updateNodeVisibility(event.topVisible, true);
            }
        }

        if (event.topVisible) {
            delayHideNode(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatonEvent(VideoQualityEvent event) {
        throw null;
    }

    /**
     * The event data is unboxed as a Boolean and decides whether the visit-room layout expands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        if (null == event) {
            return;
        }
        updateVisitRoomLayout((Boolean) event.getData());
    }

    /**
     * In full screen a tap hides the caton fragment. When the screen is locked, it also flips the
     * left tool by building a lock event from the opposite of the tool's current visibility.
     * Outside full screen, open Attach nodes close and Base visibility toggles with auto-hide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        if (!isAdded()) {
            return;
        }
        if (isFullScreen()) {
            hideCatonFragment();
            if (LivingRoomManager.getInstance().isScreenLocked()) {
                ILivingNode node = getLeftToolNodeOrNull();
                if (null != node) {
                    boolean nodeVisible = node.isNodeVisible();
                    invisibleLockNodes(new ScreenLockVisibleNodesEvent(!nodeVisible));
                }
            }
            return;
        }
        boolean attachVisible = nodesHelper.hasVisibleNodeOfType(LivingNoteType.Attach);
        if (attachVisible) {
            nodesHelper.setVisibleForType(LivingNoteType.Attach, !attachVisible, true);
        }
        toggleBaseNode(true);
    }

    /**
     * The visit-room fragment lays itself out from the current full-screen state and the requested
     * visibility.
     */
    public void updateVisitRoomLayout(boolean isVisible) {
        BaseFragment fragment = findFragment("VisitRoomFragment");
        if (fragment instanceof VisitRoomFragment) {
            ((VisitRoomFragment)fragment).updateLayoutForOrientation(isFullScreen(), isVisible);
        }
    }

    /**
     * Event types are dispatched by code, and every payload with bToAnchor set is skipped. 9735
     * carries PKStart, 9736 and 9756 carry PKOverCountDown, 9737 carries PKOver and 9738 carries
     * PKShowResultOver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent event) {
        if (!isAdded()) {
            return;
        }
        switch (event.getType()) {
            case 9735:

                PKStart pkStart = (PKStart)event.getData();
                if (pkStart.bToAnchor) {
                    return;
                }
                LinkMicUserInfo firstData = AnchorLinkManager.getInstance().getFirstLinkUser();
                LinkMicUserInfo secondData = AnchorLinkManager.getInstance().getSecondLinkUser();
                // The start dialog appears only when both link users are known. The progress
                // fragment is then created if absent and receives the start.
                if (firstData != null && secondData != null) {
                    LivingRoomStartingPKDialog dialog = LivingRoomStartingPKDialog.newInstance(firstData.sNickName, firstData.sAvatar, secondData.sNickName, secondData.sAvatar, 1);
                    dialog.show(getCompatFragmentManager(), "livingRoomStartingPKDialog");
                }

                BaseFragment fragment = findFragment(LivingGamePkProgressFragment.TAG);
                if (!(fragment instanceof LivingGamePkProgressFragment)) {
                    fragment = new LivingGamePkProgressFragment();
                    ((LivingGamePkProgressFragment)fragment).setAnchorUserInfo(AnchorLinkManager.getInstance().getSecondLinkUser());
                    showFragment(R.id.fl_pk_container, fragment, LivingGamePkProgressFragment.TAG);
                }
                ((LivingGamePkProgressFragment)fragment).onPkStart(LivingRoomManager.getInstance().getAnchorId(), pkStart);
                break;
            case 9736:
            case 9756:
                PKOverCountDown count = (PKOverCountDown)event.getData();
                if (count.bToAnchor) {
                    return;
                }
                // Only a countdown with iSeconds above 0 reaches an existing progress fragment,
                // through startCountDown(10, true).
                if (count.iSeconds > 0) {
                    BaseFragment lastFragment = findFragment(LivingGamePkProgressFragment.TAG);
                    if (lastFragment instanceof LivingGamePkProgressFragment) {
                        ((LivingGamePkProgressFragment)lastFragment).startCountDown(10, true);
                    }
                }
                break;
            case 9737:
                PKOver pkOver = (PKOver)event.getData();
                if (pkOver.bToAnchor) {
                    return;
                }
                // fragment is the variable declared in the 9735 case, because all cases share one
                // switch scope. An iShowResultSeconds of -1 hides the PK views instead of showing
                // the result.
                AnchorLinkManager.getInstance().setRoomStatus(1);
                fragment = findFragment(LivingGamePkProgressFragment.TAG);
                if (fragment instanceof LivingGamePkProgressFragment) {
                    if (pkOver.iShowResultSeconds != -1) {
                        ((LivingGamePkProgressFragment)fragment).onPkOver(pkOver);
                    } else {
                        ((LivingGamePkProgressFragment)fragment).setPkViewsVisible(false);
                    }
                }
                // The rank dialog is skipped for iResult values 3 and 4.
                if (pkOver.iResult != 4 && pkOver.iResult != 3) {
                    showPkRankDialog(pkOver);
                }
                break;
            case 9738:
                PKShowResultOver resultOver = (PKShowResultOver)event.getData();
                if (resultOver.bToAnchor) {
                    return;
                }
                fragment = findFragment(LivingGamePkProgressFragment.TAG);
                if (fragment instanceof LivingGamePkProgressFragment) {
                    ((LivingGamePkProgressFragment)fragment).setPkViewsVisible(false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The first call that shows tips inflates the stub, wires the close click for tracking, and
     * starts the view as GONE. The show branch below then sees a change in visibility and tracks
     * the show, so it is tracked only on a change from hidden.
     */
    private void showPunishmentTips(boolean isShow) {
        if (!isAdded()) {
            return;
        }
        if (view_stub_penalties != null && isShow) {
            punishmentTipsView = (PunishmentTipsView) view_stub_penalties.inflate();
            CommonUtil.applyLayoutDirection(punishmentTipsView,true);
            punishmentTipsView.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomBean room = (RoomBean)LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
                    if (room != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("category_id", room.roomType + "");
                        params.put("udbid", room.anchorId + "");
                        DataTrackerManager.getInstance().track("click/live_violation_tips_close", params);
                    }
                    punishmentTipsView.setVisibility(View.GONE);
                }
            });
            punishmentTipsView.setVisibility(View.GONE);
            // A ViewStub can inflate only once, so the stub reference is dropped after use.
            view_stub_penalties = null;
        }
        if (punishmentTipsView != null) {
            if (isShow) {
                if (punishmentTipsView.getVisibility() != View.VISIBLE) {
                    RoomBean room = (RoomBean)LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
                    if (room != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("category_id", room.roomType + "");
                        params.put("udbid", room.anchorId + "");
                        DataTrackerManager.getInstance().track("show/live_violation_tips", params);
                    }
                }
                punishmentTipsView.setVisibility(View.VISIBLE);
            } else {
                punishmentTipsView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The PK mode comes from the cached summary's iPKMode and defaults to 0. The follow state is
     * read from LivingRoomManager's property as a Boolean.
     */
    private void showPkRankDialog(PKOver pkOver) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        int modeType = 0;
        if (viewModel.pkSummaryLiveData != null && viewModel.pkSummaryLiveData.getValue() != null
                && ((PKSummaryRsp)viewModel.pkSummaryLiveData.getValue()).pk != null) {
            modeType = ((PKSummaryRsp)viewModel.pkSummaryLiveData.getValue()).pk.iPKMode;
        }
        PkRankShowDialog pkRankShowDialog = new PkRankShowDialog(getActivity(), pkOver, LivingRoomManager.getInstance().getAnchorId(),
                (Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue(), modeType);
        pkRankShowDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingShowLinkEvent event) {
        // Link notice type 2201 re-queries the link-mic list for the current anchor, and that
        // answer drives the linkMicListLiveData observer.
        if (event.getType() == 2201) {
            if(showUserInfoViewModel != null){
                showUserInfoViewModel.queryLinkMicList(LivingRoomManager.getInstance().getAnchorId());
            }
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter == null || !isAdded()) {
            return;
        }
        int code = eventCenter.getCode();
        eventCenter.getData();
        switch (code) {
            // On 1054 the ad page is rebuilt rather than resumed: removal keeps pendingAd, then
            // showOffLineAdVideo builds a new view that receives dialogShowing false and puts it
            // back at index 0.
            case 1054:
                dialogShowing = false;
                if(isAdOnFirstPage()){
                    if (offLineAdVideoView != null) {
                        LogUtil.info(TAG,TAG+" : onEventComing dialog dismiss");
                        removeAdVideoView("recommand dialog dismiss", false);
                        showOffLineAdVideo("recommand dialog dismiss",true);
                    }
                }
                break;
            case 1089:
                // On 1089 the ad on page 0 is only paused, and the new dialogShowing value affects
                // ad views built later.
                dialogShowing = true;
                if(isAdOnFirstPage()){
                    if (offLineAdVideoView != null) {
                        LogUtil.info(TAG,TAG+" : onEventComing dialog show");
                        offLineAdVideoView.pauseVideo();
                    }
                }
                break;
        }
    }

    /**
     * Old match and room pages are recycled first. hasSchedule is true only when the
     * next-live-notice status is 1. Inserting the match notice at index 1 needs at least one page
     * already present.
     */
    public void updateRecommendList(OfflineAnchorAssociateRecommendWithEventRsp rsp) {
        recycleRecommendViews();
        boolean hasSchedule = livingRoomInfoViewModel != null
                && livingRoomInfoViewModel.nextLiveNoticeStatusLiveData != null
                && livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.getValue() != null
                && livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.getValue() == 1 ? true : false;
        if (rsp != null && roomBean != null && getContext() != null) {
            boolean isAddMatchNotice = false;
            MatchRecommendView mv = rsp.matchRecommendView;
            if (mv != null) {
                // A match notice page is shown only when matchStatus is above 1 and the match
                // anchor is the current room's anchor. Otherwise any existing one is removed.
                if (mv.matchStatus <= 1 ||  mv.matchAnchorInfo == null || mv.matchAnchorInfo.udbUserId != roomBean.anchorId) {
                    removeMatchNoticeView();
                } else {
                    if (matchNoticeView == null) {
                        matchNoticeView = new MatchNoticeView(getContext());
                    }
                    matchNoticeView.setHasSchedule(String.valueOf(hasSchedule));
                    matchNoticeView.setMatchRecommendView(mv);
                    if (rsp.getAnchorAssociateRecommendRsp() != null) {
                        matchNoticeView.setRecommendReason(rsp.getAnchorAssociateRecommendRsp().getRecommendReason());
                    } else {
                        matchNoticeView.setRecommendReason("");
                    }
                    pageViews.add(1, matchNoticeView);
                    isAddMatchNotice = true;
                }
            }

            AnchorAssociateRecommendRsp recommendRsp = rsp.getAnchorAssociateRecommendRsp();
            if (recommendRsp != null && recommendRsp.getLiveRoomList() != null
                    && recommendRsp.getLiveRoomList().liveRoomViewList != null) {
                int count = recommendRsp.getLiveRoomList().liveRoomViewList.size();
                for (int i = 0; i < count; i++) {

                    // Position labels start after the notice page, or after notice and schedule:
                    // with a schedule, three rooms get "2", "3" and "4", and without one "1", "2"
                    // and "3".
                    int position = hasSchedule ? i + 2 : i + 1; // pager position
                    LiveRoomView liveRoomView = recommendRsp.getLiveRoomList().liveRoomViewList.get(i);
                    OfflineRecommendRoomView offlineRecommendRoomView = obtainRecommendView();
                    offlineRecommendRoomView.setAssociateType(recommendRsp.getAssociateType());
                    offlineRecommendRoomView.setRecommendReason(recommendRsp.getRecommendReason());
                    offlineRecommendRoomView.setTeamName(recommendRsp.getTeamName());
                    offlineRecommendRoomView.setPosition(String.valueOf(position));
                    offlineRecommendRoomView.setName(roomBean.getAnchorName());
                    offlineRecommendRoomView.setHasSchedule(String.valueOf(isAddMatchNotice));
                    offlineRecommendRoomView.setData(liveRoomView);
                    pageViews.add(offlineRecommendRoomView);
                }
            }
        }
        // The notice animation plays when pages exist beyond the notice and no ad occupies page 0.
        if (pageViews.size() > 1 && !isAdOnFirstPage() && !isAdOnFirstPage()) {
            offlineNoticeView.playLottieAnimation();
        } else {
            offlineNoticeView.hideLottieAnimation();
        }

        // An ad page served for a different anchor is removed along with its pending ad.
        if (pageViews!=null && pageViews.size() > 0 && anchorId != adUdbUserId && pageViews.get(0) instanceof OffLineAdVideoView) {
            removeAdVideoView("new data",true);
        }

        if (noticePageAdapter != null) {
            noticePageAdapter.setPages(pageViews, viewPager);
        }

        // The auto-scroll to the first room page is scheduled unless an ad sits on page 0.
        if (livingRoomInfoViewModel != null && livingRoomInfoViewModel.nextLiveNoticeStatusLiveData != null
            && livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.getValue() != null && !isAdOnFirstPage()) {
            scheduleRecommendScroll(livingRoomInfoViewModel.nextLiveNoticeStatusLiveData.getValue());
        }
    }
    /**
     * Takes pooled views from the head of the pool, and creates one only when the pool is empty.
     */
    private OfflineRecommendRoomView obtainRecommendView() {
        if (recycledRoomViews == null || recycledRoomViews.isEmpty()) {
            return new OfflineRecommendRoomView(getContext());
        }
        return (OfflineRecommendRoomView) recycledRoomViews.removeFirst();
    }
    /**
     * Match notice views are dropped from the list, while the matchNoticeView field keeps the
     * instance for reuse. Room views move into the pool.
     */
    private void recycleRecommendViews() {
        if(pageViews != null){
            for(Iterator iterator = pageViews.iterator(); iterator.hasNext();){
                View view = (View) iterator.next();
                if(view instanceof MatchNoticeView){
                    iterator.remove();
                }
                if(view instanceof OfflineRecommendRoomView){
                    recycledRoomViews.add((OfflineRecommendRoomView) view);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Targets the first OfflineNoticeView after index 0 and moves there 5000 ms later. With the ad
     * at 0 and the notice at 1, the pager scrolls to page 1.
     */
    private void scheduleNoticeScroll() {
        if (recommendRunnable != null && pageViews.size() > 1) {
            for (int i = 1; i < pageViews.size(); i++) {
                if (pageViews.get(i) instanceof OfflineNoticeView) {
                    recommendRunnable.position = i;
                    NiMoLoaderManager.getInstance().execute(recommendRunnable, 5000);
                    return;
                }
            }
        }
    }

    /**
     * Only status 2 scrolls, targeting the first recommended room after index 0, 2000 ms later.
     * For pages [notice, match, room, room], it moves to page 2.
     */
    private void scheduleRecommendScroll(Integer integer) {
        if (recommendRunnable != null && integer != null && integer == 2 && pageViews.size() > 1) {
            for (int i = 1; i < pageViews.size(); i++) {
                if (pageViews.get(i) instanceof OfflineRecommendRoomView) {
                    recommendRunnable.position = i;
                    NiMoLoaderManager.getInstance().execute(recommendRunnable, 2000);
                    return;
                }
            }
        }
    }

    /**
     * Static, so it holds only the pager. position is set just before each scheduling.
     */
    private static class RecommendRunnable implements Runnable{

        ViewPager pager;
        int position;

        public RecommendRunnable(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void run() {
            // Scrolls smoothly only when position is within the adapter's count: with 3 pages,
            // position 2 moves and position 3 is ignored.
            int size = pager.getAdapter().getCount();
            if (size >= position + 1) {
                pager.setCurrentItem(position, true);
            }
        }
    }
}
