package com.duowan.live.anchor.uploadvideo.widget.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's adapter and adds one footer row after its items while loading more is on: the
 * footer asks the listener for the next page when it comes into view, and says "no more" once the
 * list has ended. With click retry on, a tap on the footer asks again.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Whether loading more is on; the listener may turn it off while it loads. */
    public static class Enabled {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setLoadMoreEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final RecyclerView.Adapter inner;
    private final Enabled enabled = new Enabled();
    private OnLoadMoreListener listener;
    private boolean showOnFirstLoad = true;
    private boolean clickRetry;
    private boolean loadEnd;

    public LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    void setLoadMoreEnabled(boolean enable) {
        enabled.setLoadMoreEnabled(enable);
        notifyDataSetChanged();
    }

    void setShowLoadMoreOnFirstLoad(boolean show) {
        this.showOnFirstLoad = show;
    }

    void setClickRetryEnabled(boolean enable) {
        this.clickRetry = enable;
    }

    void setLoadEnd(boolean end) {
        this.loadEnd = end;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return enabled.isEnabled() && (showOnFirstLoad || inner.getItemCount() > 0);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        footer.setText(loadEnd ? "No more" : "Loading…");
        footer.setOnClickListener(clickRetry && !loadEnd ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMore();
            }
        } : null);
        if (!loadEnd) {
            requestMore();
        }
    }

    private void requestMore() {
        if (listener != null && enabled.isEnabled()) {
            listener.onLoadMore(enabled);
        }
    }
}
