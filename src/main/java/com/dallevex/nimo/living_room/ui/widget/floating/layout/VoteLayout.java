/*
 * Floating vote entrance with a red dot, a stroked countdown label and an icon. The dot stays
 * visible until the first tap, which is persisted under "first_in_vote" in the "living_preference"
 * store. A tap logs a click, hides the dot, records the flag, posts an event-bus event and
 * notifies an optional listener. onShown re-reads the flag and logs a show event.
 * onAttachedToWindow styles the icon according to the entranceType set beforehand.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

public class VoteLayout extends FrameLayout {

    private View redPoint;

    private StorkeTextView countDown;

    private ImageView imvFloat;

    /**
     * Used only to tag click events as "full" or "non-full".
     */
    boolean fullScreen;

    /**
     * Types 2 and 3 shrink the icon on attach, each with its own background; any other value keeps
     * the layout's default look.
     */
    int entranceType;

    /**
     * Optional. When it is null, a tap still does the tracking, the preference write and the event
     * post.
     */
    ClickListener clickListener;

    public VoteLayout(Context context) {
        super(context);
        initView();
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(),R.layout.vote_floating_layout,this);

        redPoint = findViewById(R.id.red_point);
        countDown = findViewById(R.id.count_down);
        imvFloat = findViewById(R.id.imv_float);

        // The preference is written as false before the listener runs, so every later
        // restoreRedPoint keeps the dot hidden.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick();
                setRedPointVisible(false);
                SharedPreferenceManager.put("living_preference","first_in_vote",false);
                // Other parts of the app can react to a vote tap through this EventCenter with
                // code 1030.
                EventBusManager.post(new EventCenter<>(1030));
                if(clickListener!=null){
                    clickListener.onVoteClicked();
                }
            }
        });
    }


    /**
     * Null-guarded so calls made before the views exist are ignored.
     */
    public void setRedPointVisible(boolean isVisible){
        if(redPoint!=null){
            redPoint.setVisibility(isVisible? VISIBLE:GONE);
        }
    }

    public void setCountdownText(String text){
        if(countDown!=null){
            countDown.setText(text);
        }
    }

    /**
     * Positive values are formatted by TimeUtils.formatMinutesSecondsUtc. Zero or negative shows the
     * activity-ended text.
     */
    public void setCountdownText(long target){
        if(target>0){
            countDown.setText(TimeUtils.formatMinutesSecondsUtc(target));
        }else{
            countDown.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.float_activity_end));
        }
    }

    /**
     * Re-reads the persisted flag on every show. Because it defaults to true, the dot appears
     * until the user has tapped once.
     */
    public void onShown(long activityId){
        restoreRedPoint();
        trackShow(activityId);
    }

    private void restoreRedPoint(){
        boolean showRedPoint = SharedPreferenceManager.get("living_preference", "first_in_vote", true);
        setRedPointVisible(showRedPoint);
    }

    private void trackClick(){
        HashMap<String, String> args = new HashMap<>(1);
        args.put("screen",fullScreen?"full":"non-full");
        DataTrackerManager.getInstance().onEvent("live_votebutton_click", args);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both branches make the icon a 36dp square with 4dp padding. Type 2 uses the standard
        // black background, and type 3 uses the voice-room black background.
        if (entranceType == 2) {
            int dp4 = DensityUtil.dip2px(getContext(), 4f);
            ViewGroup.LayoutParams params = imvFloat.getLayoutParams();
            params.height = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            params.width = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            imvFloat.setLayoutParams(params);
            imvFloat.setPadding(dp4, dp4, dp4, dp4);
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        }else if(entranceType == 3){
            int dp4 = DensityUtil.dip2px(getContext(), 4f);
            ViewGroup.LayoutParams params = imvFloat.getLayoutParams();
            params.height = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            params.width = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            imvFloat.setLayoutParams(params);
            imvFloat.setPadding(dp4, dp4, dp4, dp4);
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_voice_float_black);
        }

        // The stroke gradient is reapplied on every attach, whatever the entrance type.
        countDown.setStrokeGradient("#FFA94917","#FFA94917","#FFFFFFFF",2,5);
    }

    /**
     * Must be called before the view is attached, because onAttachedToWindow reads entranceType
     * only at that moment.
     */
    public void setEntranceState(boolean fullScreen,int entranceType){
        this.fullScreen = fullScreen;
        this.entranceType = entranceType;
    }

    /**
     * The activity id is sent as the "from" value of the show event.
     */
    private void trackShow(long activityId){
        HashMap<String, String> args = new HashMap<>(1);
        args.put("from", String.valueOf(activityId));
        DataTrackerManager.getInstance().onEvent("live_votebutton_show", args);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called after the built-in click handling has finished.
     */
    public interface ClickListener{
        void onVoteClicked();
    }
}
