package com.duowan.live.anchor.uploadvideo.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items: subclasses make the row holders and bind each
 * item; a click on a row goes to the {@link OnItemClickListener} with the row's position.
 */
public abstract class SimpleRecyclerAdapter<VH extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Binds one row; adapters of the older form bind in {@link #onBindViewHolder2} instead.
     */
    public void bindItem(VH holder, int position, T item) {
        onBindViewHolder2(holder, position, item);
    }

    public void onBindViewHolder2(VH holder, int position, T item) {
    }

    public void setDatas(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return items;
    }

    /** Appends items after the current ones, as a page loaded after the first. */
    public void addDatas(List<T> more) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(more);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindItem(holder, position, items == null || position >= items.size() ? null : items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, so a row moved since binding reports where it is.
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder {

        public SimpleRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V findView(int id) {
            return itemView.findViewById(id);
        }

        public View findView2(int id) {
            return itemView.findViewById(id);
        }
    }
}
