/*
 * Shows a list of permission labels, one text row per item, all with the same layout. Callers
 * replace the whole list through setItems.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List items;
    private final Context context;

    public PermissionAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the contents only with non-empty data. Null or an empty list keeps the current rows
     * and triggers no refresh.
     */
    public void setItems(List data) {
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each item is cast to CharSequence, so the list given to setItems must hold text values.
        if (holder instanceof TViewHolder) {
            ((TViewHolder) holder).label.setText((CharSequence) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and does not attach to the parent. The
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.feature_mine_item_permission, parent, false);
        return new TViewHolder(view);
    }

    public static class TViewHolder extends AbsViewHolder {
        TextView label;

        public TViewHolder(View view) {
            super(view);
            label = itemView.findViewById(R.id.permission);
        }
    }
}
