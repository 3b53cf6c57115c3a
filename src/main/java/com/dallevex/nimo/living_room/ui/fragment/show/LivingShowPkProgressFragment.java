/*
 * Drives a PK overlay in a live room: a gift progress bar, a countdown, a top fans bar, a bottom
 * punishment bar, result badges, floating gift numbers and queued ridicule animations. The public
 * onPk and onTeamPk methods store the newest payload in pendingPkData and call refreshPkState.
 * refreshPkState dispatches on the payload's type and can replay it once the view exists or when
 * short-play drama mode ends. Gift, fans, ridicule and tips updates arrive instead as
 * LivingShowPkEvent on the main thread. The fragment posts states on the "showPkCover" topic,
 * PkBottomChangeSizeEvent with the bar's bottom Y, and EventCenter codes, and mainHandler later
 * posts cover state 0 once a positive result time runs out.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.PkBottomChangeSizeEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.ShowRoomPkRankDialog;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoPkFloatNumView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.pk.PkBarBottomView;
import com.dallevex.nimo.pk.PkBarTopView;
import com.dallevex.nimo.pk.PkBarView;
import com.dallevex.nimo.pk.PkRulePunishmentView;
import com.dallevex.nimo.pk.PkTimeView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.pkbase.PKBaseInfo;
import com.calnorel.wup.pkbase.PKGift;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKRidiculeItem;
import com.calnorel.wup.pkbase.PKRidiculeNotify;
import com.calnorel.wup.pkbase.PKStart;
import com.duowan.Nimo.PKSummaryRsp;
import com.calnorel.wup.pkbase.PKTips;
import com.duowan.Nimo.PKUserBase;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.calnorel.wup.pkbase.SyncPKTop3Fans;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.pkbase.TeamPKStart;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most view work is guarded by isAdded() or getView() checks, because PK payloads can arrive
 * before the layout exists or after it is gone; refreshPkState replays the stored payload once
 * initViews runs.
 */
public class LivingShowPkProgressFragment extends LivingRoomBaseFragment {

    /**
     * Guide whose top margin adjustVideoSize sets to the video height plus the title bar height,
     * plus anchorLinkOffset while linking; updatePkBottomLocation reports this margin during
     * linking.
     */
    @BindView(R2.id.baseline_time)
    View baseline_time;

    /**
     * Guide placed at the video's bottom edge minus videoBottomBorder; its top margin is the first
     * term of the PK bottom location sum.
     */
    @BindView(R2.id.baseline_video_bottom)
    View baseline_video_bottom;

    /**
     * Floating gift numbers, left for anchorId's entry and right for the other one; they are reset
     * whenever a result is shown, the overlay is hidden or a summary replaces the counts.
     */
    @BindView(R2.id.pk_float_num_left)
    NiMoPkFloatNumView pk_float_num_left;
    @BindView(R2.id.pk_float_num_right)
    NiMoPkFloatNumView pk_float_num_right;
    /**
     * Its visibility decides whether updatePkBottomLocation reports the full bar bottom; normal PK
     * paths show it, while team-source paths set it GONE.
     */
    @BindView(R2.id.pk_bottom_frame)
    PkBarBottomView pk_bottom_frame;//处罚
    /**
     * Progress bar whose layout params layoutPkViews edits in place and whose counts come from
     * setData(empty, self, other).
     */
    @BindView(R2.id.pk_framelayout)
    PkBarView pkFrameLayout;//pk进度
    /**
     * Countdown view: setCountdownWithAnim starts it, resetPkView and onDestroyView cancel it, and
     * layoutPkViews switches its height between timeViewHeightNormal and timeViewHeightOver.
     */
    @BindView(R2.id.pk_time)
    PkTimeView pkTimeView;
    /**
     * Top bar for top-3 fans; its click listener opens the rank dialog with the payload the bar
     * hands back.
     */
    @BindView(R2.id.pk_top)
    PkBarTopView pkTopView;
    /**
     * Made INVISIBLE in the end-countdown style and VISIBLE in every other layout.
     */
    @BindView(R2.id.bg_mask)
    View bg_mask;

    /**
     * 战绩页面
     */
    @BindView(R2.id.flt_pk_result)
    FrameLayout flt_pk_result;
    /**
     * Result badges filled with pk_win, pk_lose or pk_draw by the result paths before
     * flt_pk_result is made visible.
     */
    @BindView(R2.id.imv_left_result)
    ImageView imv_left_result;
    @BindView(R2.id.imv_right_result)
    ImageView imv_right_result;


    /**
     * PK挑衅
     */
    @BindView(R2.id.imv_ridicule_progress)
    ImageView imv_ridicule_progress;
    /**
     * Ridicule targets: this left view for the anchor's own type 0 items, imv_ridicule_progress
     * for its type 1 items, and the right view for items from the other side.
     */
    @BindView(R2.id.imv_ridicule_left)
    ImageView imv_ridicule_left;
    @BindView(R2.id.imv_ridicule_right)
    ImageView imv_ridicule_right;
    @BindView(R2.id.llt_ridicule)
    LinearLayout llt_ridicule;

    /**
     * Pixel sizes converted from dp resources in initViews; the (int) cast drops the fractional
     * part of getDimension.
     */
    private int videoBottomBorder;
    private int topBarMarginOver;
    private int topBarMarginNormal;
    private int pkFrameHeight;
    private int timeViewHeightOver;
    private int timeViewHeightNormal;

    /**
     * Latest top-3 fans payload of either type; set by showTop3Fans and showTeamTop3Fans, cleared
     * by resetPkView.
     */
    private Object lastTop3Fans;

    /**
     * Main-looper handler that carries the delayed hideCoverTask; onDestroyView drops everything
     * queued on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Takes ShortPlayRoomViewModel from the activity scope so this fragment sees the host's UI
     * state, and observes it with the fragment as lifecycle owner.
     */
    private void observeShortPlayState() {
        ViewModelProviders.of(getActivity())
                .get(ShortPlayRoomViewModel.class)
                .getUiState()
                .observe(this, this::onShortPlayStateChanged);
    }

    public static LivingShowPkProgressFragment newInstance() {
        return new LivingShowPkProgressFragment();
    }

    /**
     * True when anchorId is on the PK's from side; every start or summary entry point sets it, and
     * it is passed to both bars and used by applyTeamGiftsSimple for ordering.
     */
    private boolean isFromSide;

