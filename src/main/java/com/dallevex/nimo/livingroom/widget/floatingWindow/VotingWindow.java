/*
 * Shows a small popup with three vote progress bars over the live room, fed by LivingRoomManager's
 * vote data property and by event bus events. Each update tallies the votes for options "1" to
 * "3", builds the popup on first use, places it by screen mode and sets each bar to its share of
 * the total. When the vote status flag is set, the title switches to the end text and a Timer
 * dismisses the popup after the data's show time. The close button disables the window until an
 * event with code 7001 enables it again. setAnchorView must run first, because show needs a
 * positive anchorY.
 */
package com.dallevex.nimo.livingroom.widget.floatingWindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.living_room.ui.widget.VoteProgressBar;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotingWindow {
    private final Disposable visibilitySubscription;
    private final Disposable dataSubscription;
    private PopupWindow popupWindow;
    private Activity activity;
    private View contentView;
    /**
     * Screen y of the anchor's top edge, captured by setAnchorView; while it is 0, show does
     * nothing.
     */
    private int anchorY;
    private View anchorView;
    private Timer hideTimer;

    private TextView titleText;

    private VoteProgressBar firstProgressBar;
    private VoteProgressBar secondProgressBar;
    private VoteProgressBar thirdProgressBar;

    private long[] voteCounts;
    /**
     * Sum of all counts in the last update, including keys outside "1" to "3".
     */
    private long totalVotes;

    /**
     * Cleared by the close button and set again by resetAndUpdate; while it is false, every update
     * dismisses the popup instead of showing it.
     */
    private boolean windowEnabled;

    public VotingWindow(Activity activity, View anchorView) {
        // Undone in release; without this registration, onVoteDataChange and onVoteJoin are never
        // called.
        EventBusManager.register(this);
        this.activity = activity;
        this.anchorView = anchorView;
        voteCounts = new long[3];
        windowEnabled = true;
        hideTimer = new Timer();

        // A value of true means portrait, which is how setWindowVisible reads it.
        visibilitySubscription = LivingRoomManager.getInstance().getScreenModeProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isPortrait) throws Exception {
                onVisibilityChanged(isPortrait);
            }

            private void onVisibilityChanged(Boolean isPortrait) throws Exception {
                // Only a showing popup is re-placed. It is dismissed and shown again at the spot
                // for the new mode.
                if (popupWindow != null && popupWindow.isShowing()) {
                    dismiss();
                    setWindowVisible(isPortrait);
                }
            }
        });


        dataSubscription = LivingRoomManager.getInstance().getVoteDataProperty().subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) throws Exception {
                onDataChanged(voteBroadData);
            }

            private void onDataChanged(VoteBroadData voteBroadData) throws Exception {
                updateVoteData(voteBroadData);
            }
        });
    }

    public void updateVoteData(VoteBroadData voteBroadData) {
        // An update is shown only if the window is enabled and the data names a non-zero room.
        // Anything else, including a null payload, dismisses the popup.
        if (windowEnabled && voteBroadData != null && voteBroadData.getVotedata() != null && voteBroadData.getVotedata().lRoomId != 0) {
            VoteData voteData = voteBroadData.votedata;
            accumulateVotes(voteBroadData);
            // show must come before updateProgress, because on first use it creates the progress
            // bars. It must also come before scheduleHide, because show resets the title that
            // scheduleHide replaces.
            show();
            updateProgress();
            // When the status flag is set, which is the case where VoteViewModel starts no
            // countdown, the result stays on screen for the data's show time.
            if (voteData.getBVoteStatus()) {
                scheduleHide(voteBroadData);
            }
        } else {
            dismiss();
        }
    }

    /**
     * EventBus delivers every EventCenter post to both handlers, since both take that type, so
     * each handler filters by event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteDataChange(EventCenter<VoteBroadData> data) {
        int eventCode = data.getEventCode();
        if (data != null && data.getData() != null) {
            // Code 7001 re-enables the window even after the user has closed it.
            if (eventCode == 7001) {
                resetAndUpdate(data.getData());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteJoin(EventCenter eventCenter) {
        // Code 1029 carries the option key as a String; any other payload type is ignored.
        if (eventCenter.getEventCode() != 1029 || eventCenter.getData() == null) {
            return;
        }

        if (!(eventCenter.getData() instanceof String)) {
            return;
        }
        playJoinAnimation((String) eventCenter.getData());
    }

    /**
     * Keys "1", "2" and "3" fill the three slots. A slot whose key is absent keeps its value from
     * the earlier update, while the total is rebuilt from zero. For {"1": 3, "2": 5}, the slots
     * become 3 and 5 and the total is 8.
     */
    private void accumulateVotes(VoteBroadData voteBroadData) {
        Map<String, Long> voteNumbers = voteBroadData.mVoteTopnumbers;
        totalVotes = 0;
        for (Map.Entry<String, Long> entry : voteNumbers.entrySet()) {
            String key = entry.getKey();
            long value = entry.getValue();
            if (key.equals("1")) {
                voteCounts[0] = value;
            } else if (key.equals("2")) {
                voteCounts[1] = value;
            } else if (key.equals("3")) {
                voteCounts[2] = value;
            }
            totalVotes = totalVotes + value;
        }
    }

    private void updateProgress() {
        if (firstProgressBar == null || secondProgressBar == null || thirdProgressBar == null) {
            return;
        }
        // With counts 3 and 5 out of 8, the first bar gets 38 (37.5 rounded up) and the second
        // gets 63 (62.5 rounded up).
        firstProgressBar.setProgress((int) calcPercent(voteCounts[0], totalVotes));
        secondProgressBar.setProgress((int) calcPercent(voteCounts[1], totalVotes));
        thirdProgressBar.setProgress((int) calcPercent(voteCounts[2], totalVotes));
    }

    public void show() {
        initViews();
        // initViews has just run, so popupWindow is not null here. A popup already showing stays
        // where it is, and one without an anchor position is not shown.
        if (anchorView == null || anchorY <= 0 || popupWindow.isShowing()) {
            return;
        }

        setWindowVisible((boolean) LivingRoomManager.getInstance().getScreenModeProperty().getPropertiesValue());
        // The tracking event is sent only when the popup is actually put on screen.
        DataTrackerManager.getInstance().onEvent("live_vote_float_show", null);
    }

    public void setWindowVisible(boolean isPortrait) {
        if (isPortrait) {
            showAtBottom();
        } else {
            showBelowAnchor();
        }
    }

    public void refreshTitle() {
        if (null != titleText) {
            titleText.setText(ResourceUtils.getString(R.string.steamer_votetalk_voting));
        }
    }

    private void showBelowAnchor() {
        // Landscape placement: window coordinates 14 dp from the left and 110 dp above the
        // anchor's top.
        popupWindow.showAtLocation(anchorView,
                Gravity.NO_GRAVITY,
                DensityUtil.dip2px(activity, 14f),
                anchorY - DensityUtil.dip2px(activity, 110f));
    }

    private void showAtBottom() {
        // Portrait placement: at the bottom-left of the activity's window, 14 dp in and 46 dp up.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.LEFT | Gravity.BOTTOM,
                DensityUtil.dip2px(activity, 14f),
                DensityUtil.dip2px(activity, 46f));
    }

    private void initViews() {
        // Views are inflated once and kept, and later calls reuse them.
        if (contentView == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.living_room_voting_window, null);
            contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (popupWindow != null) {
                        // Disabling first makes later data updates dismiss the popup rather than
                        // bring it back.
                        windowEnabled = false;
                        dismiss();
                        DataTrackerManager.getInstance().onEvent("live_vote_float_close", null);
                    }
                }
            });

            firstProgressBar = contentView.findViewById(R.id.vote_pb1);
            secondProgressBar = contentView.findViewById(R.id.vote_pb2);
            thirdProgressBar = contentView.findViewById(R.id.vote_pb3);

            titleText = (TextView) contentView.findViewById(R.id.tv_title);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(activity, 92f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(contentView);
            // The popup is made non-focusable after construction, so it does not take input focus
            // from the activity.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        }

        // The title is reset to the voting text on every call, including each data update.
        refreshTitle();
    }

    // Share of the total in whole percent
    private double calcPercent(long voteCount, long totalVotes) {
        // Math.round gives a whole number. When both the count and totalVotes are 0, the division
        // is NaN, which rounds to 0.
        return Math.round(voteCount * 100d / totalVotes);
    }

    public void playJoinAnimation(String index)
    {
        // Keys other than "1", "2" and "3" play nothing.
        if(index.equals("1"))
        {
            firstProgressBar.playJoinAnimation();
        }
        else if(index.equals("2"))
        {
            secondProgressBar.playJoinAnimation();
        }
        else if(index.equals("3"))
        {
            thirdProgressBar.playJoinAnimation();
        }
    }


    public void resetAndUpdate(VoteBroadData voteBroadData) {
        // A pending hide is cancelled so that a timer from an earlier vote does not dismiss the
        // re-enabled window.
        hideTimer.cancel();
        this.windowEnabled = true;
        if (voteBroadData.getVotedata() != null) {
            updateVoteData(voteBroadData);
        }
    }

    /**
     * Cancels any pending hide and then, only while the popup is showing, switches the title to
     * the end text and schedules one dismissal after lShowtime seconds. For lShowtime = 5, the
     * popup closes 5000 ms later.
     */
    public void scheduleHide(VoteBroadData voteBroadData) {
        hideTimer.cancel();
        if (popupWindow != null && popupWindow.isShowing()) {
            titleText.setText(ResourceUtils.getString(R.string.steamer_votetalk_end));
            // A cancelled Timer cannot take new tasks, so each schedule creates a fresh one.
            hideTimer = new Timer();
            long delayTime = voteBroadData.getVotedata().getLshowtime();
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (contentView != null) {
                        // The task runs on the Timer's own thread, so the dismissal is posted to
                        // the view's UI thread.
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                    }
                }
            }, delayTime * 1000);
        }
    }

    private void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void onPause() {
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        int[] pos = new int[2];
        this.anchorView.getLocationOnScreen(pos);
        // pos[1] is the anchor's top edge in screen coordinates.
        this.anchorY = pos[1];
        this.anchorView.getLocationOnScreen(pos);
    }

    public void release() {
        // Reverses the constructor's setup: unregisters from the event bus, stops the hide timer
        // and both property subscriptions, and dismisses and drops the popup.
        EventBusManager.unregister(this);
        hideTimer.cancel();
        if (visibilitySubscription != null) {
            visibilitySubscription.dispose();
        }
        if (dataSubscription != null) {
            dataSubscription.dispose();
        }
        if (popupWindow != null) {
            dismiss();
            popupWindow = null;
        }
        activity = null;
    }
}
