/*
 * Receives enter-room notices from the event bus and plays them one at a time through lazily
 * created item views. Events are accepted only while attached and only when the display mode fits
 * the current orientation. Type 103 notices with effect type 3 go to the VIP queue and type 101
 * notices go to the rank queue, each capped at 100. The playing flag gates playNext, and VIP
 * events always go before rank events. The IEnterRoom callbacks reset the flag and advance, while
 * clearAnimation empties both queues and cancels the views when the room changes, the orientation
 * leaves the mode, or the view detaches.
 */
package com.dallevex.nimo.livingroom.widget.enterRoom;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.EnterRoomMessageEvent;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterRoomEffectView extends FrameLayout implements IEnterRoom {

    /**
     * These values match the integer read from index 0 of the enter_room_view styleable; portrait
     * is the default when the attribute is absent.
     */
    private static final int DISPLAY_MODE_PORTRAIT = 1;
    private static final int DISPLAY_MODE_LAND = 2;
    private static final int DISPLAY_MODE_ALL = 3;

    /**
     * While true, playNext returns at once, so at most one effect is in progress; it is public and
     * can also be changed from outside.
     */
    public boolean playing;

    /**
     * Once a queue holds 100 events, new ones are dropped and older ones are kept.
     */
    private static final int MAX_QUEUE_SIZE = 100;
    private ArrayDeque<EnterRoomMessageEvent> vipQueue;
    private ArrayDeque<EnterRoomMessageEvent> rankQueue;

    private RankItemView rankItemView1, rankItemView2;
    private VipItemView vipItemView;

    /**
     * Stays 0 when built without attributes; 0 matches no mode, so onEnterRoomRankEvent ignores
     * every event.
     */
    private int displayMode;

    private boolean isLandscape;

    public EnterRoomEffectView(Context context) {
        this(context, null);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        vipQueue = new ArrayDeque<>();
        rankQueue = new ArrayDeque<>();
        isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.enter_room_view);
            // Reads styleable index 0 directly and falls back to portrait.
            displayMode = typedArray.getInt(0, DISPLAY_MODE_PORTRAIT);
            typedArray.recycle();
        }

        // Room changes clear the queues only when hosted in LivingRoomActivity; other contexts get
        // no room observer.
        if (context instanceof LivingRoomActivity) {
            LivingRoomActivity livingRoomActivity = (LivingRoomActivity) context;

            // The observer is tied to the activity's lifecycle, so callbacks stop once the
            // activity is destroyed.
            ViewModelProviders.of(livingRoomActivity).get(NiMoLivingRoomInfoViewModel.class).roomInfo
                    .observe(livingRoomActivity, roomBean -> onRoomInfoChanged(roomBean));
        }

    }

    private void onRoomInfoChanged(RoomBean bean) {
        // Only a real room id (above 0) clears; a null bean or an id of 0 is ignored.
        if (bean != null && bean.getId() > 0) {
            LogManager.d("EnterRoomEffectView", "init roomInfo and clearAnimation " + bean.getId() );
            clearAnimation();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clears only when the new orientation leaves the configured mode; DISPLAY_MODE_ALL never
        // clears here.
        if (displayMode == DISPLAY_MODE_PORTRAIT && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            clearAnimation();
        } else if (displayMode == DISPLAY_MODE_LAND && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            clearAnimation();
        }
        // Updated on every configuration change.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters before clearing so that no new event can queue up while the views are
        // cancelled.
        EventBusManager.unregister(this);
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(EnterRoomMessageEvent event) {
        // Only handle events when the display mode fits the current orientation
        if (displayMode == DISPLAY_MODE_PORTRAIT && !isLandscape ||
                displayMode == DISPLAY_MODE_LAND && isLandscape ||
                displayMode == DISPLAY_MODE_ALL) {

            // 103 carries a VIP enter notice, 101 a rank enter notice
            if (event.msgType == 103 && event.getNotice() != null) {
                enqueueVipEvent(event);
            } else if (event.msgType == 101 && event.getNotice() != null) {
                enqueueRankEvent(event);
            }
        }
    }

    private void enqueueRankEvent(EnterRoomMessageEvent event) {
        // Rank events are queued without checking the effect type; unsupported types are skipped
        // later in showRankEvent.
        if (rankQueue != null && rankQueue.size() < MAX_QUEUE_SIZE) {
            rankQueue.add(event);
            // If an effect is already playing, playNext returns and the event waits in the queue.
            playNext();
        }
    }

    public void enqueueVipEvent(EnterRoomMessageEvent event) {
        if (vipQueue != null && vipQueue.size() < MAX_QUEUE_SIZE) {
            // Assumes msgType 103 carries a NoRankUserEnterRoomNotice; notices whose effect type
            // is not 3 are dropped.
            NoRankUserEnterRoomNotice notice = (NoRankUserEnterRoomNotice) event.getNotice();
            if (notice.iEffectType == 3) {
                vipQueue.add(event);
                playNext();
            }
        }
    }

    private void playNext() {
        if (playing) {
            return;
        }

        if (vipQueue.isEmpty() && rankQueue.isEmpty()) {
            return;
        }

        // Set before the item view starts, so calls from new events in the meantime just queue.
        playing = true;
        EnterRoomMessageEvent event;
        // VIP first: with three rank events waiting and one VIP event arriving, the VIP one plays
        // next.
        if (!vipQueue.isEmpty()) {
            event = vipQueue.poll();
            showVipEvent(event);
        } else {
            event = rankQueue.poll();
            showRankEvent(event);
        }
    }


    private void showVipEvent(EnterRoomMessageEvent event) {
        // Created once from the first VIP notice and reused; later events reach it through play.
        if (vipItemView == null) {
            createVipView((NoRankUserEnterRoomNotice) event.getNotice());
        }

        vipItemView.play(event);
    }

    private void createVipView(NoRankUserEnterRoomNotice notice) {
        vipItemView = new VipItemView(this, notice);
        vipItemView.setEnterRoomListener(this);
    }

    private void showRankEvent(EnterRoomMessageEvent event) {
        // Effect types 1 and 2 each have their own view. Any other value shows nothing and
        // moves on to the next event.
        NewUserEnterRoomNotice notice = (NewUserEnterRoomNotice) event.getNotice();
        // Each of types 1 and 2 gets its own view, built from the first notice of that type and
        // then fed later events through setEvent.
        int firstRankInteract = notice.getIEffectType();
        if (firstRankInteract == 1) {
            if (rankItemView1 == null) {
                createRankView(firstRankInteract, notice);
            }
            rankItemView1.setEvent(event);
            rankItemView1.play();
        } else if (firstRankInteract == 2) {
            if (rankItemView2 == null) {
                createRankView(firstRankInteract, notice);
            }
            rankItemView2.setEvent(event);
            rankItemView2.play();
        } else {
            // Releases the gate and recurses, so a run of unsupported events is drained one call
            // per event.
            playing = false;
            playNext();
        }
    }

    /**
     * Registers this view as the item view's IEnterRoom listener.
     */
    private void createRankView(int firstRankInteract, NewUserEnterRoomNotice notice) {
        if (firstRankInteract == 1) {
            rankItemView1 = new RankItemView(this, notice, displayMode);
            rankItemView1.setEnterRoomListener(this);
        } else if (firstRankInteract == 2) {
            rankItemView2 = new RankItemView(this, notice, displayMode);
            rankItemView2.setEnterRoomListener(this);
        } else {
            playing = false;
        }
    }

    @Override
    public void show() {
        // Keeps playNext blocked while this container is on screen.
        playing = true;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        // onFinish and onCancel both release the gate and start the next queued event, if there is
        // one.
        playing = false;
        playNext();
    }

    @Override
    public void onCancel() {
        playing = false;
        playNext();
    }

    @Override
    public void clearAnimation() {
        if (vipQueue != null) {
            vipQueue.clear();
        }
        if (rankQueue != null) {
            rankQueue.clear();
        }
        if (vipItemView != null) {
            vipItemView.cancel();
        }
        if (rankItemView1 != null) {
            rankItemView1.cancel();
        }
        if (rankItemView2 != null) {
            rankItemView2.cancel();
        }
    }
}
