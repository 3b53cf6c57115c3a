/*
 * Runs a floating poll panel for one live room. Vote broadcasts arrive through an Rx property
 * subscription and through EventBus events with code 7001. handleVoteData drops broadcasts for
 * another room, or those that arrive after the viewer closed the panel. Otherwise it tallies the
 * counts, builds the popup and its three VoteProgressBars on first use, sets each bar to its
 * percentage, and, when the vote status flag is set, schedules dismissal after the broadcast's
 * show time. A second Rx property picks the placement, and EventBus code 1029 makes the joined
 * option's bar blink; release undoes everything the constructor set up.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互动投票悬浮窗
 */
public class VotingWindow {
    private PopupWindow mPopup;
    private View mContentView;
    /**
     * The three bars stay null until initView runs, and updateProgress does nothing until then.
     */
    private VoteProgressBar mFirstBar;
    private VoteProgressBar mSecondBar;
    private VoteProgressBar mThirdBar;

    private TextView mStatusText;
    private Activity mActivity;
    // 定位坐标
    private int mAnchorY;
    // 定位View
    private View mAnchorView;
    // 三个选项票数总和
    private long mTotalVotes;
    // 三个选项票数
    private long[] mVoteCounts;
    // 倒数计时Timer
    private Timer mTimer;
    // 一次投票轮次中互动悬浮窗开启状态
    private boolean mEnabled;

    /**
     * Only broadcasts whose vote data carries this room id are shown; setRoomId changes the filter
     * for later broadcasts.
     */
    private long mRoomId;

    private final Disposable mRoomStatusDisposable;
    private final Disposable mVoteDisposable;


