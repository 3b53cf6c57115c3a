/*
 * List adapter that shows strings as bottom dialog rows, tinting the selected row and drawing
 * dividers between rows. setItems copies items into a thread-safe list; rows are recycled through
 * a holder stored as the view tag that caches child lookups.
 */
package com.dallevex.nimo.common.widget;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.nimo.component.buss_views.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomDialogAdapter extends BaseAdapter {

    /**
     * -1 matches no row, so nothing is highlighted.
     */
    private int selectedPosition = -1;
    private int itemLayoutId = R.layout.bottom_dialog_item;
    private boolean showDivider = true;
    /**
     * Items are cast to String when read, so any other element type fails at display time.
     */
    private final List items = new CopyOnWriteArrayList();

    @Override
    public String getItem(int position) {
        return (String) items.get(position);
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * A null list is ignored and the previous items stay; otherwise the contents are replaced by a
     * copy.
     */
    public void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Read only when a new row is inflated, so recycled rows keep the layout they were created
     * with.
     */
    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.position = index;
        final String item = (String) items.get(viewHolder.position);
        TextView textView = (TextView) viewHolder.findCachedView(R.id.tv_bottom_dialog_item);

        // Both colors are set on every bind because rows are recycled; the selected row gets
        // purple text, the others grey.
        if (index == selectedPosition) {
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.text_color_purple_to_light_purple));
        } else {
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.common_text_color_grey));
        }

        if (isShowDivider()) {
            View divider = viewHolder.findCachedView(R.id.bottom_divider);
            if (divider != null) {
                // The last row's divider is INVISIBLE, keeping row heights equal, while earlier
                // rows show theirs; a layout without the divider id is skipped.
                if (index == items.size() - 1) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        } else {
            View divider = viewHolder.findCachedView(R.id.bottom_divider);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }
        // Text is trimmed, so leading or trailing spaces in items are not shown.
        textView.setText(item.trim());
        return convertView;
    }

    /**
     * Holder stored as the row tag; caches findViewById results per id in a SparseArray so
     * repeated binds skip the lookup.
     */
    private class ViewHolder {
        private final SparseArray views;
        private final View itemView;
        public int position;

        public ViewHolder(View itemView) {
            this.views = new SparseArray();
            this.itemView = itemView;
        }

        public View findCachedView(int id) {
            View view = (View) this.views.get(id);
            if (view == null) {
                view = this.itemView.findViewById(id);
                this.views.put(id, view);
            }
            return view;
        }
    }
}
