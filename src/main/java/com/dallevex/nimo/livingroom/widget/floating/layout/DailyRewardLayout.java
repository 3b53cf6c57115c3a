/*
 * Hosts the daily reward panel: a grid of reward items, a receive entry and an introduction
 * overlay opened on request. setLand must be called before setupLayout, which clears the view,
 * inflates the landscape or portrait layout and creates the RewardAdapter. setClickListener and
 * setData use that adapter, so they need setupLayout to have run. While attached, the view is
 * registered on the event bus, and TaskEvent messages show or hide the receive entry.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.task.taskapi.event.TaskEvent;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.widget.floating.fragment.RewardAdapter;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.DensityUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class DailyRewardLayout extends FrameLayout {
    /**
     * Read by setupLayout and showIntroduction; a change takes effect at the next setupLayout.
     */
    boolean landscape;
    private View introView;
    private View introLandView;
    private RewardAdapter rewardAdapter;
    RewardAdapter.OnReceiveClickListener clickListener;
    private RelativeLayout receiveLayout;
    private TextView receiveText;

    public DailyRewardLayout(Context context) {
        super(context);
    }

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void registerEventBus() {
        EventBusManager.register(this);
    }

    public void setLand(boolean landscape) {
        this.landscape = landscape;
    }

    public void setupLayout() {
        // Clears any earlier inflation, including an open introduction overlay, so repeated calls
        // do not stack layouts; the overlay fields are kept for reuse.
        removeAllViews();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rewardAdapter = new RewardAdapter(landscape);
        if (landscape) {
            inflate(getContext(),R.layout.daily_reward_land_layout, this);
        } else {
            inflate(getContext(),R.layout.daily_reward_layout, this);
        }
        receiveLayout = (RelativeLayout) findViewById(R.id.fragment_task_receive_rel);
        // The receive entry shows only when the task feature is enabled and the reward has not
        // been received.
        if (FragmentTaskManager.getInstance().isTaskEnabled() && FragmentTaskManager.getInstance().isTaskReceived() == false) {
            receiveLayout.setVisibility(View.VISIBLE);
        } else {
            receiveLayout.setVisibility(View.GONE);
        }
        receiveText = (TextView) findViewById(R.id.receive);
        // A tap records a tracking event and posts an EventCenter with code 8001 on the event bus.
        receiveText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> data = new HashMap<>();
                DataTrackerManager.getInstance().onEvent("usr/click/shard_gold_entrance", data);
                EventCenter eventCenter = new EventCenter();
                eventCenter.setEventCode(8001);
                EventBusManager.post(eventCenter);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reward_list);
        // Landscape uses 2 columns and portrait 3, overriding the 2 given to the constructor.
        int spans = landscape ? 2 : 3;
        gridLayoutManager.setSpanCount(spans);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With no item animator, adapter updates apply without animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(rewardAdapter);
        ImageView introductionBtn = (ImageView) findViewById(R.id.introduction);
        introductionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntroduction();
            }
        });
    }

    public void setClickListener(RewardAdapter.OnReceiveClickListener listener) {
        this.clickListener = listener;
        rewardAdapter.setClickListener(listener);
    }

    // 显示金币说明
    private void showIntroduction() {
        // Each overlay is inflated once per orientation and reused; the indexOfChild check adds it
        // back after close or detach removed it, and keeps it from being added twice.
        if (landscape) {
            if (introLandView == null) {
                introLandView = inflate(getContext(), R.layout.gold_introduction_land_layout, null);
                addView(introLandView);
            } else if (indexOfChild(introLandView) == -1) {
                addView(introLandView);
            }
        } else {
            if (introView == null) {
                introView = inflate(getContext(), R.layout.gold_introduction_layout, null);
                // The portrait overlay wraps its width, fills the height and starts 60 dp,
                // converted to pixels, below the top.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
                params.setMargins(0, DensityUtil.dip2px(getContext(), 60), 0, 0);
                introView.setLayoutParams(params);
                addView(introView);
            } else if (indexOfChild(introView) == -1) {
                addView(introView);
            }
        }
        // Looks up the close button in the overlay just added; tapping it removes whichever
        // overlay is showing.
        ImageView closeBtn = (ImageView) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(introView);
                removeView(introLandView);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on attach and unregisters on detach, so the bus reaches this view only while
        // it is attached.
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        // Removes the overlays so the panel starts with the introduction closed when it is
        // attached again.
        removeView(introView);
        removeView(introLandView);
    }

    public void updateReward(String time, int taskID) {
        // Does nothing until setupLayout has created the adapter.
        if (rewardAdapter != null) {
            rewardAdapter.setCountdown(time, taskID);
        }
    }

    public void setData(LivingTreasureBean taskData) {
        rewardAdapter.setData(taskData);
    }

    @Subscribe
    public void onTaskStatusEvent(TaskEvent event) {
        if (null != event) {
            // Shows the entry when the event reports not received and the task feature is enabled,
            // the same rule setupLayout uses; receiveLayout must already exist from setupLayout.
            if (!event.getData() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                receiveLayout.setVisibility(View.VISIBLE);
            } else {
                receiveLayout.setVisibility(View.GONE);
            }
        }
    }
}