    public VotingWindow(Activity activity, View anchorView, long roomId) {
        EventBusManager.registerSafely(this);

        mActivity = activity;
        mAnchorView = anchorView;
        mVoteCounts = new long[3];
        mEnabled = true;

        mRoomId = roomId;

        // A showing popup is dismissed and shown again in the placement for the new value.
        mRoomStatusDisposable = LivingRoomManager.getInstance().getLivePlayingProperty()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isLowStreamerModeType) throws Exception {
                        if (mPopup != null && mPopup.isShowing() && CommonViewUtil.isValidActivity(mActivity)) {
                            mPopup.dismiss();
                            showPopup(isLowStreamerModeType);
                        }
                    }
                });

        // Rx updates go straight to handleVoteData without resetting mEnabled. After the close
        // button, the panel stays hidden until an EventBus broadcast reaches onVoteBroadcast.
        mVoteDisposable = LivingRoomManager.getInstance().getVoteBroadProperty().subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) throws Exception {
                handleVoteData(voteBroadData);
            }
        });
    }

    /**
     * Order matters. Counts are taken first, then handleVoteTopic creates the bars and shows the
     * panel; only after that can updateProgress fill the bars and startCountdown find the popup
     * showing. A null payload or a foreign room id dismisses any panel and cancels its timer.
     */
    public void handleVoteData(VoteBroadData data) {
        if (!mEnabled || data == null || data.getVotedata() == null
                || data.getVotedata().lRoomId != mRoomId) {
            dismissPopup();
            return;
        }
        VoteData voteData = data.votedata;
        countVotes(data);
        handleVoteTopic(data.getVotedata().mVoteTopic);
        updateProgress();
        if (voteData.getBVoteStatus()) {
            startCountdown(data);
        }
    }

    /**
     * Records the anchor's current vertical screen position for showAtAnchor. handleVoteTopic
     * calls this only while mAnchorY is still 0.
     */
    public void updateAnchor(View anchorView) {
        mAnchorView = anchorView;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        mAnchorY = location[1];
        mAnchorView.getLocationOnScreen(location);
    }

    /**
     * Keys "1" to "3" fill slots 0 to 2, and every entry's value adds to the total whatever its
     * key. Example: {1=3, 2=4} stores 3 and 4 in the first two slots and gives a total of 7.
     */
    private void countVotes(VoteBroadData data) {
        Map<String, Long> topnumbers = data.mVoteTopnumbers;
        mTotalVotes = 0;
        for (Map.Entry<String, Long> entry : topnumbers.entrySet()) {
            String key = entry.getKey();
            long value = entry.getValue();
            if (key.equals(CONSTANT.FIRST_VOTE_OPTION)) {
                mVoteCounts[0] = value;
            } else if (key.equals(CONSTANT.SECOND_VOTE_OPTION)) {
                mVoteCounts[1] = value;
            } else if (key.equals(CONSTANT.THIRD_VOTE_OPTION)) {
                mVoteCounts[2] = value;
            }
            mTotalVotes += value;
        }
    }

    /**
     * 根据得票数返回得票率
     */
    private double percentOf(long value, long total) {
        // Rounded to the nearest whole percent: 3 of 7 is 42.86, which becomes 43. Because each
        // option is rounded on its own, 1, 1 and 1 out of 3 show 33 on every bar, 99 in all. With
        // value and total both 0, the quotient is NaN and Math.round returns 0.
        return Math.round(value * 100.0 / total);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Cancels the countdown even when there is no popup to dismiss.
     */
    private void dismissPopup() {
        cancelTimer();
        if (mPopup != null && CommonViewUtil.isValidActivity(mActivity)) {
            mPopup.dismiss();
        }
    }

    /**
     * Builds the content view and the popup once each; later calls only reset the status text, so
     * repeated broadcasts reuse the same bars.
     */
    private void initView() {
        // 初始化content view
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_voting_popup, null);
            mContentView.findViewById(R.id.vote_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopup != null) {
                        // 该次轮询中关闭了互动悬浮窗
                        mEnabled = false;
                        dismissPopup();
                        DataTrackerManager.getInstance().track("live_vote_float_close", null);
                    }
                }
            });
            mFirstBar = mContentView.findViewById(R.id.vote_first);
            mSecondBar = mContentView.findViewById(R.id.vote_second);
            mThirdBar = mContentView.findViewById(R.id.vote_third);
            mStatusText = mContentView.findViewById(R.id.vote_status);
        }

        // 初始化悬浮窗
        if (mPopup == null) {
            mPopup = new PopupWindow();
            // 92 dp wide and as tall as its content. The focusable flag passed here is switched
            // off just below. With outside touches off, the panel stays until the close button, a
            // countdown or a dismissing broadcast removes it.
            mPopup = new PopupWindow(mContentView, DensityUtil.dip2px(mActivity, 92), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopup.setContentView(mContentView);
            mPopup.setFocusable(false);
            mPopup.setOutsideTouchable(false);
        }
        showVotingStatus();
    }

    private void updateProgress() {
        if (mFirstBar == null || mSecondBar == null || mThirdBar == null) {
            return;
        }

        mFirstBar.setProgress((int) percentOf(mVoteCounts[0], mTotalVotes));
        mSecondBar.setProgress((int) percentOf(mVoteCounts[1], mTotalVotes));
        mThirdBar.setProgress((int) percentOf(mVoteCounts[2], mTotalVotes));
    }

    /**
     * Places the panel near the bottom-left corner of the activity window, 14 dp in from the left
     * and 46 dp up from the bottom.
     */
    private void showCentered() {
        if (CommonViewUtil.isValidActivity(mActivity)) {
            mPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT,
                    DensityUtil.dip2px(mActivity, 14), DensityUtil.dip2px(mActivity, 46));
        }
    }

    /**
     * With NO_GRAVITY the offsets count from the window's top-left, so the panel sits 14 dp from
     * the left and 110 dp above the anchor's top. Example: anchorY 800 px at density 2 gives y =
     * 800 - 220 = 580.
     */
    private void showAtAnchor() {
        if (CommonViewUtil.isValidActivity(mActivity)) {
            mPopup.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, DensityUtil.dip2px(mActivity, 14),
                    mAnchorY - DensityUtil.dip2px(mActivity, 110));
        }
    }

    /**
     * The third bar is shown only when the topic map holds at least three entries. A null map, or
     * bars not yet built, leaves it unchanged.
     */
    private void updateThirdBar(Map topnumbers) {
        if (topnumbers == null || mThirdBar == null) {
            return;
        }
        int size = topnumbers.size();
        int num = Math.min(size, 3);
        if (num == 3) {
            mThirdBar.setVisibility(View.VISIBLE);
        } else {
            mThirdBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stops event delivery, the countdown and both subscriptions, then dismisses and drops the
     * popup and clears the activity reference.
     */
    public void release() {
        EventBusManager.unregisterSafely(this);
        cancelTimer();
        if (mRoomStatusDisposable != null) {
            mRoomStatusDisposable.dispose();
        }
        if (mVoteDisposable != null) {
            mVoteDisposable.dispose();
        }
        if (mPopup != null) {
            dismissPopup();
            mPopup = null;
        }
        mActivity = null;
    }

    /**
     * Option keys shared by the vote count map and the joined-option events.
     */
    private static class CONSTANT {
        private static final String FIRST_VOTE_OPTION = "1";
        private static final String SECOND_VOTE_OPTION = "2";
        private static final String THIRD_VOTE_OPTION = "3";
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public void showVotingStatus() {
        if (mStatusText != null) {
            mStatusText.setText(ResourceUtils.getString2(R.string.steamer_votetalk_voting));
        }
    }

    /**
     * Runs on the main thread. Only code 7001 with a non-null payload counts as a vote broadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteDataChange(EventCenter<VoteBroadData> eventCenter) {
        int eventCode = eventCenter.getCode();
        if (eventCenter.getData() != null && eventCode == 7001) {
            onVoteBroadcast(eventCenter.getData());
        }
    }

    /**
     * Code 1029 carries the joined option id as a String; any other payload type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteJoin(EventCenter eventCenter) {
        int eventCode  = eventCenter.getCode();
        if (eventCode == 1029 && eventCenter.getData() != null
                && eventCenter.getData() instanceof String ) {
            onOptionJoined((String) eventCenter.getData());
        }
    }


    public void showPopup(boolean isLowStreamerModeType) {
        if (isLowStreamerModeType) { // 横屏
            showCentered();
        } else { // 竖屏
            showAtAnchor();
        }
    }

    /**
     * Shows the panel and records a show event only when it is not already showing and the anchor
     * has a positive screen Y, so an anchor reported at Y 0 keeps the panel hidden.
     */
    public void handleVoteTopic(Map topnumbers) {
        initView();
        updateThirdBar(topnumbers);
        if (mAnchorY == 0 && mAnchorView != null) {
            updateAnchor(mAnchorView);
        }
        if (mAnchorView != null && mAnchorY > 0 && !mPopup.isShowing()) {
            showPopup(LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
            DataTrackerManager.getInstance().track("live_vote_float_show", null);
        }
    }

    /**
     * Each new broadcast re-enables the panel after a close, and cancels the previous countdown
     * before applying the data.
     */
    public void onVoteBroadcast(VoteBroadData data) {
        cancelTimer();
        mEnabled = true; // 默认该次轮询中互动悬浮窗可显示
        if (data.getVotedata() != null) {
            handleVoteData(data);
        }
    }

    /**
     * 倒数计时
     */
    public void startCountdown(VoteBroadData data) {
        // The timer starts only while the popup is showing. Show time is in seconds, so 10
        // schedules dismissal at 10,000 ms. The TimerTask runs on the Timer's own thread, so the
        // dismissal is posted back through the content view.
        cancelTimer();

        if (mPopup != null && mPopup.isShowing()) {
            mStatusText.setText(ResourceUtils.getString2(R.string.steamer_votetalk_end));
            mTimer = new Timer();
            long time = data.getVotedata().getLshowtime();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (mContentView != null) {
                        mContentView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissPopup();
                            }
                        });
                    }
                }
            };
            mTimer.schedule(task, time * 1000);
        }
    }

    /**
     * Ids other than "1", "2" and "3" are ignored.
     */
    public void onOptionJoined(String optionId) {
        if (optionId.equals(CONSTANT.FIRST_VOTE_OPTION)) {
            mFirstBar.startBlink();
        } else if (optionId.equals(CONSTANT.SECOND_VOTE_OPTION)) {
            mSecondBar.startBlink();
        } else if (optionId.equals(CONSTANT.THIRD_VOTE_OPTION)) {
            mThirdBar.startBlink();
        }
    }

}
