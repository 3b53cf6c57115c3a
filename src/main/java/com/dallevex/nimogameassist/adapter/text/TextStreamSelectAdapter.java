/*
 * Shows TextStreamSelectData items as clickable text rows, each with its own text and an optional
 * background drawable. setItems replaces the held list and refreshes the rows, and bindItem fills
 * each recycled holder. A click passes the row's position, its TextView and its item to the
 * OnItemClickListener set through setOnItemClickListener. Each holder remembers the background the
 * layout gave its TextView, so rows without a drawable can return to it.
 */
package com.dallevex.nimogameassist.adapter.text;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;

import java.util.ArrayList;
import java.util.List;

public class TextStreamSelectAdapter extends RecyclerView.Adapter {
    /**
     * setItems clears and refills this list instead of keeping the caller's list.
     */
    private List<TextStreamSelectData> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextSelectViewHolder) holder, position);
    }

    /**
     * Copies the given items into the held list and rebinds all rows.
     */
    public void setItems(List<TextStreamSelectData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TextSelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.br_text_stream_select_item, parent, false);
        return new TextSelectViewHolder(itemView);
    }

    public void bindItem(TextSelectViewHolder holder, int position) {
        TextStreamSelectData data = items.get(position);
        // Empty text shows no text and a null background restores the layout's own background,
        // so a recycled holder never keeps the earlier item's values.
        if (!TextUtils.isEmpty(data.getText())) {
            holder.textView.setText(items.get(position).getText());
        } else {
            holder.textView.setText("");
        }
        if (data.getBg() != null) {
            holder.textView.setBackground(data.getBg());
        } else {
            holder.textView.setBackground(holder.defaultBg);
        }
        LogUtils.b("dev TextStreamSelectAdapter position : " + position);
        setItemClickListener(holder, position);
    }

    /**
     * The position and holder are captured at bind time. A click with no listener set does
     * nothing.
     */
    private void setItemClickListener(TextSelectViewHolder holder, int position) {
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, holder.textView, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // items is only assigned at its declaration, so in practice this returns its size.
        return items != null ? items.size() : 0;
    }

    class TextSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        /**
         * Read from the inflated layout before any item changes it; bindItem uses it as the
         * fallback background.
         */
        private Drawable defaultBg;

        public TextSelectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_stream_select_item_text);
            defaultBg = textView.getBackground();
        }
    }

    /**
     * The callback receives the TextView as well, so the caller can change the clicked view
     * directly.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView, TextStreamSelectData streamSelectData);
    }
}
