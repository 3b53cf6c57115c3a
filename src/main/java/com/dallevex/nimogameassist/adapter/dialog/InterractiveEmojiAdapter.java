/*
 * Shows a set of emoji images taken from drawable resource ids and reports a tap on an image to an
 * optional OnItemClickListener. The list passed to the constructor is kept as the same reference
 * and never replaced, so its size decides the row count. Each holder stores the EmojiItemInfo it
 * was last bound to, and the click handler on the image sends that entry to the listener.
 */
package com.dallevex.nimogameassist.adapter.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;

import java.util.List;

public class InterractiveEmojiAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    /**
     * Reference to the caller's list, set only by the constructor; a null list gives zero rows.
     */
    private List<EmojiItemInfo> items;

    public InterractiveEmojiAdapter(List<EmojiItemInfo> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class EmojiItemInfo {
        public int resId;
        /**
         * Stays 0 when the one-argument constructor is used; this adapter never reads it.
         */
        public int extraId;

        public EmojiItemInfo(int resId) {
            this.resId = resId;
        }

        public EmojiItemInfo(int resId, int extraId) {
            this.resId = resId;
            this.extraId = extraId;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EmojiItemInfo itemInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_interractive_emoji_item_view, parent, false);
        return new EmojiViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmojiViewHodler) {
            ((EmojiViewHodler) viewHolder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private class EmojiViewHodler extends RecyclerView.ViewHolder {
        private ImageView icon;
        /**
         * Set by bind; a tap before the first bind is ignored.
         */
        private EmojiItemInfo info;

        public EmojiViewHodler(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.emoji_item_iv);
            // The click is attached to the image, not the whole row, and is set once per holder.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && info != null) {
                        listener.onItemClick(info);
                    }
                }
            });
        }

        public void bind(EmojiItemInfo info) {
            this.info = info;
            // A resId of 0 leaves the image view unchanged.
            if (info.resId != 0) {
                icon.setImageResource(info.resId);
            }
        }
    }
}
