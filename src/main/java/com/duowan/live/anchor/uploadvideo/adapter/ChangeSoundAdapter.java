/*
 * Lists voice change options as icon and name rows and tracks one selected Changes value, which
 * starts at Changes.None. The selection is stored as a value, not a position. bindItem marks every
 * row whose bean carries that value, and findSelectedBean maps it back to the first matching bean.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.ChangeSoundCons;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.svkit.basic.entity.Changes;

import java.util.List;

public class ChangeSoundAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, ChangeSoundCons.ChangeSoundBean> {

    private Changes selectedChange = Changes.None;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_change_sound, parent, false));
    }


    /**
     * Returns null instead of throwing for an index outside 0 to getItemCount() minus one; with
     * three items, index 3 or -1 gives null.
     */
    public ChangeSoundCons.ChangeSoundBean getChangeBean(int index) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        return (ChangeSoundCons.ChangeSoundBean) items.get(index);
    }

    /**
     * Linear scan in list order; returns null when no bean carries the selected value.
     */
    public ChangeSoundCons.ChangeSoundBean findSelectedBean() {
        for (ChangeSoundCons.ChangeSoundBean bean : (List<ChangeSoundCons.ChangeSoundBean>) items) {
            if (selectedChange == bean.getChanges()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder holder, int position, ChangeSoundCons.ChangeSoundBean item) {
        ViewHolder h = (ViewHolder) holder;
        if (item == null) {
            return;
        }
        Changes changes = item.getChanges();
        // Only the None entry shows the extra none icon, whatever is selected.
        h.noneIcon.setVisibility((changes == Changes.None ? View.VISIBLE : View.INVISIBLE));
        h.selectIcon.setVisibility((changes == selectedChange ? View.VISIBLE : View.INVISIBLE));
        h.nameText.setText(item.getName());
        h.icon.setImageResource(item.getIconRes());
    }

    public Changes getSelectedChange() {
        return selectedChange;
    }

    /**
     * notifyDataSetChanged makes every row rebind, so the check icon moves to the rows matching
     * the new value.
     */
    public void setSelectedChange(Changes changes) {
        selectedChange = changes;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so these lookups happen only once
         * the base constructor has finished.
         */
        public ImageView icon = (ImageView) findView2(R.id.iv_change_sound);
        public ImageView noneIcon = (ImageView) findView2(R.id.iv_change_sound_none);
        public TextView nameText = (TextView) findView2(R.id.tv_change_sound);
        public ImageView selectIcon = (ImageView) findView2(R.id.iv_change_sound_select);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
