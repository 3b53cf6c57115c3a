/*
 * Recycler adapter that lists synthetic voice types by their label and marks at most one row, the
 * selected position, with a check icon. The selection lives only in this adapter, and changing it
 * rebinds every row.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.SyntheticVoiceCos;
import com.duowan.live.anchor.videoedit.impl.R;

/**
 * The type Synthetic voice type adapter.
 */
public class SyntheticVoiceTypeAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, SyntheticVoiceCos.SyntheticVoiceTypeBean> {

    /**
     * -1 marks no row as selected, since adapter positions start at 0.
     */
    private int selectedPosition = -1;

    @NonNull
    @Override
    public SimpleRecyclerViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_synthetic_voice_type, parent, false));
    }

    @Override
    public void bindItem(@NonNull SimpleRecyclerViewHolder viewHolder, int position, SyntheticVoiceCos.SyntheticVoiceTypeBean bean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null bean returns before any view is touched, so a recycled holder keeps the title and
        // icon from the item it showed before.
        if (bean == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the selection moves.
        holder.selectIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.titleView.setText(bean.label);
    }

    /**
     * 更改类型的选择
     * @param position
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // A full refresh is needed because both the old and the new selected rows must rebind, and
        // the previous position is not kept.
        notifyDataSetChanged();
    }

    private static class ViewHolder extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder {
        /**
         * 标题
         */
        public TextView titleView;
        /**
         * 选择的图标
         */
        public ImageView selectIcon;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.tv_change_sound);
            selectIcon = (ImageView) findView(R.id.iv_change_sound_select);
        }


    }
}
