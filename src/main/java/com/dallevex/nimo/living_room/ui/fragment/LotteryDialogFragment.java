/*
 * A dialog for a live-room prize draw. Callers set the event data, room bean, entry type and
 * multi-node flag before it is shown, and onCreateView picks one of two layouts from the entry
 * type and the room's live-playing state. Each onStart may widen the window and adds a
 * LotteryInfoFragment child into fl_container when none is attached. The countdown starts only
 * from an EventBus event with code 1020 and a positive second count; it writes the timer label
 * every second and posts code 1023 when it ends. Closing or cancelling logs one tracking map, and
 * a message-bus signal dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.LotteryEventData;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryDialogFragment extends SafeDialogFragment implements View.OnClickListener {


    ImageView joinButton;
    ImageView closeButton;
    TextView timerView;
    /**
     * Replaced on each start and nulled in cancelCountDown, so at most one timer from this field
     * writes the label.
     */
    private CountDownTimer countDownTimer;

    /**
     * Passed to the child info fragment and logged as "multinode" or "normal".
     */
    private boolean multiNode = false;

    private LotteryEventData eventData;
    private RoomBean roomBean;
    /**
     * Value 2 makes tracking read roomBean and selects the not-playing layout; value 1 enables the
     * 452dp width in onStart while live is playing.
     */
    private int entryType;

    /**
     * Stores the caller's source under the argument key "from".
     */
    public static LotteryDialogFragment newInstance(String from) {
        LotteryDialogFragment lotteryDialogFragment = new LotteryDialogFragment();
        Bundle args = new Bundle();
        args.putString("from",from);
        lotteryDialogFragment.setArguments(args);
        return lotteryDialogFragment;
    }

    public void setMultiNode(boolean multiNode) {
        this.multiNode = multiNode;
    }

    public void setEventData(LotteryEventData data) {
        eventData = data;
    }

    /**
     * Observes with this fragment as lifecycle owner, so delivery follows its lifecycle; any
     * non-null value, true or false, dismisses, but only while the activity is valid and the
     * fragment is added.
     */
    private void initListener(){
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_close_lottery_dialog", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded()){
                            if(aBoolean != null){
                                dismissAllowingStateLoss();
                            }
                        }
                    }
                });
    }

    /**
     * Writes only when the label is still empty, so a running countdown's text is never
     * overwritten; timerView is null until onCreateView, so call this after the view exists.
     */
    public void setEmptyText(String text) {
        if (TextUtils.isEmpty(timerView.getText().toString())) {
            if (TextUtils.isEmpty(text)) {
                timerView.setText(ResourceUtils.getString2(R.string.live_draw_end));
            } else {
                timerView.setText(text);
            }
        }
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /**
     * Adds the child only when the child manager holds no fragments, so repeated onStart calls do
     * not stack copies.
     */
    private void addInfoFragmentIfEmpty() {
        if (getChildFragmentManager() == null || getChildFragmentManager().getFragments() == null) {
        } else if (getChildFragmentManager().getFragments().size() == 0) {
            showInfoFragment();
        }
    }

    /**
     * Reuses the child found by its class-name tag, otherwise creates one; commitAllowingStateLoss
     * keeps a commit after state saving from throwing.
     */
    private void showInfoFragment() {
        if (getChildFragmentManager()!=null) {
            LotteryInfoFragment lotteryInfoFragment = (LotteryInfoFragment) getChildFragmentManager().findFragmentByTag(LotteryInfoFragment.class.getName());
            if (lotteryInfoFragment == null) {
                lotteryInfoFragment = new LotteryInfoFragment();
            }
            lotteryInfoFragment.setRoomBean(roomBean);
            if (!lotteryInfoFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_container, lotteryInfoFragment, LotteryInfoFragment.class.getName())
                        .commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(lotteryInfoFragment)
                        .commitAllowingStateLoss();
            }
            lotteryInfoFragment.setMultiNode(multiNode);
        }
    }

    /**
     * The argument is in seconds: 90 becomes a 90000 ms timer with 1000 ms ticks, and each tick
     * shows millisUntilFinished / 1000 truncated, so 89999 ms shows as 89 seconds.
     */
    private void startCountDown(long countDownTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While the dialog is hidden the timer keeps running but the label is left
                // unchanged.
                if (isVisible() && null != timerView) {
                    timerView.setText(TimeUtils.formatMinutesSecondsInt((int) (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // The 1023 event is posted only if the dialog is visible at the moment the timer
                // ends.
                if (isVisible() && null != timerView) {
                    timerView.setText(ResourceUtils.getString2(R.string.live_draw_end));
                    EventBusManager.postIfHasSubscriber(new EventCenter(1023));
                }
            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on back press or outside touch, which onCreateView enables. iEventType 1 to 4 map to
     * comment, share, fans and gift; any other value leaves "type" absent. With entryType 2,
     * roomBean must be set because it is read without a null check; a room sort of 1 is logged as
     * "match", anything else as "streamer".
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (eventData != null) {
            Map<String, String> map = new HashMap<>();
            if (eventData.iEventType == 2) {
                map.put("type","share");
            } else if (eventData.iEventType == 1){
                map.put("type","comment");
            } else if (eventData.iEventType == 3){
                map.put("type","fans");
            } else if (eventData.iEventType == 4){
                map.put("type","gift");
            }
            if (entryType == 2) {
                map.put("from",roomBean.getAnchorId()+"");
                map.put("livetype",roomBean.getRoomSort() == 1 ? "match" : "streamer");
            } else {
                map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                map.put("livetype", ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
            }
            map.put("activity",multiNode == true ?"multinode" : "normal");
            DataTrackerManager.getInstance().track("live_prizelist_closeclick",map);
        }
    }


    /**
     * Close logs the same map as onCancel and then dismisses; join logs and posts code 1024 but
     * leaves the dialog open.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.close) {
            if (eventData != null) {
                Map<String, String> map = new HashMap<>();
                if (eventData.iEventType == 2) {
                    map.put("type","share");
                } else if (eventData.iEventType == 1){
                    map.put("type","comment");
                } else if (eventData.iEventType == 3){
                    map.put("type","fans");
                } else if (eventData.iEventType == 4){
                    map.put("type","gift");
                }
                if (entryType == 2) {
                    map.put("from",roomBean.getAnchorId()+"");
                    map.put("livetype",roomBean.getRoomSort() == 1 ? "match" : "streamer");
                } else {
                    map.put("from", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                    map.put("livetype", ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
                }
                map.put("activity",multiNode == true ?"multinode" : "normal");

                DataTrackerManager.getInstance().track("live_prizelist_closeclick",map);
            }

            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_join) {
            DataTrackerManager.getInstance().track("live_prizelist_joindocclick", null);
            EventBusManager.postIfHasSubscriber(new EventCenter(1024));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here, before any view exists, so a 1020 event that arrives before
        // the view is built can still start the timer, and onTick checks timerView for null.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
        EventBusManager.registerSafely(this);
        initListener();
    }

    /**
     * The window background is made transparent. Layout choice: roomBean set with entryType 2
     * gives the not-playing layout; otherwise a true live-playing property gives the playing
     * layout, and false gives the not-playing one. Every layout must contain close, btn_join and
     * tv_count_down, because the lookups are used without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().setCanceledOnTouchOutside(true);

            if (null != getContext() && null != getContext().getResources()) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(huya.com.libcommon.R.color.common_color_00000000)));
            }
        }
        View rootView;
        if (roomBean != null && entryType == 2) {
            rootView = inflater.inflate(R.layout.fragment_lottery_dialog_not_playing, container, false);
        } else if (((Boolean)LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())) {
            rootView = inflater.inflate(R.layout.fragment_lottery_dialog, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_lottery_dialog_not_playing, container, false);
        }
        closeButton = (ImageView) rootView.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        joinButton = (ImageView) rootView.findViewById(R.id.btn_join);
        joinButton.setOnClickListener(this);
        timerView = (TextView) rootView.findViewById(R.id.tv_count_down);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregisterSafely(this);
        // Cancelling here stops ticks from reaching a destroyed fragment.
        cancelCountDown();
    }

    /**
     * Delivered on the main thread. Events with another code or null data, and any event arriving
     * while the fragment is not added, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimerEvent(LotteryDialogCountDownEvent countDownEvent) {
        if (countDownEvent == null || countDownEvent.getEventCode() != 1020) {
            return;
        } else if (countDownEvent.getData() == null) {
            return;
        } else if (!isAdded()) {
            // 如果弹窗不存在直接返回
            return;
        }

        // The data is cast to Long; zero or negative values start nothing and leave any running
        // timer as it is.
        if ((Long) countDownEvent.getData() > 0) {
            startCountDown((Long)countDownEvent.getData());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The whole body is wrapped so a failure is printed instead of crashing, but a throw in
     * super.onStart also skips the sizing and the child insertion.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            if (null != getDialog() && null != getDialog().getWindow() && entryType == 1 && ((Boolean)LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())) {
                // Width is 452dp converted to pixels; -2 is ViewGroup.LayoutParams.WRAP_CONTENT,
                // so the height follows the content.
                getDialog().getWindow().setLayout(DensityUtil.dip2px(CommonApplication.getContext(), 452), -2);
            }
            addInfoFragmentIfEmpty();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