    /**
     * Side margin and negative top offset for the bar in the normal layout; the offset is also
     * used in the end-countdown style.
     */
    private int pkFrameSideMargin;
    private int pkFrameTopOffset;
    private int dp28Size;
    private int dp74Size;

    // Posts the bottom edge of the PK bar (or the time baseline while linking) to subscribers
    private void updatePkBottomLocation() {
        // Returns early because this often runs from postTask, by which time the fragment may be
        // detached or its activity reported invalid.
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {

            return;
        }

        // The full bar height counts only while the bottom frame is attached and visible and no
        // anchor link is active; otherwise the linking branch applies or nothing is posted.
        if (pk_bottom_frame != null && pk_bottom_frame.isAttachedToWindow() && pk_bottom_frame.getVisibility() == View.VISIBLE && !isAnchorLinking()) {
            //PK状态
            ViewGroup.MarginLayoutParams bottom_frame = (ViewGroup.MarginLayoutParams) baseline_video_bottom.getLayoutParams();
            // Sum of the video-bottom guide margin, the bar height, the bar's top margin (negative
            // after layoutPkViews) and the bottom frame height, e.g. 800 + 108 + (-27) + 120 =
            // 1001 px.
            int locationY = bottom_frame.topMargin + pkFrameLayout.getHeight() + ((ViewGroup.MarginLayoutParams) pkFrameLayout.getLayoutParams()).topMargin + pk_bottom_frame.getHeight();
            LogUtil.info("LivingShowPkProgressFragment", "getPkBottomLocation, locationY:" + locationY + ",bottom height:" + pk_bottom_frame.getHeight());
            EventBusManager.postIfHasSubscriber(new PkBottomChangeSizeEvent(locationY));
        } else if (baseline_time != null && isAnchorLinking()) {
            //连麦状态,不是整个高度，只是和timeview处在一个高度的margin
            int locationY = ((ViewGroup.MarginLayoutParams) baseline_time.getLayoutParams()).topMargin;
            EventBusManager.postIfHasSubscriber(new PkBottomChangeSizeEvent(locationY));
        }
    }

