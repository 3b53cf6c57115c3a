/*
 * Shows the avatars of the top-ranked consumers. setRanks copies a non-empty list into the
 * adapter's own list and refreshes. A tap on any avatar passes the tapped view to the optional
 * onclickListener.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单前三名头像adapter
 */
public class TopRank3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onclickListener {
        void onClick2(View view);
    }

    private onclickListener clickListener;

    public void setClickListener(onclickListener clickListener) {
        this.clickListener = clickListener;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setRanks copies entries in, so the caller's list is not kept.
     */
    private List<Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean> rankItems;

    public TopRank3Adapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rankItems = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the ranks shown before stay on screen instead of being
     * cleared.
     */
    public void setRanks(List<Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean> rankBeans) {
        if (rankBeans != null && rankBeans.size() > 0) {
            rankItems.clear();
            rankItems.addAll(rankBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.top_rank_imv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing, leaving whatever the reused holder showed.
        final Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean bean = rankItems.get(position);
        if (bean == null) return;

        // The avatar is loaded on every bind, so a reused holder never keeps the previous image.
        if (!CommonUtil.isEmpty(bean.getAvatarUrl())) {
            // Only logs; loadAvatar below runs whether or not the URL is empty.
            LogManager.d("TopRank3Adapter", "getAvatarUrl()!=null");
        }
        ((ItemViewHolder) holder).avatar.loadAvatar(bean.getAvatarUrl(), bean.getAvatarBoxUrl());

        ((ItemViewHolder) holder).avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.d("TopRank3Adapter", "imv_avatar-click");
                if (clickListener != null) {
                    clickListener.onClick2(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is zero for an empty list.
        if (rankItems.size() > 0) {
            return rankItems.size();
        }
        return 0;
    }

    /**
     * Holds the AvatarView from the top_rank_imv_item layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AvatarView avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_avatar);
        }
    }
}
