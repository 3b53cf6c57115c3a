/*
 * Binds one tag's name and checked state to a TextView and forwards taps on it, with the row
 * position, to the item click listener.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

import huya.com.libcommon.R;

/**
 * 标签item
 */
public class LiveTagViewHolder extends BaseViewHolder<LiveTagBean> {
    @BindView(R.id.tv_live_tag_name)
    TextView tvTagName;


    public LiveTagViewHolder(View itemView) {
        super(itemView);
        // The tag starts unselected, and bindItem then sets its real state.
        tvTagName.setSelected(false);
    }

    private void dispatchClick(int position, View view) {
      itemClickListener.onItemClick(view,position);
    }

    @Override
    public void bindItem(LiveTagBean data, final int position) {
        // Selected mirrors isCheck, so the TextView's selected styling marks a checked tag.
        tvTagName.setSelected(data.isCheck());
        tvTagName.setText(data.getTagName());
        // The lambda captures the position passed to this bind.
        tvTagName.setOnClickListener(view -> dispatchClick(position,view));
    }
}