    /**
     * Hides the overlay and sets cover state 0 but keeps pendingPkData, the countdown and the
     * ridicule queues, so refreshPkState can bring the same PK back later.
     */
    private void hidePkView() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }

        NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(0);
        resetFloatNums();
    }

    /**
     * Shared first step of the start and summary paths: shows the overlay, sets the time text to
     * zero, applies the layout for the five flags and hides the badges; callers then set the
     * countdown and gifts.
     */
    private void setPkViewState(boolean isFromLeadPkTeam, boolean nextStageStarHit, boolean isEndCountDown, boolean showResultStatus, boolean pkOver) {
        if (!isAdded() || null == getView()) {
            return;
        }

        // Drama mode overrides any PK payload, and the payload stays pending until drama mode
        // ends.
        if (isShortPlayDrama) {
            hidePkView();
            return;
        }

        getView().setVisibility(View.VISIBLE);
        // Shows zero until the caller's setCountdown starts the timer.
        pkTimeView.setTimeText("00:00");

        layoutPkViews(isFromLeadPkTeam, nextStageStarHit, isEndCountDown, showResultStatus, pkOver);
        // INVISIBLE rather than GONE, so the badges keep their layout space; only the result paths
        // make them visible.
        flt_pk_result.setVisibility(View.INVISIBLE);
        // Cover state 2 goes with the end-countdown style and 1 with every other style.
        NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(isEndCountDown ? 2 : 1);
    }

    /**
     * Mode from the latest start or summary payload, handed to ShowRoomPkRankDialog when fans are
     * clicked.
     */
    private int pkMode = 0;

    /**
     * Whether the last short-play state was drama mode; onShortPlayStateChanged acts only when
     * this flips.
     */
    private boolean isShortPlayDrama;

    /**
     * Drama requires an enabled state that has both a drama and a current episode and is in DRAMA
     * mode; a null state counts as not drama.
     */
    private boolean isDramaState(ShortPlayRoomUiState state) {
        if (state == null || !state.isEnabled()) {
            return false;
        }
        return state.getDrama() != null
                && state.getCurrentEpisode() != null
                && state.getMode() == ShortPlayMode.DRAMA;
    }

    /**
     * True for anchor-link room statuses 5 and 6. It switches bottom-location reporting, adds
     * anchorLinkOffset to the time guide and makes showRidiculeNotify drop notices.
     */
    private boolean isAnchorLinking() {
        return AnchorLinkManager.getInstance().getRoomStatus() == 6
                || AnchorLinkManager.getInstance().getRoomStatus() == 5;
    }

    /**
     * Repeated emissions with the same drama result are ignored; entering drama hides the overlay,
     * and leaving it replays pendingPkData.
     */
    private void onShortPlayStateChanged(ShortPlayRoomUiState state) {
        boolean drama = isDramaState(state);
        if (isShortPlayDrama == drama) {
            return;
        }
        isShortPlayDrama = drama;
        if (drama) {
            hidePkView();
        } else {
            refreshPkState();
        }
    }

    /**
     * Delayed task that posts cover state 0; callers remove it before reposting, so at most one
     * reset is pending.
     */
    private final Runnable hideCoverTask = LivingShowPkProgressFragment::resetPkCover;

    /**
     * Static, so the method reference captures no fragment instance.
     */
    private static void resetPkCover() {
        NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(0);
    }

    //region 同帮pk 和 普通pk 回调
    private Object pendingPkData = null;
    /**
     * Room and anchor ids from the last start or summary; the over handlers reuse them, so
     * anchorId decides the sides for results.
     */
    private long roomId, anchorId;
    /** Id of the PK last started or summarised; gift syncs carry none and use this one. */
    private long currentPkId = -1;
    //endregion
    private void showPkOver(PKOver pkOver) {

        // A finished PK drops queued ridicule items, but an animation already playing runs to its
        // end.
        if (selfRidiculeQueue != null) {
            selfRidiculeQueue.clear();
        }
        if (otherRidiculeQueue != null) {
            otherRidiculeQueue.clear();
        }

        //倒计时由服务器发送
        setCountdown(pkOver.iShowResultSeconds);

        // The badge mapping mirrors on lFrom: with lFrom equal to anchorId, iResult 0 puts pk_win
        // on the left, and with the other anchor as lFrom the same 0 puts pk_win on the right.
        // Values outside 0 to 2 leave the previous drawables in place.
        if (pkOver.lFrom == anchorId) { //左边为from(自己)
            if (pkOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
            } else if (pkOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
            } else if (pkOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
            }
        } else { //右边为from(对方)
            if (pkOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
            } else if (pkOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
            } else if (pkOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
            }
        }

        flt_pk_result.setVisibility(View.VISIBLE);
        resetFloatNums();

        if (pk_bottom_frame != null) {
            pk_bottom_frame.setVisibility(View.VISIBLE);
            pk_bottom_frame.setInfo(pkOver);
            // Queued so the location is computed after the newly visible bottom frame has been
            // laid out with its new content.
            postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
        }
        // With a positive result time, cover state 0 is posted that many seconds later (5 gives
        // 5000 ms); zero or a negative value schedules nothing.
        if (pkOver.iShowResultSeconds > 0) {
            mainHandler.removeCallbacks(hideCoverTask);
            mainHandler.postDelayed(hideCoverTask, pkOver.iShowResultSeconds * 1000L);
        }
    }

    /**
     * Team version of showPkOver with the same badge mapping and cover reset, timed by
     * iShowResultRestSeconds.
     */
    private void showTeamPkOver(TeamPKOver teamPKOver) {
        if (selfRidiculeQueue != null) {
            selfRidiculeQueue.clear();
        }
        if (otherRidiculeQueue != null) {
            otherRidiculeQueue.clear();
        }

        //倒计时由服务器发送
        setCountdown(teamPKOver.iShowResultRestSeconds);

        // The side is decided only by the fromTeam entry under key 1; if that entry is missing,
        // the mapping takes the right-side branch.
        PKUserBase from = teamPKOver.tTeamPKPosInfo.fromTeam.get(1);
        if (from != null && from.lUid == anchorId) { //左边为from(自己)
            if (teamPKOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
            } else if (teamPKOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
            } else if (teamPKOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
            }
        } else { //右边为from(对方)
            if (teamPKOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
            } else if (teamPKOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
            } else if (teamPKOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
            }
        }

        flt_pk_result.setVisibility(View.VISIBLE);
        resetFloatNums();

        if (pk_bottom_frame != null) {
            pk_bottom_frame.setVisibility(View.VISIBLE);
            pk_bottom_frame.setInfo(teamPKOver);
            postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
        }
        if (teamPKOver.iShowResultRestSeconds > 0) {
            mainHandler.removeCallbacks(hideCoverTask);
            mainHandler.postDelayed(hideCoverTask, teamPKOver.iShowResultRestSeconds * 1000L);
        }
    }

    /**
     * A fresh start gets its layout from the rank flags, an empty bar, a countdown of the full
     * iDuration and a bottom frame bound to the start payload.
     */
    private void showPkStart(PKStart start) {
        PKBaseInfo pkBaseInfo = start.pk;
        // && binds tighter than ||, so the star flag is true when the from rank has iNextStageStar
        // 0 and the anchor is lFrom, or the to rank has 0 and the anchor is lTo.
        setPkViewState(start.tFromRank.iStatus == 1, start.tFromRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lFrom || start.tToRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lTo, false,false,false);
        long pkId = pkBaseInfo != null ? pkBaseInfo.lPKID : -1;
        // A null gift sync draws an empty bar and records the PK id for later syncs, without
        // touching link state or the float numbers.
        updatePkGifts(null, pkId, false);
        setCountdown(pkBaseInfo.iDuration);

        if (pk_bottom_frame != null) {
            pk_bottom_frame.setVisibility(View.VISIBLE);
            pk_bottom_frame.bindPkStart(isFromSide, true, start);
            postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
        }
    }

    /**
     * Restores a PK that is already running or finished, so the countdowns use the remaining
     * seconds rather than full durations.
     */
    private void showPkSummary(PKSummaryRsp rsp) {
        PKBaseInfo pkBaseInfo = rsp.pk;
        if (pkBaseInfo == null) return;

        // Source type 3 uses the end-countdown style, cover state 2, no bottom frame and team
        // totals ordered by isFromSide.
        if (pkBaseInfo.iPKSourceType == 3) {//同帮pk

            setPkViewState(false, false, true, false, rsp.isOver);
            // Cancels any reset pending from an earlier over; this branch schedules no new one.
            mainHandler.removeCallbacks(hideCoverTask);
            if (rsp.isOver) {
                setCountdown(rsp.iShowResultRestSeconds);
            } else {
                setCountdown(rsp.iDurationRestSeconds);
            }

            NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(2);
            if (pk_bottom_frame != null) {
                pk_bottom_frame.setVisibility(View.GONE);
            }

            updateTeamPkGifts(rsp.tTeamPKGift, false, rsp.pk.lPKID, true);
            showTeamTop3Fans(rsp.tTeamTop3Fans);

        } else { //普通pk
            // effectType is the cover state posted below: it stays 1 unless the summary is over
            // with no result time left, which gives 0.
            int effectType = 1;
            // Uses the same star rule as showPkStart and passes iPKUnify == 1 as the
            // showResultStatus flag.
            setPkViewState(rsp.tFromRank.iStatus == 1, rsp.tFromRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lFrom || rsp.tToRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lTo, false, pkBaseInfo.iPKUnify == 1,rsp.isOver);
            mainHandler.removeCallbacks(hideCoverTask);
            if (rsp.isOver) {
                if (rsp.iShowResultRestSeconds > 0) {
                    effectType = 1;
                    mainHandler.postDelayed(hideCoverTask, rsp.iShowResultRestSeconds * 1000);
                } else {
                    effectType = 0;
                }
                setCountdown(rsp.iShowResultRestSeconds);

                // A winner id of 0 or less means a draw; otherwise the left badge wins only when
                // lWinner equals anchorId. With anchorId 42, lWinner 42 gives win/lose, lWinner 7
                // gives lose/win and lWinner 0 gives draw/draw.
                boolean isDraw = rsp.lWinner <= 0;
                boolean isSelf = anchorId == rsp.lWinner;
                if (isDraw) { //平局
                    imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                    imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_draw));
                } else if (isSelf) { //自己胜利
                    imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                    imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                } else {//失败
                    imv_left_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_lose));
                    imv_right_result.setImageDrawable(ResourceUtils.getDrawableFrom(getContext(), com.dallevex.nimo.libpayment.R.drawable.pk_win));
                }

                flt_pk_result.setVisibility(View.VISIBLE);
            } else {
                setCountdown(rsp.iDurationRestSeconds);
            }

            NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(effectType);

            if (pk_bottom_frame != null) {
                pk_bottom_frame.setVisibility(View.VISIBLE);
                pk_bottom_frame.bindPkSummary(isFromSide, true, rsp);
                postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
            }

            LogUtil.debugWithTag("LivingShowPkProgressFragment", "initPkingView==============roomId:" + roomId + ", anchorId:" + anchorId);
            // A unified PK carries team gifts matched by uid against anchorId, plus team fans;
            // other PKs use per-anchor presents and fans. Passing lockGuard true resets the float
            // numbers first.
            if (pkBaseInfo.iPKUnify == 1) { //同队pk
                updateTeamPkGifts(rsp.tTeamPKGift, true, rsp.pk.lPKID, true);
                showTeamTop3Fans(rsp.tTeamTop3Fans);
            } else {
                updatePkGifts(rsp.presents, pkBaseInfo == null ? -1 : pkBaseInfo.lPKID, true);
                showTop3Fans(rsp.top3fans);
            }
        }
    }

    /**
     * Replays the latest stored payload. It runs on every entry point, from initViews and when
     * drama mode ends, and does nothing while there is no view, so the payload waits. Only the
     * five types below are handled; anything else, null included, leaves the view unchanged.
     */
    private void refreshPkState() {
        if (getView() == null) {
            return;
        }
        if (isShortPlayDrama) {
            hidePkView();
            return;
        }
        if (pendingPkData instanceof PKStart) {
            showPkStart((PKStart) pendingPkData);
        } else if (pendingPkData instanceof PKSummaryRsp) {
            showPkSummary((PKSummaryRsp) pendingPkData);
        } else if (pendingPkData instanceof PKOver) {
            showPkOver((PKOver) pendingPkData);
        } else if(pendingPkData instanceof TeamPKStart){
            handleTeamPkStart((TeamPKStart) pendingPkData);
        } else if(pendingPkData instanceof TeamPKOver){
            handleTeamPkOver((TeamPKOver) pendingPkData);
        }
    }

    /**
     * A non-team payload still gets the end-countdown layout, cleared queues, the countdown and a
     * delayed cover reset, but no badges and no bottom frame.
     */
    private void handleTeamPkOver(TeamPKOver over) {
        if(TeamPkHelper.Companion.isTeamPk(over.pk)){
            showTeamPkOver(over);
        } else {
            layoutPkViews(false, false, true, false,true);
            if (selfRidiculeQueue != null) {
                selfRidiculeQueue.clear();
            }
            if (otherRidiculeQueue != null) {
                otherRidiculeQueue.clear();
            }

            //倒计时由服务器发送
            int countdown = over.iShowResultRestSeconds;
            setCountdown(countdown);

            if (pk_bottom_frame != null) {
                pk_bottom_frame.setVisibility(View.GONE);
                postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
            }

            if (countdown > 0) {
                mainHandler.removeCallbacks(hideCoverTask);
                mainHandler.postDelayed(hideCoverTask, countdown * 1000L);
            }

        }
    }

    /**
     * A lead-team PK gets the lead layout, team gifts matched by uid and a bound bottom frame; any
     * other team start gets the end-countdown style, team totals ordered by side and no bottom
     * frame.
     */
    private void handleTeamPkStart(TeamPKStart start) {
        PKBaseInfo pkBaseInfo = start.pk;
        if(TeamPkHelper.Companion.isTeamPk(pkBaseInfo)){
            //带队pk
            setPkViewState(start.tFromRank.iStatus == 1, start.tFromRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lFrom || start.tToRank.iNextStageStar == 0 && anchorId == pkBaseInfo.lTo, false, true,false);
            updateTeamPkGifts(null, true, pkBaseInfo.lPKID, false);
            setCountdown(pkBaseInfo.iDuration);

            if (pk_bottom_frame != null) {
                pk_bottom_frame.setVisibility(View.VISIBLE);
                pk_bottom_frame.bindTeamPkStart(isFromSide, true, start);
                postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
            }
        } else {
            //不是带队pk
            setPkViewState(false, false, true, false,false);
            long pkId = pkBaseInfo.lPKID;
            updateTeamPkGifts(null, false, pkId, false);
            setCountdown(pkBaseInfo.iDuration);

            if (pk_bottom_frame != null) {
                pk_bottom_frame.setVisibility(View.GONE);
                // Posted even with the frame GONE, so the linking branch of updatePkBottomLocation
                // can still report the time guide.
                postTask(LivingShowPkProgressFragment.this::updatePkBottomLocation);
            }
        }

    }

    //region PK 挑衅 barrage

    private ArrayBlockingQueue selfRidiculeQueue;
    private ArrayBlockingQueue otherRidiculeQueue;
    private PKRidiculeItem selfRidiculeItem;
    private PKRidiculeItem otherRidiculeItem;
    private boolean selfRidiculeRunning;
    private boolean otherRidiculeRunning;

    /**
     * Queues ridicule notices per side with a cap of 15, and offer drops a new item when its queue
     * is full. Notices are ignored entirely during anchor linking.
     */
    private void showRidiculeNotify(PKRidiculeNotify notify) {
        if (isAnchorLinking()) return;
        // The queues are created lazily, which is why clear calls elsewhere check them for null.
        if (selfRidiculeQueue == null) {
            selfRidiculeQueue = new ArrayBlockingQueue(15);
        }
        if (otherRidiculeQueue == null) {
            otherRidiculeQueue = new ArrayBlockingQueue(15);
        }

        // Notices applied by anchorId go to the self queue; every other notice goes to the other
        // queue.
        if (notify.lApplyUID == anchorId) { //是自己
            selfRidiculeQueue.offer(notify.tItem);
            LogUtil.debugWithTag("LivingShowPkProgressFragment", "showRidiculeAnim notice id:" + notify.tItem.iItemID + ",m size:" + selfRidiculeQueue.size());
            // Only start playback when this item is alone and no self chain is running. While an
            // animation loads or plays, its item has already been polled, so size 1 alone does not
            // mean idle.
            if (selfRidiculeQueue.size() == 1 && !selfRidiculeRunning) {
                showNextRidicule(false);
            }
        } else { //是对方
            otherRidiculeQueue.offer(notify.tItem);
            LogUtil.debugWithTag("LivingShowPkProgressFragment", "showRidiculeAnim notice id:" + notify.tItem.iItemID + ",other size:" + otherRidiculeQueue.size());
            if (otherRidiculeQueue.size() == 1 && !otherRidiculeRunning) {
                showNextRidicule(true);
            }
        }
    }

    /**
     * Polls the next item for one side and starts its animation. If the queue is empty or the
     * item's type is not allowed for that side, it marks the side idle and stops. The other side
     * accepts only type 0; the own side accepts 0 and 1.
     */
    private void showNextRidicule(boolean isOther) {
        if (isOther) {
            otherRidiculeItem = (PKRidiculeItem) otherRidiculeQueue.poll();
            if (otherRidiculeItem == null || otherRidiculeItem.iType != 0) {//不是PK挑衅的其他类型动作
                otherRidiculeRunning = false;
                return;
            }
            otherRidiculeRunning = true;
        } else {
            selfRidiculeItem = (PKRidiculeItem) selfRidiculeQueue.poll();
            if (selfRidiculeItem == null || (selfRidiculeItem.iType != 0 && selfRidiculeItem.iType != 1)) {
                selfRidiculeRunning = false;
                return;
            }
            selfRidiculeRunning = true;
        }
        showRidiculeAnim(isOther);
    }

    private void showPkTips(PKTips tips) {
        // Tips for another room, or tips that arrive before the bottom frame is bound, are
        // dropped.
        if (pk_bottom_frame == null || roomId != tips.lRoomID) {
            return;
        }

        if (tips.mTips != null) {
            String tip = tips.mTips.get(LanguageUtil.getCurrentLanguage());
            if (TextUtils.isEmpty(tip)) {
                // Falls back to the entry under key "1033" when the current language has no text;
                // the result may still be null or empty and is passed on unchanged.
                tip = tips.mTips.get("1033");
            }
            pk_bottom_frame.setPunishmentQualifying(tip);
        }
    }

    /**
     * Loads one item's resource with Glide into the chosen view and plays it once; the chain
     * advances only after an animated WebP ends.
     */
    private void showRidiculeAnim(boolean isOther) {

        if (isOther) {
            LogUtil.debugWithTag("LivingShowPkProgressFragment", "showRidiculeAnim isOther:" + isOther + ",start id:" + otherRidiculeItem.iItemID);
        } else {
            LogUtil.debugWithTag("LivingShowPkProgressFragment", "showRidiculeAnim isOther:" + isOther + ",start id:" + selfRidiculeItem.iItemID);
        }
        ImageView ridiculeView = null;
        if (isOther) {
            ridiculeView = imv_ridicule_right;
        } else {
            if (selfRidiculeItem.iType == 1) {
                ridiculeView = imv_ridicule_progress;
            } else {
                ridiculeView = imv_ridicule_left;
            }
        }
        // Clears the previous frame and hides the view until the new drawable starts.
        ridiculeView.setImageResource(0);
        ridiculeView.setVisibility(View.INVISIBLE);
        final ImageView finalRidiculeView = ridiculeView;
        Glide.with(this).asDrawable().load(isOther ? otherRidiculeItem.sResource : selfRidiculeItem.sResource).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load marks the side idle without advancing; returning false lets Glide
                // treat the failure on the target as usual.
                if (isOther) {
                    otherRidiculeRunning = false;
                } else {
                    selfRidiculeRunning = false;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a WebpDrawable animates here: loop count 1 plays it once, and earlier
                // callbacks are cleared before this one is registered, so only this callback
                // advances the queue.
                if (resource instanceof WebpDrawable) {
                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                    webpDrawable.setLoopCount(1);
                    webpDrawable.clearAnimationCallbacks();
                    webpDrawable.start();
                    finalRidiculeView.setVisibility(View.VISIBLE);
                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            finalRidiculeView.setImageResource(0);
                            finalRidiculeView.setVisibility(View.INVISIBLE);
                            webpDrawable.unregisterAnimationCallback(this);
                            // The callback unregisters itself before the next item is started
                            // through postTask, so each drawable advances the chain once.
                            postTask(() -> {
                                showNextRidicule(isOther);
                            });

                        }
                    });
                } else if (isOther) {
                    // A non-WebP result is still set on the view, because the listener returns
                    // false, but the side is marked idle and the queue does not advance.
                    otherRidiculeRunning = false;
                } else {
                    selfRidiculeRunning = false;
                }
                return false;
            }
        }).into(ridiculeView);

    }
    //endregion PK 挑衅 end

    private void resetFloatNums() {
        if (pk_float_num_left != null) {
            pk_float_num_left.reset();
        }
        if (pk_float_num_right != null) {
            pk_float_num_right.reset();
        }
    }

    /**
     * All server-driven countdowns here use the non-punishment timer.
     */
    private void setCountdown(int countdown) {
        setCountdownWithAnim(countdown, false);
    }

    /**
     * Publishes gift counts: the self count goes to setLinkMode and the other count to
     * setLinkRole, then EventCenter 9002 is posted. It runs on every non-empty sync, and
     * applyTeamGiftsSimple also calls it when the sync is empty.
     */
    private void applyPkGifts(int selfGiftCount, int otherGiftCount, long pkId) {
        AnchorLinkManager.getInstance().setLinkMode(selfGiftCount);
        AnchorLinkManager.getInstance().setLinkRole(otherGiftCount);
        EventBusManager.postIfHasSubscriber(new EventCenter<>(9002, null));

        // Show the send-gift hint only once per PK while behind
        if (pkId > 0 && selfGiftCount < otherGiftCount) {
            // PkMessageManager remembers which PK ids have shown the hint. With pkId 77, a sync of
            // 10 vs 30 posts 1 and stores 77; a later 20 vs 30 posts 0; a sync where self leads,
            // such as 30 vs 10, posts nothing.
            if (!PkMessageManager.getInstance().containsMessageId(pkId)) {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(1);
                PkMessageManager.getInstance().addMessageId(pkId);
            } else {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
            }
        }
    }

    /**
     * Applies one of three styles. End countdown uses a full-width bar offset by pkFrameTopOffset,
     * a tall time view and the smaller top-bar margin. Lead team uses a full-width bar offset by
     * topBarMarginNormal. Normal uses a bar inset by pkFrameSideMargin. The params are edited in
     * place, and the requestLayout in adjustVideoSize applies them.
     */
    private void layoutPkViews(boolean isFromLeadPkTeam, boolean nextStageStarHit, boolean isEndCountDown, boolean showResultStatus, boolean pkOver) {

        pkTimeView.applyTheme(isFromLeadPkTeam, nextStageStarHit, isEndCountDown, pkOver);
        if (isEndCountDown) {
            bg_mask.setVisibility(View.INVISIBLE);
        } else {
            if (isFromLeadPkTeam) {
                bg_mask.setVisibility(View.VISIBLE);
            } else {
                bg_mask.setVisibility(View.VISIBLE);
            }
        }

        RelativeLayout.LayoutParams barLayoutParams = (RelativeLayout.LayoutParams) pkFrameLayout.getLayoutParams();
        if (isEndCountDown) {
            barLayoutParams.setMarginStart(0);
            barLayoutParams.setMarginEnd(0);
            barLayoutParams.topMargin = -pkFrameTopOffset;
            barLayoutParams.height = pkFrameHeight;
        } else {
            if (isFromLeadPkTeam) {
                barLayoutParams.setMarginStart(0);
                barLayoutParams.setMarginEnd(0);
                barLayoutParams.topMargin = -topBarMarginNormal;
                barLayoutParams.height = nextStageStarHit ? timeViewHeightOver : pkFrameHeight;
            } else {
                barLayoutParams.setMarginStart(pkFrameSideMargin);
                barLayoutParams.setMarginEnd(pkFrameSideMargin);
                barLayoutParams.topMargin = -pkFrameTopOffset;
                barLayoutParams.height = pkFrameHeight;
            }
        }
        // Also recomputes both guides from the current video ratio, and its requestLayout applies
        // the bar params edited above.
        adjustVideoSize();
        ViewGroup.LayoutParams fcountParams = pkTimeView.getLayoutParams();
        if (isEndCountDown) {
            fcountParams.height = timeViewHeightOver;
        } else {
            fcountParams.height = timeViewHeightNormal;
        }
        ViewGroup.MarginLayoutParams topViewLp = (ViewGroup.MarginLayoutParams) pkTopView.getLayoutParams();
        topViewLp.bottomMargin = isEndCountDown ? topBarMarginOver : topBarMarginNormal;

        pkFrameLayout.applyTeamStyle(true, isFromLeadPkTeam, nextStageStarHit, isEndCountDown);
        pkTopView.setPkState(isFromSide, true, isEndCountDown, showResultStatus, isFromLeadPkTeam, nextStageStarHit);
    }

    /** Records a real PK id (above 0); a missing one falls back to the last recorded id. */
    private long resolvePkId(long pkId) {
        // For example, a start with id 77 stores 77, and a later gift sync passing -1 gets 77
        // back. Before any id arrives it returns -1, which keeps applyPkGifts from showing the
        // hint.
        if (pkId > 0) {
            currentPkId = pkId;
        }
        return currentPkId;
    }

    /**
     * Splits a per-anchor gift list into self (uid equal to anchorId) and other; if there is more
     * than one non-self entry, the last one wins. A null sync only draws an empty bar.
     */
    private void updatePkGifts(SyncPKGifts syncPKGifts, long pkId, boolean lockGuard) {
        pkId = resolvePkId(pkId);

        PKGift other = null;
        PKGift self = null;
        boolean empty = syncPKGifts == null;
        if (!empty) {
            for (PKGift pkGift : syncPKGifts.vGifts) {
                if (pkGift.lUid == anchorId) {
                    self = pkGift;
                } else {
                    other = pkGift;
                }
            }
            LogUtil.error("LivingShowPkProgressFragment", syncPKGifts.iHighLightStatus + "  ");
        }

        // A missing entry counts as 0, so a list holding only the other anchor with 12 gives 0 vs
        // 12.
        int selfGift = !empty && self != null ? self.iGift : 0;
        int otherGift = !empty && other != null ? other.iGift : 0;

        pkFrameLayout.setData(empty, selfGift, otherGift);

        if (!empty) {
            applyPkGifts(selfGift, otherGift, pkId);
        }

        // lockGuard is true for summaries: the float numbers are reset first, and the flag is
        // passed on to updateGiftNum.
        if (lockGuard) {
            resetFloatNums();
        }
        if (!empty) {
            // Only positive counts update a float number, so a 0 leaves it as it was after any
            // reset.
            if (selfGift > 0 && pk_float_num_left != null) {
                pk_float_num_left.updateGiftNum(selfGift, lockGuard);
            }
            if (otherGift > 0 && pk_float_num_right != null) {
                pk_float_num_right.updateGiftNum(otherGift, lockGuard);
            }
        }
    }

    /**
     * forceUseTeam selects uid matching against anchorId; otherwise the team totals are ordered by
     * isFromSide.
     */
    private void updateTeamPkGifts(SyncTeamPKGifts syncTeamPKGifts, boolean forceUseTeam, long pkId, boolean lockGuard) {
        pkId = resolvePkId(pkId);
        if (forceUseTeam) {
            applyTeamGiftsWithSides(syncTeamPKGifts, pkId, lockGuard);
        } else {
            applyTeamGiftsSimple(syncTeamPKGifts, pkId, lockGuard);
        }
    }

    /**
     * Same matching as updatePkGifts, applied to a team sync whose pkId the caller has already
     * resolved.
     */
    private void applyTeamGiftsWithSides(SyncTeamPKGifts syncPKGifts, long pkId, boolean lockGuard) {

        PKGift other = null;
        PKGift self = null;
        boolean empty = syncPKGifts == null;
        if (!empty) {
            for (PKGift pkGift : syncPKGifts.vGifts) {
                if (pkGift.lUid == anchorId) {
                    self = pkGift;
                } else {
                    other = pkGift;
                }
            }
            LogUtil.error("LivingShowPkProgressFragment", syncPKGifts.iHighLightStatus + "  ");
        }

        int selfGift = !empty && self != null ? self.iGift : 0;
        int otherGift = !empty && other != null ? other.iGift : 0;

        pkFrameLayout.setData(empty, selfGift, otherGift);

        if (!empty) {
            applyPkGifts(selfGift, otherGift, pkId);
        }

        if (lockGuard) {
            resetFloatNums();
        }
        if (!empty) {
            if (selfGift > 0 && pk_float_num_left != null) {
                pk_float_num_left.updateGiftNum(selfGift, lockGuard);
            }
            if (otherGift > 0 && pk_float_num_right != null) {
                pk_float_num_right.updateGiftNum(otherGift, lockGuard);
            }
        }
    }

    /**
     * Orders the team totals so the anchor's team comes first: with isFromSide false, iToTeamGift
     * 50 and iFromTeamGift 20 are drawn as 50 vs 20. Empty input still calls applyPkGifts with
     * zeros.
     */
    private void applyTeamGiftsSimple(SyncTeamPKGifts syncTeamPKGifts, long pkId, boolean lockGuard) {
        boolean empty = syncTeamPKGifts == null;
        if (!empty) {
            if (isFromSide) {
                pkFrameLayout.setData(empty, syncTeamPKGifts.iFromTeamGift, syncTeamPKGifts.iToTeamGift);
                applyPkGifts(syncTeamPKGifts.iFromTeamGift, syncTeamPKGifts.iToTeamGift, pkId);
            } else {
                pkFrameLayout.setData(empty, syncTeamPKGifts.iToTeamGift, syncTeamPKGifts.iFromTeamGift);
                applyPkGifts(syncTeamPKGifts.iToTeamGift, syncTeamPKGifts.iFromTeamGift, pkId);
            }
        } else {
            pkFrameLayout.setData(empty, 0, 0);
            applyPkGifts(0, 0, pkId);
        }
    }

    /**
     * Stores the payload, refreshes the top bar and posts EventCenter 9006; showTop3Fans does the
     * same with code 9003.
     */
    private void showTeamTop3Fans(SyncTeamPKTop3Fans syncTeamPKTop3Fans) {
        lastTop3Fans = syncTeamPKTop3Fans;
        pkTopView.syncTeamPKTop3Fans(syncTeamPKTop3Fans);
        EventBusManager.postIfHasSubscriber(new EventCenter<>(9006, syncTeamPKTop3Fans));
    }

    private void showTop3Fans(SyncPKTop3Fans syncPKTop3Fans) {
        lastTop3Fans = syncPKTop3Fans;
        pkTopView.syncPKTop3Fans(syncPKTop3Fans);
        EventBusManager.postIfHasSubscriber(new EventCenter<>(9003, syncPKTop3Fans));
    }

    /**
     * Left empty: PK data arrives only through the public entry points and onLivingShowPk.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Fallback video height, used when LivingUtils reports no positive ratio.
     */
    private int videoDefaultHeight;
    /**
     * Extra drop added to the time guide while anchor linking.
     */
    private int anchorLinkOffset;

    /**
     * Places both guides from the video height, which is the screen width times the ratio when the
     * ratio is positive and videoDefaultHeight otherwise. E.g. width 1080 at ratio 0.5625 gives
     * 607 (607.5 truncated). With a 200 px title bar and a 3 px border, the bottom guide sits at
     * 804 and the time guide at 807, or at 975 with a 168 px link offset.
     */
    public void adjustVideoSize() {
        if (getView() != null) {
            int videoHeight = videoDefaultHeight;
            if (LivingUtils.getVideoRatio() > 0) {
                videoHeight = (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * LivingUtils.getVideoRatio());
            }
            int titleBarHeight = ResourceUtils.getDimensionPixelSize2(2131169375) + SystemUI.getStatusBarHeight();
            LogUtil.info("LivingShowPkProgressFragment", "adjustVideoSize RealRatio:" + LivingUtils.getVideoRatio() + "videoHeight:" + videoHeight);
            RelativeLayout.LayoutParams bottomFrameLayout = (RelativeLayout.LayoutParams) baseline_video_bottom.getLayoutParams();
            bottomFrameLayout.topMargin = videoHeight - videoBottomBorder + titleBarHeight;
            RelativeLayout.LayoutParams timeFrameLayout = (RelativeLayout.LayoutParams) baseline_time.getLayoutParams();
            // The offset is added after the bottom guide is set, so only the time guide moves
            // while linking.
            if (isAnchorLinking()) {
                videoHeight += anchorLinkOffset;
            }
            timeFrameLayout.topMargin = videoHeight + titleBarHeight;
            getView().requestLayout();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_pk_progress_layout;
    }

    /**
     * Teardown for the current PK: it stops the countdown and clears the ridicule queues even when
     * detached, then hides the overlay, resets the cover and float numbers, and forgets the top
     * fans. pendingPkData is kept.
     */
    public void resetPkView() {
        if (pkTimeView != null) {
            pkTimeView.cancelCountDown();
        }
        if (selfRidiculeQueue != null) {
            selfRidiculeQueue.clear();
        }
        if (otherRidiculeQueue != null) {
            otherRidiculeQueue.clear();
        }

        if (!isAdded() || null == getView()) {
            return;
        }

        getView().setVisibility(View.GONE);
        NiMoMessageBus.getInstance().getOrCreateObservable("showPkCover", Integer.class).post(0);
        resetFloatNums();

        lastTop3Fans = null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Attaches the shared punishment-rules view here; onDestroyView releases it.
        PkRulePunishmentView.getInstance().attach(getContext());
        videoBottomBorder = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp1);
        topBarMarginOver = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp4);
        topBarMarginNormal = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp6);

        pkFrameSideMargin = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp8);
        pkFrameTopOffset = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp9);


        dp28Size = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp28);

        pkFrameHeight = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp36);

        timeViewHeightNormal = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp34);
        timeViewHeightOver = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp40);
        anchorLinkOffset = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp56);
        dp74Size = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp74);
        videoDefaultHeight = (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp115);

        // A punishment click opens the rules view and tracks pk_rules_click; a user click only
        // posts EventCenter 9005 and does not pass on the uid.
        pk_bottom_frame.setClickListener(new PkBarBottomView.ClickListener() {
            @Override
            public void onPunishmentClick() {
                PkRulePunishmentView.getInstance().show();
                DataTrackerManager.getInstance().track("pk_rules_click", null);
            }

            @Override
            public void onUserClick(long lUserId) {
                EventBusManager.postIfHasSubscriber(new EventCenter<>(9005));
            }
        });
        pkTopView.setClickListener(new PkBarTopView.ClickListener() {
            @Override
            public void onTeamFansClicked(SyncTeamPKTop3Fans pk3Fans, boolean fromPk) {
                DataTrackerManager.getInstance().track("click/team_pk_head", null);
                // Both dialogs receive the fans payload handed back by the top bar, together with
                // the current pkMode.
                CommonExtensionsKt.showSafely(ShowRoomPkRankDialog.Companion.newTeamPkInstance(pk3Fans,pkMode,fromPk), getCompatFragmentManager(), "ShowRoomPkRankDialog");
            }

            @Override
            public void onFansClicked(SyncPKTop3Fans pk3Fans,  boolean fromPk) {
                CommonExtensionsKt.showSafely(ShowRoomPkRankDialog.Companion.newPkInstance(pk3Fans,pkMode,fromPk), getCompatFragmentManager(), "ShowRoomPkRankDialog");
            }
        });
        observeShortPlayState();
        // Shows any payload that arrived before the view existed.
        refreshPkState();
        // On a video size change the guides move at once, while the bottom location is queued
        // through postTask because it reads view heights that requestLayout updates only in a
        // later pass.
        NiMoMessageBus.getInstance().getOrCreateObservable("videoSizeChange", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                adjustVideoSize();
                postTask(this::refreshBottom);
            }

            private void refreshBottom() {
                LivingShowPkProgressFragment.this.updatePkBottomLocation();
            }

        });
    }

    /**
     * Keeps roomId, anchorId and isFromSide from the earlier start or summary.
     */
    public void onPkOver(PKOver pkOver) {
        if (pkOver == null) return;
        pendingPkData = pkOver;
        refreshPkState();
    }

    public void onPkStart(long roomId, long anchorId, PKStart eventData) {
        if (eventData == null) return;
        pendingPkData = eventData;
        this.roomId = roomId;
        this.anchorId = anchorId;
        pkMode = eventData.pk.iPKMode;
        isFromSide = (anchorId == eventData.pk.lFrom);
        refreshPkState();
    }

    /**
     * A summary can arrive without a start, so it sets the ids, mode and side itself. For source
     * type 3 the side is true when anchorId is any member of fromTeam, and false when the position
     * info or that map is missing.
     */
    public void onPkSummary(long roomId, long anchorId, PKSummaryRsp eventData) {
        pendingPkData = eventData;
        this.roomId = roomId;
        this.anchorId = anchorId;
        pkMode = eventData.pk.iPKMode;
        if (eventData.pk.iPKSourceType == 3) {
            isFromSide = false;
            if (eventData.tTeamPKPosInfo != null && eventData.tTeamPKPosInfo.fromTeam != null) {
                Collection<PKUserBase> userBases = eventData.tTeamPKPosInfo.fromTeam.values();
                for (PKUserBase userBase : userBases) {
                    if (userBase.lUid == this.anchorId) {
                        isFromSide = true;
                        break;
                    }
                }
            }
        } else {
            isFromSide = anchorId == eventData.pk.lFrom;
        }
        refreshPkState();
    }

    public void onTeamPkOver(TeamPKOver teamOver){
        if(teamOver == null) return;
        pendingPkData = teamOver;
        refreshPkState();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The side is true only when anchorId is among the fromTeam members; missing position info
     * leaves it false.
     */
    public void onTeamPkStart(long roomId, long anchorId, TeamPKStart teamStart) {
        if (teamStart == null) return;
        pendingPkData = teamStart;
        this.roomId = roomId;
        this.anchorId = anchorId;
        pkMode = teamStart.pk.iPKMode;
        this.isFromSide = false;
        if (teamStart.tTeamPKPosInfo != null && teamStart.tTeamPKPosInfo.fromTeam != null) {
            Collection<PKUserBase> userBases = teamStart.tTeamPKPosInfo.fromTeam.values();
            for (PKUserBase userBase : userBases) {
                if (userBase.lUid == this.anchorId) {
                    this.isFromSide = true;
                    break;
                }
            }
        }
        refreshPkState();
    }

    /**
     * Cancels the timer, releases the rules view and drops queued handler work, including a
     * pending cover reset. The running flags go false so a recreated view can start ridicule
     * playback again; the queue contents are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pkTimeView != null) {
            pkTimeView.cancelCountDown();
        }
        PkRulePunishmentView.getInstance().release();
        mainHandler.removeCallbacksAndMessages(null);
        selfRidiculeRunning = false;
        otherRidiculeRunning = false;
    }

    /**
     * Main-thread handler for live PK updates; each case casts getData to the type that case
     * expects. Gift syncs pass -1, so resolvePkId falls back to the id from the last start or
     * summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent livingShowPkEvent) {
        if (!isAdded() || null == livingShowPkEvent) {
            return;
        }

        switch (livingShowPkEvent.getType()) {
            case 9733:
                SyncPKGifts syncPKGifts = (SyncPKGifts) livingShowPkEvent.getData();
                LogUtil.debugWithTag("LivingShowPkProgressFragment", "onLivingShowPk1==============:" + livingShowPkEvent.getType());
                updatePkGifts(syncPKGifts, -1, false);
                break;
            case 9734:
                SyncPKTop3Fans top3Fans = (SyncPKTop3Fans) livingShowPkEvent.getData();
                showTop3Fans(top3Fans);
                break;
            case 9745:
                PKRidiculeNotify notify = (PKRidiculeNotify) livingShowPkEvent.getData();
                showRidiculeNotify(notify);
                break;
            case 9743:
                PKTips tips = (PKTips) livingShowPkEvent.getData();
                showPkTips(tips);
                break;
            // Lets a sender advance one side's ridicule chain; a true Boolean selects the other
            // side.
            case -1000:
                Boolean data = (Boolean) livingShowPkEvent.getData();
                showNextRidicule(data);
                break;
            case 9754:
                SyncTeamPKGifts syncTeamPKGifts = (SyncTeamPKGifts) livingShowPkEvent.getData();
                // isTeamPk on the sync's pk chooses between uid matching and side-ordered team
                // totals.
                updateTeamPkGifts(syncTeamPKGifts, TeamPkHelper.Companion.isTeamPk(syncTeamPKGifts.pk),-1, false);
                break;
            case 9755:
                SyncTeamPKTop3Fans teamPKTop3Fans = (SyncTeamPKTop3Fans) livingShowPkEvent.getData();
                showTeamTop3Fans(teamPKTop3Fans);
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Starts the time view's countdown; setCountdown always passes false for isPunishment, so the
     * punishment form comes only from callers of this method.
     */
    public void setCountdownWithAnim(int countDownTime, boolean isPunishment) {
        pkTimeView.startCountDown(countDownTime, isPunishment);
    }
}
