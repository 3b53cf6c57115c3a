/*
 * Backs a ListView-style list of plain text rows for a bottom dialog. setItems swaps in new
 * strings and refreshes the list. getView reuses row views through a ViewHolder stored in each
 * view's tag and shows the item text trimmed.
 */
package com.dallevex.nimogameassist.adapter.view;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomDialogAdapter extends BaseAdapter {
    /**
     * Each write copies the backing array, so a read never sees a half-written array. Between the
     * clear and the addAll in setItems, the list is briefly empty.
     */
    private List<String> items = new CopyOnWriteArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay stable across setItems.
        return position;
    }

    public String getText(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view is inflated only when none is offered for reuse. The holder is kept in the
        // view's tag, so reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_bottom_dialog_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.position = position;
        final String item = items.get(position);
        TextView valueText = ((TextView) viewHolder.findView(R.id.tv_bottom_dialog_item));
        // Leading and trailing whitespace is trimmed for display only; getText returns the
        // untrimmed string.
        valueText.setText(item.trim());
        return convertView;
    }

    private class ViewHolder {
        private View itemView;
        private SparseArray<View> views = new SparseArray<>();
        public int position;

        public ViewHolder(View convertView) {
            itemView = convertView;
        }

        // caches found views by id
        public <T extends View> T findView(int id) {
            View result = views.get(id);
            // A null from findViewById is cached too, but get returns null again, so the lookup
            // repeats on the next call.
            if (result == null) {
                result = itemView.findViewById(id);
                views.put(id, result);
            }
            return (T) result;
        }
    }

    public void setItems(List<String> items) {
        // A null list is ignored, leaving the current items and views unchanged.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
