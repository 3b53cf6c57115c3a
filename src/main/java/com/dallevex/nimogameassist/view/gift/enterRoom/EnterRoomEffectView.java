/*
 * Plays user entry animations one at a time in a FrameLayout. While attached, it listens on
 * EventBus for EnterRoomMessageEvent on the main thread, keeps the events the current orientation
 * and view mode allow, and adds them to one of two deques capped at 100 entries. playNext takes
 * the next event, no-rank queue first, and the playing flag blocks a second start until a callback
 * arrives from the VipItemView through IEnterRoom. A single VipItemView, created on the first
 * no-rank event, shows every later no-rank event.
 */
package com.dallevex.nimogameassist.view.gift.enterRoom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoRankUserEnterRoomNotice;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.view.gift.EnterRoomMessageEvent;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进场动画
 */
public class EnterRoomEffectView extends FrameLayout implements IEnterRoom {
    //队列最大容纳元素个数
    private static final int MAX_QUEUE_SIZE = 100;
    //是否正在播放动画
    public boolean playing;
    //非排名用户入场队列
    private ArrayDeque<EnterRoomMessageEvent> noRankQueue;
    //排名用户入场队列
    private ArrayDeque<EnterRoomMessageEvent> rankQueue;
    //当前的特权/vip
    private VipItemView currentItem;
    //横屏或者竖屏
    private boolean landscape;
    //入场动画在什么方向显示模式
    private int viewMode = 1;

    public EnterRoomEffectView(Context context) {
        this(context, null);
    }

    public EnterRoomEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public EnterRoomEffectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * 在布局文件里的属性获取
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Both deques are created here, before any event can arrive, so playNext uses them without
        // null checks.
        noRankQueue = new ArrayDeque<>();
        rankQueue = new ArrayDeque<>();
        landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable
                    .br_enter_room_view);
            // Mode 1 shows only in portrait, 2 only in landscape and 3 in both. Without attrs the
            // mode stays at its default of 1.
            viewMode = a.getInt(R.styleable.br_enter_room_view_br_view_mode, 1);
            a.recycle();
        }
    }

    /**
     * 横竖屏切换需要做的队列处理
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating away from the allowed orientation drops all queued entries and cancels the one
        // on screen. Mode 3 is never cleared here.
        if (viewMode == 1 && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //只显示在竖屏，当旋转为横屏的时候，如果正在播放就立刻隐藏
            clearAnimation();
        } else if (viewMode == 2 && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //只显示在横屏，当从横屏旋转为竖屏，如果正在播放就立刻隐藏
            clearAnimation();
        }
        // Set at creation and updated on every configuration change.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops new events, and clearAnimation stops the item that is
        // still playing.
        EventBusUtil.unregister(this);
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtil.register(this);
    }

    /**
     * 加入到队列中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(EnterRoomMessageEvent event) {
        // Example: mode 1 in landscape or mode 2 in portrait drops the event. Message type 103
        // goes to the no-rank queue and 101 to the rank queue; other types and events without data
        // are ignored.
        if ((viewMode == 1 && !landscape) ||
                (viewMode == 2 && landscape) ||
                (viewMode == 3)) {
            //当前方向允许显示入场动画
            if (event.messageType == 103 &&
                    event.getData() != null) {
                enqueueNoRank(event);
            } else if (event.messageType == 101 &&
                    event.getData() != null) {
                enqueueRank(event);
            }
        }

    }



    //*******************************************排排站队列********************************************************

    private void handleRankEvent(final EnterRoomMessageEvent event) {
        playing = false;
        playNext();
    }

    private void handleNewUserEnter(int num, NewUserEnterRoomNotice notice) {

    }

    public void enqueueNoRank(EnterRoomMessageEvent event) {
        // Once 100 entries are waiting, new events are dropped. Only notices with iEffectType 3
        // are queued.
        if (noRankQueue != null && noRankQueue.size() < MAX_QUEUE_SIZE) {
            int mode = ((NoRankUserEnterRoomNotice) event.getData()).iEffectType;
            if (mode == 3) {
                noRankQueue.add(event);
                playNext();
            }
        }
    }

    private void enqueueRank(EnterRoomMessageEvent event) {
        if (rankQueue != null && rankQueue.size() < MAX_QUEUE_SIZE) {
            rankQueue.add(event);
            playNext();
        }
    }

    /**
     * 控制下一次入场动画播放
     */
    private void playNext() {
        //当前动画正在播放
        if (playing) {
            return;
        }
        //两个队列都为空
        if (noRankQueue.isEmpty() && rankQueue.isEmpty()) {
            return;
        }
        // Set before showing, so a playNext reached again during the show returns at once.
        playing = true;
        //非排名队列优先显示
        if (!noRankQueue.isEmpty()) {
            showNoRankItem(noRankQueue.poll());

        } else {
            // A rank event goes to handleRankEvent, which clears playing and moves on to the next
            // event.
            handleRankEvent(rankQueue.poll());
        }
    }


    /**
     * 显示非特权/普通用户
     */
    private void showNoRankItem(EnterRoomMessageEvent event) {
        // The item is built once from the first notice, so its animator timings use that notice's
        // iEffectShowTime for all later entries.
        if (currentItem == null) {
            createVipItem((NoRankUserEnterRoomNotice) event.getData());
        }
        currentItem.show(event);
    }

    /**
     * 创建vip动画Item并加入到父布局中
     */
    private void createVipItem(NoRankUserEnterRoomNotice notice) {
        currentItem = new VipItemView(this, notice);
        currentItem.setListener(this);
    }

    @Override
    public void onPlayStarted() {
        playing = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void onPlayFinished() {
        // Finishing frees the slot and starts the next waiting entry, if there is one.
        playing = false;
        playNext();
    }

    @Override
    public void onPlayCancelled() {
        playing = false;
        playNext();
    }

    @Override
    public void clearAnimation() {
        // The queues are emptied before the item is stopped, so the playNext in the cancel
        // callback finds nothing left to play.
        if (noRankQueue != null) noRankQueue.clear();
        if (rankQueue != null) rankQueue.clear();
        if (currentItem != null) currentItem.stopAnimation();

    }
}
