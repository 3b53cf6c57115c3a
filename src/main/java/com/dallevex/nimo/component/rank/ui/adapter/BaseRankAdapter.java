/*
 * Base for rank list adapters: subclasses supply setData and getRankCount, and this class keeps
 * one optional click listener that receives a RankBean.Data.Rank and its position.
 */
package com.dallevex.nimo.component.rank.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.rank.repository.bean.RankBean;

import java.util.List;

public abstract class BaseRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemViewClickListener itemClickListener;

    public abstract void setData(List data);

    public abstract int getRankCount();

    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(RankBean.Data.Rank rankInfo, int position);
    }
}
