/*
 * Floating vote button for the live room: it inflates its own layout, shows a countdown and a red
 * dot, and sends show and click events to the data tracker. showVote sets the dot from a stored
 * preference flag and logs an exposure. A click clears that flag, hides the dot, posts event 1030
 * on the event bus and then calls the registered ClickListener. applyStyle stores the screen mode
 * that later click tracking reads, so its value only reaches click events once it has run.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

public class VoteLayout extends FrameLayout {

    private View redPoint;

    private StorkeTextView countdownText;
    /**
     * Set only by applyStyle and read by trackClick to label clicks "full" or "non-full". Before
     * any applyStyle call it is false, so clicks report "non-full".
     */
    boolean fullScreen;
    boolean blackTheme;
    ClickListener clickListener;

    public VoteLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors end here, so the child views are looked up once, right after the
     * layout is inflated into this frame.
     */
    private void initView() {
        inflate(getContext(), R.layout.vote_floating_layout, this);
        redPoint = findViewById(R.id.red_point);
        countdownText = findViewById(R.id.count_down);
        // The whole frame is the click target. The first_in_vote flag is written as false before
        // the listener runs, so a later showVote keeps the dot hidden.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick();
                setRedPointVisible(false);
                SharedPreferenceManager.WriteBooleanPreferences("living_preference", "first_in_vote", false);
                EventBusManager.post(new EventCenter<Object>(1030));
                if (clickListener != null) {
                    clickListener.onVoteClick();
                }
            }
        });
    }


    public void setRedPointVisible(boolean visible) {
        if (redPoint != null) {
            redPoint.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setCountdownText(String text) {
        if (countdownText != null) {
            countdownText.setText(text);
        }
    }

    /**
     * Positive remaining milliseconds are formatted as a countdown. Zero or a negative value
     * switches the label to the activity-ended string.
     */
    public void setCountdownText(long time) {
        if (time > 0) {
            countdownText.setText(TimeUtils.formatCountdown(time));
        } else {
            countdownText.setText(ResourceUtils.getString(R.string.float_activity_end));
        }
    }

    /**
     * from is sent as the show event's "from" value, converted to a string.
     */
    public void showVote(long from) {
        updateRedPoint();
        trackShow(from);
    }

    /**
     * The flag defaults to true, so the dot shows until the first click writes false.
     */
    private void updateRedPoint() {
        setRedPointVisible(SharedPreferenceManager.ReadBooleanPreferences("living_preference", "first_in_vote", true));
    }

    private void trackClick() {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("screen", fullScreen ? "full" : "non-full");
        DataTrackerManager.getInstance().onEvent("live_votebutton_click", map);
    }

    /**
     * The background is dark when either flag is set and light only when both are false. The
     * padding, text stroke and shadow are the same in every style.
     */
    public void applyStyle(boolean fullScreen, boolean blackTheme) {
        this.fullScreen = fullScreen;
        this.blackTheme = blackTheme;

        int padding = (int)ResourceUtils.getDimen(getContext(), R.dimen.dp2);
        setPadding(padding, padding, padding, padding);
        if (fullScreen || blackTheme) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }

        countdownText.setStrokeGradient("#FFA94917", "#FFA94917", "#FFFFFFFF", 2, 1);
        countdownText.setShadow(1, 0, 0, "#FFFFFFFF");
    }

    private void trackShow(long from) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("from", String.valueOf(from));
        DataTrackerManager.getInstance().onEvent("live_votebutton_show", map);
    }

    /**
     * May be null; the click handler checks before calling it.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 点击回调
     */
    public interface ClickListener {
        void onVoteClick();
    }


}
