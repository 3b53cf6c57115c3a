/*
 * Shows a live-room vote in a dialog with a title, a countdown, a time bar, up to three options
 * and a vote button. It reads the vote data from the LivingRoomManager vote property. onCreateView
 * chooses the portrait or landscape layout, renders the property's current value, then subscribes
 * to later values. Every update goes through refresh, which sets the status area and then the
 * option rows. The fragment owns one CountDownTimer; each update restarts it, and it is cancelled
 * when voting ends or the fragment is destroyed.
 */
package com.dallevex.nimo.livingroom.widget.vote;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.livingroom.event.LivingVoteEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.adapter.VoteAdapter;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import com.calnorel.wup.nimobase.VoteBroadData;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView countDownView;
    private TextView titleView;
    private ProgressBar progressBar;
    private RecyclerView optionsList;
    private TextView voteButton;
    private ImageView closeButton;

    private VoteAdapter voteAdapter;
    private List<VoteAdapter.VoteItemData> voteItems;
    private CountDownTimer countDownTimer;

    /**
     * Read only in onCreateView and onStart, so setLandscape must be called before the dialog is
     * shown; changing it later does not swap the layout already inflated.
     */
    private boolean landscape = false;

    /**
     * Kept so onDestroyView can dispose it; the stream is also bound to the content view's
     * lifecycle through bindView.
     */
    private Disposable subscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VoteDialog);
        // Registration spans the whole fragment life, matched by the unregister in onDestroy, not
        // the shorter view life.
        EventBusManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View contentView;
        // The window animation is chosen together with the layout, so the enter and exit motion
        // matches the orientation.
        if (landscape){
            if(window != null){
                window.setWindowAnimations(R.style.DialogLandAnimate);
            }
            contentView = inflater.inflate(R.layout.vote_dialog_content_layout_land, container, false);
        } else {
            if(window != null){
                window.setWindowAnimations(R.style.DialogAnimate);
            }
            contentView = inflater.inflate(R.layout.vote_dialog_content_layout, container, false);
        }

        titleView = contentView.findViewById(R.id.tv_title);
        countDownView = contentView.findViewById(R.id.tv_count_down);
        progressBar = contentView.findViewById(R.id.progress_time);
        optionsList = contentView.findViewById(R.id.rcv_options);
        voteButton = contentView.findViewById(R.id.btn_vote);
        closeButton  = contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        voteButton.setOnClickListener(this);
        voteAdapter = new VoteAdapter();
        optionsList.setLayoutManager(new LinearLayoutManager(NiMoApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        optionsList.setAdapter(voteAdapter);
        // Draws the value already held by the property right away, so the dialog does not wait for
        // the next broadcast to show content.
        refresh(LivingRoomManager.getInstance().getVoteProperty().getPropertiesValue());
        // Updates are moved to the main thread because refresh touches views; bindView ends the
        // stream when contentView is detached.
        subscription = LivingRoomManager.getInstance().getVoteProperty()
                .compose(RxLifecycleAndroid.bindView(contentView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteBroadData>() {
                    @Override
                    public void accept(VoteBroadData voteBroadData) throws Exception {
                        refreshIfVisible(voteBroadData);
                    }

                    private void refreshIfVisible(VoteBroadData voteBroadData) throws Exception{
                        //避免无效更新
                        if(isVisible()){
                            refresh(voteBroadData);
                        }
                    }
                });

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(subscription!=null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    /**
     * The two steps check for null data independently: a missing topic map still lets the status
     * area update.
     */
    private void refresh(VoteBroadData voteBroadData) {
        updateVoteStatus(voteBroadData);
        updateTopics(voteBroadData);
    }

    private void updateVoteStatus(VoteBroadData voteBroadData) {
        if(voteBroadData == null || voteBroadData.votedata == null){
            return;
        }
        titleView.setText(voteBroadData.votedata.sTitle);
        // The bar's maximum is the total vote time and its progress is the remaining time, so the
        // bar empties as time runs out; with lvotetime 60 and lRemainingtime 45 it is three
        // quarters full.
        progressBar.setMax((int)voteBroadData.votedata.lvotetime);
        // A false bVoteStatus is treated as voting still open: the timer runs and the button is
        // enabled. True ends the vote in the else branch.
        if(!voteBroadData.votedata.bVoteStatus){
            // startCountDown cancels any running timer, so each broadcast restarts the countdown
            // from the newly reported remaining time instead of stacking timers.
            startCountDown(voteBroadData.votedata.lRemainingtime);
            countDownView.setTextColor(ResourceUtils.getColor(R.color.color_f5a623));
            // The animated setProgress overload exists only from API 24 (N); older devices jump
            // without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress((int) voteBroadData.votedata.lRemainingtime, true);

            } else {
                progressBar.setProgress((int) voteBroadData.votedata.lRemainingtime);
            }

            //只有可投票的时候,才显示用户已投票
            if(!LivingRoomManager.getInstance().hasVoted()) {
                voteButton.setText(ResourceUtils.getString(R.string.steamer_votetalk_votebutton1));
            } else {
                voteButton.setText(ResourceUtils.getString(R.string.steamer_votetalk_votebutton2));
            }

            voteButton.setEnabled(true);
        } else {
            // The timer is cancelled first, otherwise a pending tick would overwrite the "00:00"
            // text written next.
            cancelCountDown();
            countDownView.setText("00:00");
            countDownView.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
            progressBar.setProgress(0);
            voteButton.setEnabled(false);
            voteButton.setText(ResourceUtils.getString(R.string.liveroom_votetalk_over));
        }
    }


    private void updateTopics(VoteBroadData voteBroadData) {
        // The list is created once and reused on later refreshes, so the adapter receives the same
        // item objects with updated values.
        if(voteItems == null){
            voteItems = new ArrayList<>();
        }
        if(voteBroadData == null || voteBroadData.votedata == null || voteBroadData.mVoteTopnumbers == null){
            return;
        }

        // The total sums every value in the map, including any key other than "1" to "3", and
        // every percentage below is based on it.
        long totalVotes = 0;
        for (Long aLong : voteBroadData.getMVoteTopnumbers().values()) {
            totalVotes += aLong;
        }

        // Ends as the largest vote count among the three topics, or 0 when none has votes, and is
        // handed to the adapter.
        long threshold = 0;
        // Always produces three rows; a missing key gives a row with an empty name and 0 votes.
        for (int i = 0; i < 3; i++) {
            long topNumber = 0;
            String topicName = "";
            // topic keys are "1", "2" and "3"
            if (voteBroadData.getMVoteTopnumbers().get(String.valueOf(i + 1)) != null) {
                topNumber = voteBroadData.getMVoteTopnumbers().get(String.valueOf(i + 1));

                if (topNumber > threshold) {
                    threshold = topNumber;
                }
            }

            if (voteBroadData.votedata.mVoteTopic != null &&
                    voteBroadData.votedata.mVoteTopic.get(String.valueOf(i + 1)) != null) {
                topicName = voteBroadData.votedata.mVoteTopic.get(String.valueOf(i + 1));
            }

            // Rows are updated in place by index when present and appended otherwise, so the list
            // never grows past three or shrinks.
            if(voteItems.size() > i){
                voteItems.get(i).setName(topicName);
                voteItems.get(i).setVotes(topNumber);
                if(totalVotes == 0){
                    voteItems.get(i).setPercent(0);
                } else {
                    // Integer division truncates: 1 vote out of 3 gives 100 / 3 = 33, so the three
                    // percentages can add up to less than 100. The zero check avoids dividing by
                    // zero.
                    voteItems.get(i).setPercent((int)(topNumber * 100 / totalVotes));
                }
            } else {
                VoteAdapter.VoteItemData voteItemData = new VoteAdapter.VoteItemData();
                voteItemData.setName(topicName);
                voteItemData.setVotes(topNumber);
                if(totalVotes == 0){
                    voteItemData.setPercent(0);
                } else {
                    voteItemData.setPercent((int)(topNumber * 100 / totalVotes));
                }
                voteItems.add(voteItemData);
            }
        }

        if(voteAdapter != null){
            voteAdapter.setVoteThreshold(threshold);
            voteAdapter.setVoteItems(voteItems);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window parameters are adjusted only in landscape, where the dialog is pinned to the
        // right edge at full height; portrait keeps the values from the dialog style.
        if (landscape && getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.RIGHT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (landscape) {
                getDialog().setCanceledOnTouchOutside(true);
            } else {
                getDialog().setCanceledOnTouchOutside(false);
            }
            getDialog().getWindow().setAttributes(params);
        }

    }

    public boolean getLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from running after the fragment is gone; the tick callbacks
        // also check isVisible.
        cancelCountDown();
        EventBusManager.unregister(this);

    }

    @Override
    public void onClick(View v) {
        if (v == voteButton) {
            Map<String, String> params = new HashMap<>();
            // The tracking event records whether the room was in full-screen mode when the button
            // was tapped.
            params.put("screen", LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue() ? "full" : "non-full");
            DataTrackerManager.getInstance().onEvent("live_vote_popup_click", params);
            // No vote is sent from this class; the click only posts a LivingVoteEvent on the event
            // bus.
            EventBusManager.post(new LivingVoteEvent(1028));

        } else if (v == closeButton) {
            // Allowing state loss lets the dialog close even after the host has saved its instance
            // state.
            dismissAllowingStateLoss();
        }
    }

    /**
     * leftTime is in seconds and the timer ticks once per second; for example, 90 gives a 90000 ms
     * timer whose ticks show the remaining whole seconds.
     */
    private void startCountDown(long leftTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(leftTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks run on the main thread and can arrive after the view is gone, hence the
                // visibility and null checks before touching views.
                if (isVisible()) {
                    if (countDownView != null) {
                        countDownView.setText(TimeUtils.formatCountDown((int) (millisUntilFinished / 1000)));
                    }
                    if (progressBar != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress((int) (millisUntilFinished / 1000), true);

                        } else {
                            progressBar.setProgress((int) (millisUntilFinished / 1000));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isVisible() && countDownView != null) {
                    countDownView.setText(ResourceUtils.getString(R.string.liveroom_votetalk_over));
                }
            }
        };
        countDownTimer.start();

    }

    /**
     * Nulling the field makes repeated calls do nothing and lets startCountDown create a fresh
     * timer.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
