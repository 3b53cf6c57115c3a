/*
 * Renders the online section of the followed-anchors list: a header with the live count, an icon
 * that opens push settings and a one-time push-settings tip, then one row per anchor, bound by
 * OnlineAnchorViewHolder, that opens the living room on tap. The tip appears at header bind only
 * while visibleToUser is set, hides after ten seconds, and is recorded in shared preferences per
 * app version name. releaseTips records a tip that was shown and cancels the pending hide, so it
 * belongs where the list goes away.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter;
import com.dallevex.nimo.follow.ui.FollowPageHelper;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnliveTitleViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.SystemUtil;

/**
 * 在线主播adapter
 */
public class OnliveAnchorAdapter extends SectionDelegateAdapter<AnchorInfoBean> {
    private int onliveCount = 0;
    private boolean visibleToUser;
    /**
     * Posts the delayed hide of the tip; it is cleared before each new post and in releaseTips.
     */
    private final Handler handler = new Handler();
    /**
     * Set once the tip has been made visible, so releaseTips records it even if the ten-second
     * hide never ran.
     */
    private boolean pushTipShown;

    public int getOnliveCount() {
        return onliveCount;
    }
    // 每个版本只提示一次推送设置，10秒后自动隐藏
    private void showPushSettingTips(final View view) {
        // The key is "push" plus the version name, so a new app version shows the tip again.
        boolean hasShowPushSettingTips = SharedPreferenceManager.getBoolean(
                "push_preference", "push" + SystemUtil.getVersionName(view.getContext()), Boolean.FALSE);
        LogUtil.debugFormat("dq-push-m", "hasShowPushSettingTips=%s,mIsVisibleToUser=%s", hasShowPushSettingTips, visibleToUser);
        if (!hasShowPushSettingTips) {
            if (visibleToUser) {
                view.setVisibility(View.VISIBLE);
                pushTipShown = true;
                Runnable runnable = () -> hideTip(view);
                // Earlier pending hides are dropped, so a rebind restarts the 10-second timer
                // instead of stacking runnables.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(runnable, 10000);
            }
        } else {
            // Once recorded, the tip is forced hidden on every rebind.
            view.setVisibility(View.GONE);
        }
    }

    private void hideTip(View view) {
        markPushTipShown();
        view.setVisibility(View.GONE);
    }

    private static void openPushSettings(OnliveTitleViewHolder holder, View view) {
        PageFly.startPage(holder.itemView.getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
    }

    private void markPushTipShown() {
        // Clearing the group first drops the flags of older versions, leaving only the current
        // version's flag.
        SharedPreferenceManager.clearGroup("push_preference");
        SharedPreferenceManager.putBoolean("push_preference",
                "push" + SystemUtil.getVersionName(AppProvider.getContext()), Boolean.TRUE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_title, viewGroup, false);
        return new OnliveTitleViewHolder(headerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_online_anchor, viewGroup, false);
        return new OnlineAnchorViewHolder(contentView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, Object headerData) {
        OnliveTitleViewHolder holder = (OnliveTitleViewHolder) viewHolder;
        holder.liveIcon.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        holder.setSelected(true);
        String onlineTitle = ResourceUtils.getString2(R.string.follow_tittle_live);
        holder.viewerCountText.setText(onlineTitle);
        StringBuilder builder = new StringBuilder();
        builder.append(" (");
        builder.append(onliveCount);
        builder.append(")");
        holder.timeText.setText(builder.toString());
        holder.moreIcon.setImageResource(R.drawable.ic_follow_title_online);
        // The icon hidden above is shown again here and opens the push settings page.
        holder.liveIcon.setVisibility(View.VISIBLE);
        holder.liveIcon.setOnClickListener(view -> openPushSettings(holder, view));
        // The title text view serves as the tip; it was hidden above and only reappears if
        // showPushSettingTips shows it.
        showPushSettingTips(holder.titleText);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, Object footerData) {

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position, AnchorInfoBean anchorInfoBean) {
        OnlineAnchorViewHolder holder = (OnlineAnchorViewHolder) viewHolder;
        final AnchorInfoBean bean = anchorInfoBean;
        holder.itemView.setTag(3);
        holder.setSelected(false);
        holder.bind(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the living room with source "follow_lists" and true as the last argument,
                // where the offline list passes false.
                FollowPageHelper.openLivingRoomFromAnchor(v.getContext(), bean, "follow_lists",true);
            }
        });
    }

    /**
     * Records a tip that was shown so it will not reappear for this version, then cancels any
     * pending hide.
     */
    public void releaseTips() {
        if(pushTipShown){
            markPushTipShown();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnliveCount(int onliveCount) {
        this.onliveCount = onliveCount;
    }

    /**
     * Must be set before the header binds for the tip to show.
     */
    public void setVisibleToUser(boolean b) {
        this.visibleToUser = b;
    }
}
