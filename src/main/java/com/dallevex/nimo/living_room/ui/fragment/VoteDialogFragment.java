/*
 * Shows a live-room vote as a dialog. It fills the title, guide text, countdown and up to three
 * option rows from the current vote broadcast in LivingRoomManager. It then keeps them current
 * through an Rx subscription that ends with the view. Each update runs bindVoteStatus, which picks
 * open or closed texts and starts or stops the countdown timer. It then runs bindVoteItems, which
 * turns raw counts into percentages in a reused row list. The action button logs a tracking event
 * and posts one of two bus events depending on voteClosed. setLandscape and setPushVote have to be
 * called before the view is created, because onCreateView, onStart and bindVoteStatus read them.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVoteEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.VoteAdapter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.CommonApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteDialogFragment extends SafeDialogFragment implements View.OnClickListener{

    private TextView popupTitleView;
    private TextView popupGuideView;
    private TextView titleView;
    private TextView countdownView;
    private RecyclerView optionList;
    private TextView actionButton;

    private VoteAdapter adapter;

    /**
     * Row models handed to the adapter; bindVoteItems creates the list once and then edits it in
     * place, so the same list object goes to setData on every update.
     */
    private List<VoteAdapter.VoteItemData> voteItems;


    /**
     * At most one timer runs: startCountDown cancels the previous one before making a new one, and
     * cancelCountDown stops and clears it.
     */
    private CountDownTimer countDownTimer;

    private Disposable subscription;

    // 是否横屏
    private boolean landscape = false;

    // 投票是否结束
    private boolean voteClosed;

    //主播推广的投票
    private boolean pushVote;

    /**
     * Read in onCreateView (layout, window animation, adapter mode) and in onStart (window gravity
     * and size), so changing it after the view exists does not change the current layout.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Only changes the texts chosen for a closed vote in bindVoteStatus; it takes effect on the
     * next broadcast that is applied.
     */
    public void setPushVote(boolean pushVote) {
        this.pushVote = pushVote;
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {

            Map<String, String> map = new HashMap<>();
            // The tracked screen mode comes from the player's live-playing property, not from this
            // dialog's landscape flag.
            boolean isLnadscape = (Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
            map.put("screen", isLnadscape ? "full" : "non-full" );
            DataTrackerManager.getInstance().track("live_vote_popup_click", map);

            // A closed vote posts EventCenter with code 1058; an open one posts LivingVoteEvent
            // with code 1028.
            if (voteClosed) {
                EventBusManager.postIfHasSubscriber(new EventCenter(1058));
            } else {
                EventBusManager.postIfHasSubscriber(new LivingVoteEvent(1028));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is set in onCreate rather than
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.PublicDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        float radius = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp16);
        // The countdown corners use a quarter of the dp16 dimension on all four corners; for
        // example, if dp16 resolves to 48 px, smallRadius is 12.
        float smallRadius = radius / 4;
        float []radii = {smallRadius,smallRadius,smallRadius,smallRadius};
        View contentView = null;
        float []topRadii;
        if (landscape) {
            if (window != null)
                window.setWindowAnimations(R.style.DialogStyleRight);
            // Landscape uses its own layout with a flat white background and the right-side
            // animation. Portrait instead gets a CornersDrawable built from topRadii {2r, 2r, r,
            // r}.
            contentView = inflater.inflate(R.layout.dialog_vote_fragment_if, container, false);
            View voteView = contentView.findViewById(R.id.root_view);
            voteView.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
        }else {
            if (window != null)
                window.setWindowAnimations(R.style.DialogStyle);
            contentView =  inflater.inflate(R.layout.dialog_vote_fragment, container, false);
            View voteView = contentView.findViewById(R.id.root_view);
            topRadii = new float[]{radius * 2, radius * 2, radius, radius};
            voteView.setBackground(new CornersDrawable(Color.parseColor("#ffffffff"), topRadii));
        }

        popupTitleView = contentView.findViewById(R.id.popup_title);
        popupGuideView = contentView.findViewById(R.id.popup_guide);
        titleView = contentView.findViewById(R.id.title);
        countdownView = contentView.findViewById(R.id.countdown);
        // The int argument is radius / 16 truncated; with radius 48 it is 3.
        countdownView.setBackground(new CornersDrawable(getContext().getResources().getColor(huya.com.libcommon.R.color.color_7f460f), getContext().getResources().getColor(huya.com.libcommon.R.color.color_ffdf7b), (int) (radius / 16), radii));
        optionList = contentView.findViewById(R.id.options);
        actionButton = contentView.findViewById(R.id.action);
        actionButton.setOnClickListener(this);

        // The adapter gets the landscape flag at construction, so rows are built in the mode
        // chosen when the view was created.
        adapter = new VoteAdapter(landscape);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CommonApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        optionList.setLayoutManager(layoutManager);
        optionList.setAdapter(adapter);

        // The current property value is applied straight away, so the dialog is filled before any
        // new emission. A null value is skipped by both bind methods.
        VoteBroadData voteBroadData = (VoteBroadData) LivingRoomManager.getInstance().getVoteBroadProperty().getPropertiesValue();
        applyVoteData(voteBroadData);

        // Later broadcasts are observed on the main thread and tied to contentView through
        // RxLifecycle. They are applied only while the fragment is visible, so an update that
        // arrives while it is hidden is dropped, not queued.
        subscription = LivingRoomManager.getInstance().getVoteBroadProperty()
                .compose(RxLifecycleAndroid.bindView(contentView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) throws Exception {
                if (isVisible()) {
                    applyVoteData(voteBroadData);
                }
            }
        });

        return contentView;
    }

    /**
     * Status is bound before items, and both return early when the broadcast or its votedata is
     * null.
     */
    private void applyVoteData(VoteBroadData voteBroadData) {
        bindVoteStatus(voteBroadData);
        bindVoteItems(voteBroadData);
    }

    private void bindVoteStatus(VoteBroadData voteBroadData) {
        if (voteBroadData == null || voteBroadData.votedata == null) {
            return;
        }
        titleView.setText(voteBroadData.votedata.sTitle);
        // bVoteStatus false is handled as an open vote: open texts, a running countdown and
        // voteClosed false; true is handled as closed.
        if (!voteBroadData.votedata.bVoteStatus) {

            popupTitleView.setText(ResourceUtils.getString2(R.string.vote_popuptitle));
            popupGuideView.setText(ResourceUtils.getString2(R.string.vote_popupguide));

            // lRemainingtime is used as seconds. The timer is rebuilt on every broadcast, so the
            // shown time resyncs to each new value.
            startCountDown(voteBroadData.votedata.lRemainingtime);
            // The button text depends on whether the room overlay is shown at the time of this
            // update.
            if (!LivingRoomManager.getInstance().isOverlayShown()) {
                actionButton.setText(ResourceUtils.getString2(R.string.steamer_votetalk_votebutton1));
            } else {
                actionButton.setText(ResourceUtils.getString2(R.string.steamer_votetalk_votebutton2));
            }
            voteClosed = false;
        } else {

            if (pushVote) {
                popupTitleView.setText(ResourceUtils.getString2(R.string.push_vote1));
                popupGuideView.setText(ResourceUtils.getString2(R.string.push_vote2));
            } else {
                popupTitleView.setText(ResourceUtils.getString2(R.string.vote_popuptitle));
                popupGuideView.setText(ResourceUtils.getString2(R.string.vote_popupguide));
            }


            // Stopping the timer before writing 00:00 keeps a pending tick or onFinish from
            // overwriting the closed display.
            cancelCountDown();
            countdownView.setText("00:00");
            actionButton.setText(ResourceUtils.getString2(R.string.vote_popup_close));
            voteClosed = true;
        }
    }

    /**
     * Builds up to three rows keyed by option number as the strings "1", "2", "3". Counts come
     * from mVoteTopnumbers, and text comes from votedata.mVoteTopic under the same key.
     */
    private void bindVoteItems(VoteBroadData voteBroadData) {
        // The list is created before the null checks, so it exists even when no data has arrived
        // yet.
        if (voteItems == null) {
            voteItems = new ArrayList<>();
        }
        if (voteBroadData == null ||voteBroadData.votedata == null) {
            return;
        }

        if (voteBroadData.mVoteTopnumbers == null) {
            return;
        }

        // Ends as the highest count among the shown options and is passed to the adapter with the
        // rows.
        long voteId = 0;

        long voteCount = 0;
        // The total covers every map entry, not only the three shown rows. For example,
        // {"1":30,"2":10,"3":50,"4":10} gives a total of 100 and rows of 30, 10 and 50 percent,
        // summing to 90.
        for (long count:voteBroadData.getMVoteTopnumbers().values()){
            voteCount+=count;
        }
        // The number of rows is the map size capped at 3. Keys are looked up as 1..topnumbers, so
        // a missing key gives a row with count 0 and empty text.
        int topnumbers = Math.min(voteBroadData.mVoteTopnumbers.size(),3);
        for (int i = 0; i < topnumbers; i++) {

            long count = 0;
            if (voteBroadData.getMVoteTopnumbers().get(String.valueOf(i + 1)) != null) {
                count = voteBroadData.getMVoteTopnumbers().get(String.valueOf(i + 1));
                if (count > voteId) {
                    voteId = count;
                }
            }

            String text = "";
            if (voteBroadData.votedata.mVoteTopic != null && voteBroadData.votedata.mVoteTopic.get(String.valueOf(i + 1)) != null) {
                text = voteBroadData.votedata.mVoteTopic.get(String.valueOf(i + 1));
            }

            // Rows already in the list are reused. Rows beyond the current option count are
            // removed after the loop.
            if (voteItems.size() > i) {
                voteItems.get(i).setText(text);
                voteItems.get(i).setVoteId(count);
                if (voteCount == 0) {
                    voteItems.get(i).setCount(0);
                } else {
                    // Multiplying before dividing keeps the integer percentage exact up to
                    // truncation: a count of 1 out of 3 gives 33. A total of zero is handled above
                    // to avoid dividing by zero.
                    voteItems.get(i).setCount((int) ((count * 100) / voteCount));
                }
            } else {
                // Rows past the current list length are appended with the same fields the reuse
                // branch sets.
                VoteAdapter.VoteItemData voteItemData = new VoteAdapter.VoteItemData();
                voteItemData.setText(text);
                voteItemData.setVoteId(count);
                if (voteCount == 0) {
                    voteItemData.setCount(0);
                } else {
                    voteItemData.setCount((int) ((count * 100) / voteCount));
                }
                voteItems.add(voteItemData);
            }
        }
        // Drops rows left over from a broadcast that had more options, for example going from 3
        // options to 2.
        while (voteItems.size() > topnumbers) {
            voteItems.remove(voteItems.size() - 1);
        }

        // The adapter is built in onCreateView before the first applyVoteData, so the check only
        // matters for calls made with no view.
        if (adapter != null) {
            adapter.setVoteId(voteId);
            adapter.setData(voteItems);
        }
    }

    /**
     * Converts seconds to milliseconds and ticks once a second; a remaining time of zero or less
     * finishes at once and shows the over text.
     */
    private void startCountDown(long remainingSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * remainingSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks while the dialog is hidden or has no view are skipped, not buffered.
                if (!isVisible() || countdownView == null) {
                    return;
                }
                // Whole seconds are shown with milliseconds truncated; for example, 59,900 ms
                // shows as 59 seconds.
                countdownView.setText(TimeUtils.formatMinutesSecondsInt((int) (millisUntilFinished / 1000)));

            }

            @Override
            public void onFinish() {
                if (!isVisible() || countdownView == null) {
                    return;
                }
                countdownView.setText(ResourceUtils.getString2(R.string.liveroom_votetalk_over));
            }
        };
        countDownTimer.start();
    }

    /**
     * Clearing the field after cancelling means a later startCountDown has no old timer to cancel.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped only when the fragment itself is destroyed; its callbacks check
        // isVisible and countdownView on their own.
        cancelCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the broadcast subscription with the view, so no update reaches views that are gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog window exists by onStart. Landscape
        // dialogs pin to the end edge at full height and clear FLAG_NOT_FOCUSABLE.
        if(landscape){
            if (getDialog() != null && getDialog().getWindow() != null) {
                WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                layoutParams.gravity = Gravity.END;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(layoutParams);
                // 隐藏导航栏并使用粘性沉浸模式
                getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }
}
