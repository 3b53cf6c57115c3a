package com.dallevex.nimo.living_room.ui.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingShareTipsShowEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryNodeData;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.network.websocket.WebSocketFactory;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl> implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    @BindView(1979909276)
    ImageView red_point;
    ProgressBar progressBar;

    @BindView(1979908103)
    ViewStub view_stub_ad_banner;

    FrameLayout adBannerLayout;
    ImageView adBannerImage;
    ImageView adBannerCloseButton;
    TextView adBannerLabel;

    @BindView(1979910054)
    ViewStub view_stub_share;

    private View shareTipsView;
    private TextView adTitleText;
    private ImageView adImage;
    YellowCartLayout yellowCartLayout;
    private long roomId;
    private long anchorIdCache;
    private LotteryNodeData lotteryNode;
    private String lotteryRules;
    private int nodeNum;
    private int boardcastType;
    private ChatRoomViewModel chatRoomViewModel;

    @Override
    public void onResume() {
        super.onResume();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(true);
        }
        resumePendingTasks();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(false);
        }
    }

    @OnClick(1979908768)
    void presentClick() {
        // Consumes the pending gift so the next tap opens the dialog with the default id 0.
        GiftItem currentItem = NewGiftIconHelper.getInstance().getCurrentGift();
        if (currentItem != null) {
            NewGiftIconHelper.getInstance().setCurrentGift(null);
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(currentItem.iGiftId);
        } else {
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
        }
        // Clears the red point in the view, on the message bus and in preferences, so it stays
        // hidden after a restart.
        red_point.setVisibility(View.GONE);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);
        SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
    }

    @Override
    public void onMultiNodeLottery(QueryMultiNodeLotteryRsp rsp) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // Ignores responses for any room other than the one this fragment shows.
        if (isAdded() && rsp != null && roomId == rsp.lRoomId) {
            if (rsp.iErrorCode == 0) {
                // The sequence id stored here is what later broadcasts are matched against to tell
                // whether they belong to this lottery.
                anchorIdCache = rsp.lSeqId;
                nodeNum = rsp.iNodeNum;
                LotteryNodeData data = rsp.tLotteryNode;
                showLottery(data);
                RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
                if (bean != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("sourse", bean.getAnchorId() + "");
                    DataTrackerManager.getInstance().track("live_lottery_show", params);

                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    params1.put("sourse", bean.getAnchorId() + "");
                    DataTrackerManager.getInstance().track("live_lottery_click", params1);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent event) {
        // The daily reward dialog is not opened in landscape.
        if (CommonViewUtil.isInvalidActivity(getActivity()) || isLandscape) {
            return;
        }
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            ((LivingShowFloatViewFragment) fragment).openDailyReward();
        }
    }

    /**
     * Inflates the banner stub on first use only. The stub is nulled afterwards, because a
     * ViewStub cannot be inflated twice, and later calls reuse the views found here.
     */
    public void showAdBanner(final Ad ad) {
        if (view_stub_ad_banner != null) {
            adBannerLayout = (FrameLayout) view_stub_ad_banner.inflate();
            adBannerImage = (ImageView) adBannerLayout.findViewById(1979908102);
            adBannerCloseButton = (ImageView) adBannerLayout.findViewById(1979908101);
            adBannerLabel = (TextView) adBannerLayout.findViewById(1979908104);
            view_stub_ad_banner = null;
        }
        // The stub is already inflated at this point even when ad is null, so a null ad leaves the
        // banner views created but not shown.
        if (ad == null || adBannerLayout == null || adBannerImage == null) {
            return;
        }
        setTopBannerVisibility(true);

        String url = ad.imageUrl;
        if (!TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(getContext()).url(url).into(adBannerImage);
            // The ad view is bound only when there is an image URL, so an ad without one shows the
            // banner with no bound image.
            bindAdView(ad, adBannerImage);
        }

        if (ABTestManager.getInstance().isAdGameBannerLabelShow()) {
            adBannerLabel.setVisibility(View.VISIBLE);
        } else {
            adBannerLabel.setVisibility(View.GONE);
        }

        adBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingPublicFragment.showGameBannerAd(LivingPublicFragment.this, 0, ad);
            }
        });

        adBannerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingPublicFragment.setTopBannerVisible(LivingPublicFragment.this, false);
                // Closing hides the banner and reports the skip with this ad's SDK config.
                SplashAdHelper.getInstance().skipAd2(ad.sdkConf);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShareTips(LivingShareTipsShowEvent event) {
        // Like the ad banner, the share stub is inflated once. The click handlers and the 24dp
        // indent are set up only on that first call.
        if (view_stub_share != null) {
            shareTipsView = view_stub_share.inflate();
            adImage = (ImageView) shareTipsView.findViewById(1979908856);
            adTitleText = (TextView) shareTipsView.findViewById(1979909828);
            view_stub_share = null;
            shareTipsView.setOnClickListener(view -> onShareTipsClick(view));
            adImage.setOnClickListener(view -> onDismissShareTips(view));

            SpannableString spannableString = new SpannableString(adTitleText.getText());
            // Indents only the first line of the title by 24dp; the following lines keep a zero
            // margin.
            spannableString.setSpan(new LeadingMarginSpan.Standard(ResourceUtils.getDimensionPixelSize2(R.dimen.dp24), 0), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            adTitleText.setText(spannableString);

        }
        if (shareTipsView != null) {
            shareTipsView.setVisibility(View.VISIBLE);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WsMultiNodeLotteryEvent event) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isAdded() && roomId == event.data.lRoomId) {
            LotteryNodeData data;
            switch (event.data.eBoardcastType) {
                case 1:
                    // Tracks the show only when a new sequence id arrives, so repeated type-1
                    // broadcasts of one lottery are tracked once.
                    if (anchorIdCache != event.data.lSeqId) {
                        anchorIdCache = event.data.lSeqId;
                        RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
                        if (bean != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("sourse", bean.getAnchorId() + "");
                            DataTrackerManager.getInstance().track("live_lottery_show", params);
                        }
                    }
                    nodeNum = event.data.iNodeNum;
                    data = event.data.tBoardcastData;
                    showLottery(data);
                    break;
                case 2:
                    // Progress is applied only to the lottery this fragment already tracks,
                    // matched by sequence id, and only once a node has been set.
                    if (anchorIdCache == event.data.lSeqId && lotteryNode != null) {
                        data = event.data.tBoardcastData;
                        updateLotteryProgress(data, false);
                    }
                    break;
                case 3:
                    if (anchorIdCache == event.data.lSeqId) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("rules", lotteryRules);
                        // A type-3 event that follows a type-4 (won) broadcast counts as success
                        // whatever its event status is.
                        if (boardcastType == 4) {
                            scheduleWebTimeout();

                            DataTrackerManager.getInstance().track("live_lotterytab_success", params);
                        } else {
                            if (event.data.iEventStatus == 3) {
                                scheduleWebTimeout();
                                DataTrackerManager.getInstance().track("live_lotterytab_success", params);
                            } else if (event.data.iEventStatus == 4) {
                                showLotteryFailed();
                                DataTrackerManager.getInstance().track("live_lotterytab_fail", params);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("rules", lotteryRules);
                                if (lotteryNode != null) {
                                    map.put("nodeset", nodeNum + "");
                                    map.put("unnode", lotteryNode.iNodeId + "");
                                }
                                DataTrackerManager.getInstance().track("live_signellottery_fail", map);
                            } else {
                                onActivityError();
                            }
                        }
                    }
                    break;
                case 4:
                    if (anchorIdCache == event.data.lSeqId) {
                        data = event.data.tBoardcastData;
                        // With no broadcast data the won state is shown with an aim count of 0.
                        if (data != null)
                            showLotteryWon(data.lAimCount, false);
                        else showLotteryWon(0L, false);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("rules", lotteryRules);
                        if (lotteryNode != null) {
                            params.put("nodeset", nodeNum + "");
                            params.put("node", lotteryNode.iNodeId + "");
                        }
                        DataTrackerManager.getInstance().track("live_signellottery_success", params);
                    }
                    break;
                default:
                    break;
            }
            // Recorded after the switch so that the next event, in case 3, sees the type of the
            // broadcast before it.
            boardcastType = event.data.eBoardcastType;
        }
    }

    /**
     * Runnable that applies a stored progress value to the bar when it runs. It does nothing if
     * the bar has not been set.
     */
    class PgbRun implements Runnable {
        int progress = 0;

        /**
         * Returns this so the value can be set inline when posting, e.g. new
         * PgbRun().setProgressValue(50).
         */
        public PgbRun setProgressValue(int val) {
            progress = val;
            return this;
        }

        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }
    }

}
