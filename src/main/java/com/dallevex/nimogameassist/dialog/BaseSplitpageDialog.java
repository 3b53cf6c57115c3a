/*
 * Builds a bottom-anchored, full-width dialog around a refreshable list that can load more.
 * initView sets up the window, inflates getLayoutId(), takes the list from createRecyclerView()
 * and the adapter from createAdapter(), then starts in the refreshing state. Refresh and load-more
 * gestures call loadData(false) or loadData(true), and the subclass feeds results back with
 * addItems and ends each load with finishRefresh. The inner BaseAdapter owns the item list and
 * binds rows through onBindItem.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的 分页 Dialog
 */
public abstract class BaseSplitpageDialog<T> extends BaseDialog implements
        OnLoadMoreListener, OnRefreshListener {
    protected SnapPlayRecyclerView recyclerView;
    private CommonLoaderMoreView loadMoreView;
    protected abstract int getLayoutId();
    protected abstract SnapPlayRecyclerView createRecyclerView();
    protected abstract BaseAdapter createAdapter();
    protected abstract void loadData(boolean loadMore);
    /**
     * Separate from BaseDialog's disposables; created lazily by trackDisposable and disposed when
     * the window detaches rather than on dismiss.
     */
    private CompositeDisposable disposables2;
    protected BaseAdapter adapter;

    public BaseSplitpageDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    public BaseSplitpageDialog(Context context, int theme, DialogBuild.DialogInfo info) {
        super(context, theme, info);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // Requested before setContentView below, because window features cannot be requested
            // once content is set.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        }
        // Inflated first, so the layout already exists when createRecyclerView() is called.
        setContentView(getLayoutId());
        recyclerView = createRecyclerView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(), 1,
                R.drawable.br_custom_list_empty_divider);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // Refresh is on from the start; load-more stays off until a subclass calls
        // setLoadMoreEnabled(true).
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        adapter = createAdapter();
        recyclerView.setRecycleViewAdapter(adapter);
        // The footer is cast to CommonLoaderMoreView; it starts hidden and shows LOADING only from
        // onLoadMore.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        // Puts the list into its refreshing state on open; finishRefresh() clears it.
        recyclerView.setRefreshing(true);//开始刷新
    }

    protected List<T> getDataList() {
        // Returns the adapter's own list, so changes made through it skip the change
        // notifications.
        return adapter.getItems();
    }

    protected void addItems(List<T> items, boolean isAdd) {
        // A null or empty page is ignored even on refresh, so the old items stay on screen.
        if (items == null || items.size() <= 0) {
            return;
        }
        if (isAdd) {
            adapter.addItems(items);
        } else {
            // Refresh replaces everything: clearing notifies a full change, then the new items are
            // inserted from position 0.
            adapter.clearItems();
            adapter.addItems(items);
        }
    }

    protected void finishRefresh() {
        // Call after every load, refresh or load-more, to hide the footer and stop the refresh
        // indicator.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);//加载完成
    }

    @Override
    public void onLoadStarted(int total) {

    }

    @Override
    public final void onLoadMore() {
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadData(true);
    }

    @Override
    public final void onRefresh() {
        loadData(false);
    }

    @Override
    public void onScrollProgress(int progress, int dx, boolean isReachBottom) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxJavaUtil.dispose(disposables2);
    }

    protected void trackDisposable(Disposable d) {
        if (disposables2 == null) {
            disposables2 = new CompositeDisposable();
        }
        disposables2.add(d);
    }

    protected void setRefreshEnabled(boolean enabled) {
        recyclerView.setRefreshEnabled(enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        recyclerView.setLoadMoreEnabled(enabled);
    }

    public abstract class BaseAdapter extends RecyclerView.Adapter {
        private List<T> items = new ArrayList<T>();

        public List<T> getItems() {
            return items;
        }

        public void addItems(List<T> newItems) {
            // The old size is the insert position, so 10 existing items plus 5 new ones notify
            // positions 10 to 14.
            int size = items.size();
            if (newItems == null || newItems.size() <= 0) {
                return;
            }
            items.addAll(newItems);
            notifyItemRangeInserted(size, newItems.size());
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding is handed to onBindItem with the full list and the position.
            onBindItem(holder, items, position);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        protected abstract void onBindItem(RecyclerView.ViewHolder holder, List<T> items,
                                           int position);
    }

}
