package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.calnorel.wup.liveconfigbase.AnchorInteractiveStickerNotify;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.pkbase.PKClientDataChange;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKOverCountDown;
import com.calnorel.wup.pkbase.PKRecord;
import com.calnorel.wup.pkbase.PKShowResultOver;
import com.calnorel.wup.pkbase.SyncPKGifts;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.SystemUtil;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Viewer-side info layer of a show live room, driving PK state, lottery web dialogs, anchor
 * stickers, the yellow cart entry and key handling for child panels. Notices flagged bToAnchor are
 * for the anchor side and are ignored here.
 */
public class LivingShowInfoFragment
        extends LivingRoomBaseFragment<AbsBasePresenter>
        implements View.OnClickListener {

    private static final String TAG = "LivingShowInfoFragment";

    @BindView(1979910044)
    ViewStub view_stub_livehouse_status;
    TextView livehouseStatusView;
    @BindView(1979910055)
    ViewStub view_stub_ten_seconds_cd;
    TextView pkTipView;
    TextView kissGuideText;
    View contentView;

    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;

    @BindView(1979909021)
    ConstraintLayout mInfoRootContainer;
    @BindView(1979908618)
    ImageView imv_mute;

    private RoomBean roomBean;
    private LiveHouseViewModel liveHouseViewModel;
    private InspectionViewModel inspectionViewModel;

    NiMoAnimationView animationView;
    private LazyLoadWorker lazyLoadWorker;

    protected String fromSource;
    AnchorStickerView anchorStickerView;

    private LivingShowPkProgressFragment pkProgressFragment;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private YellowCartViewModel yellowCartViewModel;

    @Override
    protected int getLayoutId() {
        return 1979974062;
    }

    /**
     * Expects the event data to be a PKClientDataChange; the cast fails otherwise. Acts only while
     * a PK progress fragment exists.
     */
    private void handlePkMute(LivingShowPkEvent livingShowPkEvent) {

        if (pkProgressFragment != null){
            PKClientDataChange pkClientDataChange = (PKClientDataChange) livingShowPkEvent.getData();
            Map<String, String> webHelperClientData =pkClientDataChange.mClientData;
            if (webHelperClientData == null) {
                return;
            }

            // only the opponent's mute state is shown to viewers
            if (pkClientDataChange.lApplyUID != roomBean.anchorId){
                // Only the value "1" counts as muted; any other value or a missing key hides the
                // icon.
                if ("1".equals(webHelperClientData.get("mute"))) {
                    imv_mute.setVisibility(View.VISIBLE);
                    ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.pk_viewer_voice_off));
                } else {
                    imv_mute.setVisibility(View.GONE);
                }
            }

        }
    }

    private void refreshCartList() {
        updateCountdownState(yellowCartViewModel.getYellowCartList().getValue());
    }

    /**
     * A ViewStub can be inflated only once, so the stub field is nulled after the first inflate
     * and later calls reuse livehouseStatusView.
     */
    private void setLivehouseStatusVisible(boolean visible) {
        if (view_stub_livehouse_status != null) {
            //只有真正使用的时候再初始化该布局
            livehouseStatusView = (TextView) view_stub_livehouse_status.inflate();
            view_stub_livehouse_status = null;
        }
        if (visible) {
            livehouseStatusView.setVisibility(View.VISIBLE);
        } else {
            livehouseStatusView.setVisibility(View.GONE);
        }
    }

    private void onSyncPkGifts(LivingShowPkEvent event) {
        LogUtil.debugWithTag(TAG, "AnchorPK NotifySyncGifts");
        SyncPKGifts syncPKGifts = (SyncPKGifts) event.getData();
        // Only status 1 turns the highlight on; any other value turns it off.
        boolean isHighlight = syncPKGifts.iHighLightStatus == 1;
        updateHighlightStatus(isHighlight);
    }

    private BaseCommonDialog commonDialog;

    /**
     * Closing forces the next cart load to refresh. Outside the white list the close time is
     * recorded and the cart list is re-checked after 3600000 ms, i.e. one hour.
     */
    private void onYellowCartClosed(View view) {
        contentView.setVisibility(View.GONE);
        yellowCartViewModel.setForceRefresh(true);
        if (!yellowCartViewModel.isWhiteList()) {
            YellowCartViewModel.companion.setLastCloseTime(System.currentTimeMillis());
            postDelayedTask(() -> refreshCartList(), 3600000L);
        }
    }

    private void showLotteryDetailDialog(int showType) {
        LogUtil.debugWithTag(TAG, "showLotteryDetailDialog: showType=" + showType);
        String url = Constant.LOTTERY_DETAIL_PAGE_URL;
        // Without a room nothing is shown.
        if (roomBean != null) {
            // The lottery result dialog is removed first so the detail and result pages never
            // stack. The result dialog does the same in reverse.
            LivingWebViewDialogManager.getInstance().removeDialogFragment(getChildFragmentManager(), "show_luck_result_dialog");
            url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(url), roomBean, 1);
            String showTypeUrl = UrlUtil.appendQueryParam(url, "_showType", "" + showType);
            LivingWebViewDialogManager.getInstance().showFullScreenWebViewWithBackKey(getChildFragmentManager(),
                    showTypeUrl, "show_lottery_detail_dialog_tag", true,
                    true);
        }
    }

    /**
     * If iShowResultSeconds is -1 there is no result phase and the PK view is torn down at once.
     * Otherwise the progress fragment shows the result and the same teardown runs when
     * PKShowResultOver arrives.
     */
    private void onPkOver(LivingShowPkEvent event) {
        PKOver pkOver = (PKOver) event.getData();
        LogUtil.infoFormat(TAG, "AnchorPK pkOver=%s", pkOver);
        if (pkOver.bToAnchor) {
            LogUtil.info(TAG, "AnchorPK bToAnchor");
            return;
        }
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        if (pkProgressFragment != null) {
            if (pkOver.iShowResultSeconds != -1) {
                pkProgressFragment.onPkOver(pkOver);
            } else {
                // The view is reset before the fragment is removed, and the field is nulled so
                // later PK events skip the progress fragment until a new one is created.
                pkProgressFragment.resetPkView();
                //移除fragment
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                updateHighlightStatus(false);
                // The send-gift bus value goes back to 0 so gift senders leave PK mode together
                // with the living state.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
                updateLivingState(0);
                imv_mute.setVisibility(View.GONE);
            }
        }

        if (pkOver.iShowPKWins == 1 && roomBean != null) {
            // Picks the record of this room's anchor: tFromRecord when the PK was started from
            // this anchor, otherwise tToRecord. Only a positive streak is shown.
            PKRecord iPkWinRecord = (pkOver.lFrom == roomBean.anchorId) ? pkOver.tFromRecord : pkOver.tToRecord ;
            if(iPkWinRecord!=null){
                int iConsecutiveWins = iPkWinRecord.iConsecutiveWins;
                if(iConsecutiveWins>0){
                    setConsecutiveWins(iConsecutiveWins);
                }
            }
        }

        // iResult values 3 and 4 never open the rank dialog; they are only logged.
        if (!CommonViewUtil.isActivityDestroyed(getActivity())
                && roomBean != null
                && pkOver.iResult != 4
                && pkOver.iResult != 3) {
            showPkRankDialog(pkOver);
        } else {
            LogUtil.debugFormat(TAG, "AnchorPK pkOver.iResult=%s", pkOver.iResult);
        }
    }

    private void animateLotteryTipAlpha(ValueAnimator animation) {
        if (kissGuideText != null) {
            float alpha = 1.f;
            // Fades in over the first fifth and out over the last fifth. At fraction 0.1 alpha is
            // 0.5 and reaches 1.0 at 0.2. Past 0.8 alpha is 1 minus the fraction, e.g. 0.1 at 0.9.
            if (animation.getAnimatedFraction() > 0.8) {
                alpha = (1 - animation.getAnimatedFraction());
            } else if (animation.getAnimatedFraction() < 0.2) {
                alpha = animation.getAnimatedFraction() * 5;
            }
            kissGuideText.setAlpha(alpha);
        }
    }

    private void showLotteryDialog(LotteryEventData lotteryData) {
        if (roomBean == null) {
            return;
        }
        if (!CommonViewUtil.isActivityDestroyed(getActivity()) && isAdded()) {
            LotteryDialogFragment lotteryDialogFragment = LotteryDialogFragment.newInstance(fromSource);
            lotteryDialogFragment.setEventData(lotteryData);
            lotteryDialogFragment.setRoomBean(roomBean);
            lotteryDialogFragment.setEntryType(2);
            addDialogFragmentSafely(lotteryDialogFragment, "LotteryDialogFragment");
        }
    }

    /**
     * Unlike the other PK handlers, this one acts only for a positive iSeconds.
     */
    private void onPkCountDown(LivingShowPkEvent event) {
        PKOverCountDown pkOverCountDown = (PKOverCountDown) event.getData();
        //不是拉流端的通知不做处理
        if (pkOverCountDown.bToAnchor) {
            return;
        }
        int second = pkOverCountDown.iSeconds;
        if (second > 0) {
            // The countdown view is inflated on the first notice only. Its listener hides it when
            // the animation ends, and the deferred refresh is posted once.
            if (view_stub_ten_seconds_cd != null) {
                animationView = (NiMoAnimationView) view_stub_ten_seconds_cd.inflate();
                view_stub_ten_seconds_cd = null;
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                postDeferredRefresh();
            }
            // Repeated countdown notices while the animation runs neither restart it nor reset the
            // progress countdown.
            if (animationView != null && !animationView.isAnimating()) {
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
                if (pkProgressFragment != null) {
                    LogUtil.debugFormat(TAG, "AnchorPK ten_seconds_cd =%s", second);
                    // The progress countdown is always set to 10 here, whatever iSeconds holds.
                    pkProgressFragment.setCountdownWithAnim(10, true);
                }
            }

        }
    }

    /**
     * Same alpha curve as the lottery tip, applied to the PK tip.
     */
    private void animatePkTipAlpha(ValueAnimator animation) {
        if (pkTipView != null) {
            float alpha = 1.f;
            if (animation.getAnimatedFraction() > 0.8) {
                alpha = (1 - animation.getAnimatedFraction());
            } else if (animation.getAnimatedFraction() < 0.2) {
                alpha = animation.getAnimatedFraction() * 5;
            }
            pkTipView.setAlpha(alpha);
        }
    }

    private void showLotteryResultDialog(String bagId, int showType) {
        String url = Constant.LOTTERY_RESULT_PAGE_URL;
        if (roomBean != null) {
            LivingWebViewDialogManager.getInstance().removeDialogFragment(getChildFragmentManager(), "show_lottery_detail_dialog_tag");
            url = UrlUtil.appendAppParams(url);
            url = H5InfoUtil.buildH5Url(url, roomBean, 1);
            url = UrlUtil.appendQueryParam(url, "_bagId", bagId);
            url = UrlUtil.appendQueryParam(url, "_showType", "" + showType);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "show_luck_result_dialog", true);
        }
    }

    private void onPkShowResultOver(LivingShowPkEvent event) {
        PKShowResultOver pkShowResultOver = (PKShowResultOver) event.getData();
        LogUtil.infoFormat(TAG, "AnchorPK pkShowResultOver=%s", pkShowResultOver);
        //不是拉流端的通知不做处理
        if (pkShowResultOver.bToAnchor) {
            return;
        }
        if (pkProgressFragment != null) {
            pkProgressFragment.resetPkView();
            //移除fragment
            removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
            pkProgressFragment = null;
            PkMessageManager.getInstance().removeMessageId(pkShowResultOver.lPKID);
            updateHighlightStatus(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
        }
        imv_mute.setVisibility(View.GONE);
        roomInfoViewModel.pkEraseItemLiveData.setValue(null);
        updateLivingState(0);
    }

    /**
     * Positions the countdown animation relative to the video. With a 1080 px screen and a ratio
     * of 0.5625 the video part is 607.5 px. With dp66 at 198 px the offset is (607.5 - 198) / 2 =
     * 204.75 px, plus the second dimension and the status bar height. Nothing moves when the ratio
     * is 0 or less or the view is not inflated yet.
     */
    private void updateAnimationPosition() {
        float ratio = LivingUtils.getVideoRatio();
        if (ratio > 0 && animationView != null) {
            float width = CommonUtil.getScreenWidth(CommonApplication.getContext()) * ratio;
            float itemWidth = getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp66);
            setViewTopMargin(animationView, (int) ((width - itemWidth) / 2 + getContext().getResources().getDimension(2131169375)) + SystemUI.getStatusBarHeight());
        }
    }

    /**
     * One dialog instance is created and reused. While it is showing, a new text is dropped and
     * the shown message stays.
     */
    private void showTextDialog(String text) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity()).setMessage(text).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }
            }).setNegativeVisible(false);
        } else if (!commonDialog.isShowing()) {
            commonDialog.setMessage(text);
        }
        commonDialog.show();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int netWorkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Every share-failure variant shows the same toast. Some also stop screen recording with
     * false; the others leave recording running.
     */
    protected void onShareFailureSkip() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureWithReset() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureToast() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void refreshAfterPkEnd() {
        refreshPkLayout();
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    protected void onShareFailureOnly() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void refreshAfterPkStart() {
        refreshPkLayout();
    }

    protected void onShareFailureNotify() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void onShareFailureHide() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureClose() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureDismiss() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureCancel() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchorStickerEvent(AnchorInteractiveStickerNotify event) {
        if (event == null) {
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent null");
            return;
        }

        // With no room set, stickers from any anchor are accepted.
        if (roomBean != null && event.lAnchorUid != roomBean.anchorId) {
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent mCurrentRoomBean is null: "
                    + (roomBean == null) + ", event id: " + event.lAnchorUid);
            return;
        }

        // The first event creates the sticker view. Later events update it only while the room
        // status is 0 and the list is non-empty; otherwise the sticker is closed.
        if (anchorStickerView == null) { // 初始化时设为显示
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent init ui");
            initStickerView(true, event.vINStickerList);
        } else {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 0 && event.vINStickerList != null && event.vINStickerList.size() != 0) {
                LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent update sticker");
                updateStickers(event.vINStickerList);
            } else {
                LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent close sticker");
                anchorStickerView.closeSticker("event");
            }
        }
    }

    /**
     * Checks run in order: full task panel, web fragments, daily helper, then the base class.
     * Returning true consumes the key. If closing the daily helper throws, the key falls through
     * to the base class.
     */
    @Override
    public boolean handleKeyCode(int keyCode) {
        Fragment fragment = findFragment("FragmentTaskFullFragmentForFull");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }
        if (notifyWebFragments(keyCode)) {
            return true;
        }

        if (isDailyHelperShowing()) {
            Fragment findFragment = findFragment("DailyHelper");
            if (findFragment != null && findFragment.isAdded() && findFragment.isVisible()) {
                if (findFragment instanceof FragmentTaskFullFragment) {
                    try {
                        ((FragmentTaskFullFragment) findFragment).closeFragment();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return super.handleKeyCode(keyCode);
    }

    private FragmentTaskFullFragment taskFullFragment;

    /**
     * Closes the pick-me panel only when the event reports the end and the panel is added and
     * visible. Exceptions are logged and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent event) {
        try {
            if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible()) {
                    if (event != null && event.isEnded()) {
                        taskFullFragment.closeFragment();
                        fragmentPickMeWebView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the fragment has no context, since requireContext would throw.
     */
    protected void requestStoragePermission() {
        if (getContext() == null) {
            return;
        }
        if (SystemUtil.isAndroid13VerOrAbove(requireContext())) {
            PermissionCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {

            PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"});

        }
    }
}
