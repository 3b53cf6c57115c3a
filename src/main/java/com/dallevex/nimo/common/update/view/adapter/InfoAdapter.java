/*
 * Supplies text rows to an AdapterView. setItems replaces the list and notifies observers. getView
 * inflates item_info_dialog rows and reuses recycled views through a ViewHolder kept in the view's
 * tag, which caches child view lookups.
 */
package com.dallevex.nimo.common.update.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.nimo.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InfoAdapter extends BaseAdapter {
    /**
     * Copy-on-write list: each clear and addAll builds a new backing array, and reads never throw
     * ConcurrentModificationException.
     */
    private List items = new CopyOnWriteArrayList();

    public String getItem(int position) {
        return (String) this.items.get(position);
    }

    /**
     * A null argument is ignored, and the current rows stay as they are; otherwise the elements
     * are copied in, so later changes to the caller's list are not seen.
     */
    public void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        InfoAdapter.ViewHolder holder;

        // attachToRoot is false because the AdapterView adds the row itself; the holder goes into
        // the tag so that a recycled convertView brings its cached lookups back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_dialog, parent,
                    false);
            holder = new InfoAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InfoAdapter.ViewHolder) convertView.getTag();
        }

        holder.position = position;
        // Items must be non-null strings: each one is cast and trimmed before display, so
        // surrounding whitespace never shows.
        String message = (String) this.items.get(position);
        ((TextView) holder.findView(R.id.update_message_tv)).setText(message.trim());
        return convertView;
    }

    private class ViewHolder {
        private SparseArray<View> views = new SparseArray();
        private View itemView;
        public int position;

        public ViewHolder(View paramView) {
            this.itemView = paramView;
        }

        public View findView(int viewId) {
            View localView = (View) this.views.get(viewId);
            if (localView == null) {
                localView = this.itemView.findViewById(viewId);
                this.views.put(viewId, localView);
            }

            return localView;
        }
    }
}
