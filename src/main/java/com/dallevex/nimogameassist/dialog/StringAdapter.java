/*
 * Adapter that shows a list of strings in a RecyclerView, one string per TextView row, refreshed
 * all at once through updateItems.
 */
package com.dallevex.nimogameassist.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;

import java.util.ArrayList;
import java.util.List;

public class StringAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list; updateItems copies the given items into it instead of keeping
     * the caller's list.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Replaces all rows with the contents of list; a null list makes addAll throw after the old
     * items are already cleared.
     */
    public void updateItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Refreshes every row, because the whole list is replaced rather than diffed.
        notifyDataSetChanged();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row keeps its layout params and
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.br_bottom_dialog_item, parent, false);
        return new StringViewHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates StringViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StringViewHolder) holder).textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public StringViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_bottom_dialog_item);
        }

    }
}
