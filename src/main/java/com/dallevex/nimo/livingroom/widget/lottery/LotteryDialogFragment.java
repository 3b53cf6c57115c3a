/*
 * Shows a lottery dialog whose body is a LotteryInfoFragment child and whose header holds close
 * and question buttons and a countdown label. The host sets the room, room type, multi-node flag
 * and event data through setters before showing it, and onCreateView and onStart read them to pick
 * the layout, size the window and attach the child. From creation to destruction it listens on the
 * event bus for a countdown start and on the message bus for a close request. Closing by the
 * button or by touching outside reports a tracking event built from the same fields.
 */
package com.dallevex.nimo.livingroom.widget.lottery;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.LotteryInfoFragment;
import com.dallevex.nimo.livingroom.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so the close and question buttons share one onClick handler.
 */
public class LotteryDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "LotteryDialogFragment";
    /**
     * roomBean, roomType and multiNode are set only through setters and are not stored in the
     * arguments Bundle, so they must be set before the dialog is shown.
     */
    private RoomBean roomBean;
    private int roomType;
    private boolean multiNode = false;

    /**
     * Only the from string goes into the arguments, under the key from; room data has to be passed
     * through the setters.
     */
    public static LotteryDialogFragment newInstance(String from) {
        LotteryDialogFragment fragment = new LotteryDialogFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public void setRoomType(final int roomType) {
        this.roomType = roomType;
    }

    public void setMultiNode(boolean multiNode) {
        this.multiNode = multiNode;
    }

    /**
     * These three views are assigned in onCreateView and stay null before it runs.
     */
    ImageView closeButton;
    ImageView questionButton;
    TextView timerText;

    /**
     * At most one timer is kept: startCountDown cancels the previous one and stopCountDown clears
     * the field.
     */
    private CountDownTimer countDownTimer;

    /**
     * When eventData is null, closing the dialog reports no tracking event.
     */
    private LotteryEventData eventData;

    private void setupCloseObserver() {
        // Any non-null value posted under the close key dismisses the dialog, but only while the
        // activity is valid and this fragment is added; a null value is ignored.
        // dismissAllowingStateLoss avoids an exception if state has already been saved.
        NiMoMessageBus.a().a("messagebus_close_lottery_dialog", Boolean.class)
                .a(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        onMessageClose(aBoolean);
                    }

                    public void onMessageClose(@Nullable Boolean aBoolean) {
                        if (CommonViewUtil.isValidActivity(getActivity()) && LotteryDialogFragment.this.isAdded()) {
                            if (null != aBoolean) {
                                LotteryDialogFragment.this.dismissAllowingStateLoss();
                            }
                        }
                    }
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        // Registering here pairs with the unregister in onDestroy, so the countdown subscriber
        // receives events for the whole life of the fragment.
        EventBusManager.register(this);
        setupCloseObserver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // An outside touch cancels the dialog and so goes through onCancel, which reports the
            // same close event as the close button.
            getDialog().setCanceledOnTouchOutside(true);
            if (getContext() != null && getContext().getResources() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.common_color_00000000)));
            }
        }
        View rootView;
        // Room type 2 with a room set always uses the plain layout; otherwise the Boolean held by
        // LivingRoomManager picks the _land layout when true. Example: roomType 1 with that value
        // true inflates fragment_lottery_main_land.
        if (roomBean != null && roomType == 2) {
            rootView = inflater.inflate(R.layout.fragment_lottery_main, container, false);
        } else {
            if ((Boolean) LivingRoomManager.e().m().getPropertiesValue()) {
                rootView = inflater.inflate(R.layout.fragment_lottery_main_land, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_lottery_main, container, false);
            }
        }
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        questionButton = rootView.findViewById(R.id.iv_question);
        questionButton.setOnClickListener(this);
        timerText = rootView.findViewById(R.id.tv_timer);
        return rootView;
    }

    @Override
    public void onStart() {
        // Exceptions from starting, sizing the window or attaching the child are printed and
        // swallowed, so they do not leave this method.
        try {
            super.onStart();
            if (getDialog() != null && getDialog().getWindow() != null) {
                // The window is widened to 452 dp only in the case that chose the _land layout;
                // every other case leaves the window layout unchanged.
                if (roomType != 2) {
                    if ((Boolean) LivingRoomManager.e().m().getPropertiesValue()) {
                        int width = DensityUtil.dip2px(NiMoApplication.getContext(), 452);
                        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
            ensureInfoFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureInfoFragment() {
        // Attaches the info fragment only when the child manager holds no fragments, so a later
        // onStart does not add a second copy.
        if (getChildFragmentManager() != null && getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() == 0) {
            showInfoFragment();
        }
    }

    private void showInfoFragment() {
        if (getChildFragmentManager() != null) {
            // The tag is the class name, so a child added earlier is found and reused instead of
            // being created again.
            LotteryInfoFragment lotteryInfoFragment = (LotteryInfoFragment) getChildFragmentManager().findFragmentByTag(LotteryInfoFragment.class.getName());
            if (lotteryInfoFragment == null) {
                lotteryInfoFragment = new LotteryInfoFragment();
            }
            // setRoom and setMultiNode are called on the instance whether it is new or already
            // present, so it always gets the current field values.
            lotteryInfoFragment.setRoom(roomBean);
            if (!lotteryInfoFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, lotteryInfoFragment, LotteryInfoFragment.class.getName())
                        .commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction()
                        .show(lotteryInfoFragment)
                        .commitAllowingStateLoss();
            }
            lotteryInfoFragment.setMultiNode(multiNode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        // Cancelling here keeps the timer from calling back into a destroyed fragment.
        stopCountDown();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The type key is set for event types 1 to 4 only; for example iEventType 3 gives type
        // fans, and any other value leaves type out of the map.
        if (eventData != null) {
            Map<String, String> map = new HashMap<>();
            if (eventData.iEventType == 2) {
                map.put("type", "share");
            } else if (eventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (eventData.iEventType == 3) {
                map.put("type", "fans");
            } else if (eventData.iEventType == 4) {
                map.put("type", "gift");
            }
            // For room type 2 the anchor id and room sort come from roomBean, so it must have been
            // set; other types read them from LivingRoomManager. Room sort 1 reports match, any
            // other value streamer.
            if (roomType == 2) {
                map.put("from", roomBean.getAnchorId() + "");
                map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
            } else {
                map.put("from", LivingRoomManager.e().S() + "");
                map.put("livetype", ((RoomBean) LivingRoomManager.e().h().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
            }
            map.put("activity", multiNode ? "multinode" : "normal");
            DataTrackerManager.getInstance().onEvent("live_prizelist_closeclick", map);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // The close path builds the same map as onCancel and then dismisses; a dismiss does not
        // call onCancel, so the event is reported only once.
        if (v.getId() == R.id.iv_close) {
            if (eventData != null) {
                Map<String, String> map = new HashMap<>();
                if (eventData.iEventType == 2) {
                    map.put("type", "share");
                } else if (eventData.iEventType == 1) {
                    map.put("type", "comment");
                } else if (eventData.iEventType == 3) {
                    map.put("type", "fans");
                } else if (eventData.iEventType == 4) {
                    map.put("type", "gift");
                }
                if (roomType == 2) {
                    map.put("from", roomBean.getAnchorId() + "");
                    map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                } else {
                    map.put("from", LivingRoomManager.e().S() + "");
                    map.put("livetype", ((RoomBean) LivingRoomManager.e().h().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
                }
                map.put("activity", multiNode ? "multinode" : "normal");
                DataTrackerManager.getInstance().onEvent("live_prizelist_closeclick", map);
            }
            this.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.iv_question) {
            // The question button only reports its click and posts code 1024; the dialog stays
            // open.
            DataTrackerManager.getInstance().onEvent("live_prizelist_joindocclick", null);
            EventBusManager.post(new EventCenter<>(1024));
        }
    }

    /**
     * data is a count of seconds, so the timer runs data * 1000 ms and ticks every 1000 ms. A
     * running timer is cancelled first, so a repeated start restarts the countdown rather than
     * running two timers.
     */
    private void startCountDown(final long data) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(data * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isVisible() && timerText != null) {
                    // Integer division drops the partial second, so 4500 ms left shows as 4. Ticks
                    // are skipped while the fragment is not visible.
                    timerText.setText(TimeUtils.a((int) (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // The end text and the 1023 post happen only if the fragment is visible when the
                // timer ends; if it is hidden at that moment, neither happens.
                if (LotteryDialogFragment.this.isVisible() && timerText != null) {
                    timerText.setText(ResourceUtils.getString(R.string.live_draw_end));
                    EventBusManager.post(new EventCenter<>(1023));
                }
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on the main thread, so the CountDownTimer is created there and its callbacks can update
     * timerText. Only code 1020 with positive data while the fragment is added starts a timer;
     * zero, negative or null data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimerEvent(LotteryDialogCountDownEvent countDownEvent) {
        if (countDownEvent != null && countDownEvent.getEventCode() == 1020 && countDownEvent.getData() != null) {
            if (isAdded() && countDownEvent.getData() > 0) {
                startCountDown(countDownEvent.getData());
            }
        }
    }

    public LotteryEventData getEventData() {
        return eventData;
    }

    public void setEventData(LotteryEventData eventData) {
        this.eventData = eventData;
    }

    /**
     * If a countdown tick has already written the label, this call leaves it unchanged.
     */
    public void setFallbackTimerText(String text) {
        // Fills the label only when it is empty, and uses the end text when text is null or empty.
        // timerText is assigned in onCreateView, so this must run after it.
        if (TextUtils.isEmpty(timerText.getText().toString())) {
            if (TextUtils.isEmpty(text)) {
                timerText.setText(ResourceUtils.getString(R.string.live_draw_end));
            } else {
                timerText.setText(text);
            }
        }
    }
}
