/*
 * Binds a list of ConsumeRankBean entries to RecyclerView items, each inflated from
 * top_rank_imv_item and showing one AvatarView with the entry's avatar and avatar-box URLs.
 * setRankBeans copies the given entries into the adapter's own list and refreshes.
 * onBindViewHolder reads that list by position, and every avatar tap is forwarded to the single
 * listener registered through setClickListener.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TopRank3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private LayoutInflater inflater;
    private List<ConsumeRankBean> rankBeans;
    private onclickListener clickListener;

    public TopRank3Adapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rankBeans = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the current items stay on screen rather than being
     * cleared. A non-empty list replaces the whole content and triggers a full refresh.
     */
    public void setRankBeans(List<ConsumeRankBean> rankBeanList)
    {
        if (rankBeanList == null || rankBeanList.size() <= 0)
        {
            return;
        }
        rankBeans.clear();
        rankBeans.addAll(rankBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ItemViewHolder(inflater.inflate(R.layout.top_rank_imv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // A null entry returns early, leaving the holder showing whatever it was last bound to,
        // including its old click listener.
        ConsumeRankBean entity = rankBeans.get(position);
        if (entity == null)
        {
            return;
        }
        String avatarUrl = entity.getAvatarUrl();
        // An empty URL loads the placeholder, so a reused holder never keeps the previous avatar.
        if (!CommonUtil.isEmpty(avatarUrl))
        {
            LogUtil.log("TopRank3Adapter", "getAvatarUrl()!=null");
        }
        ((TopRank3Adapter.ItemViewHolder) holder).avatar.setAvatarAndCrown(avatarUrl,entity.getDynamicAvatarBoxUrl()
        );
        ((TopRank3Adapter.ItemViewHolder) holder).avatar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogUtil.log("TopRank3Adapter", "imv_avatar-click");
                // The listener is read at tap time, so one set after binding still receives
                // clicks.
                if (clickListener != null)
                {
                    clickListener.onItemClick(view);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Returns the list size; for an empty list the zero branch gives the same result.
        if (rankBeans.size() > 0)
        {
            return rankBeans.size();
        }
        return 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public AvatarView avatar;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            // The view with id imv_avatar must be an AvatarView, or this cast throws.
            avatar = (AvatarView) itemView.findViewById(R.id.imv_avatar);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns forwarding off.
     */
    public void setClickListener(onclickListener listener)
    {
        clickListener = listener;
    }

    public interface onclickListener
    {
        public void onItemClick(View view);
    }
}
