/*
 * Shows one live tag as a text chip whose selected state follows the bean's check flag, and
 * forwards chip clicks with the bound position.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.serviceapi.response.LiveTagBean;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;

/**
 * LiveTag item布局
 */

public class LiveTagViewHolder extends BaseViewHolder<LiveTagBean> {

    @BindView(R.id.tv_live_tag_name)
    TextView tvTagName;

    public LiveTagViewHolder(@NonNull View itemView) {
        super(itemView);
        // The chip starts unselected until its first bind.
        this.tvTagName.setSelected(false);
    }

    @Override
    public void bindItem(LiveTagBean liveTagBean, int position) {
        // Selection is set on every bind, so a recycled chip never keeps the previous tag's state.
        this.tvTagName.setSelected(liveTagBean.isCheck());
        this.tvTagName.setText(liveTagBean.getTagName());
        // The listener is replaced on each bind and keeps this bind's position.
        this.tvTagName.setOnClickListener((View view) ->{
            dispatchItemClick(position, view);
        });
    }

    private void dispatchItemClick(int position, View view) {
        this.itemClickListener.onViewHolderItemClick(view, position);
    }
}
