package com.dallevex.nimo.commons.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.CommonRefreshContainer;

/**
 * A RecyclerView with pull-to-refresh, header and footer rows and a load-more footer. The list's
 * adapter is given through setRecycleViewAdapter and wrapped in a SnapPlayAdapter, which puts the
 * refresh header, the header container, the items, the load-more footer and the footer container
 * in that order.
 * <p>
 * Pulling down at the top opens the refresh header; letting go past its height starts a refresh
 * (status 3) and calls the OnRefreshListener, setRefreshing(false) closes it again. Scrolling to
 * the bottom while load more is enabled calls the OnLoadMoreListener.
 */
public class SnapPlayRecyclerView extends RecyclerView {

    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_SWIPING_TO_REFRESH = 1;
    public static final int STATUS_RELEASE_TO_REFRESH = 2;
    public static final int STATUS_REFRESHING = 3;

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 300;

    private final RefreshHeaderLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private final CommonRefreshContainer refreshHeaderView;
    private final View loadMoreFooterView;

    private int status = STATUS_DEFAULT;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = false;
    private boolean forceInterceptTouchEvent = false;
    private boolean canScroll = true;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRefreshEndListener onRefreshEndListener;
    private OnRefreshScrollListener onRefreshScrollListener;
    private OnReleaseRefreshListener onReleaseRefreshListener;

    private RecyclerView.Adapter recycleViewAdapter;
    private ValueAnimator headerAnimator;
    private float lastTouchY = -1;
    private int refreshHeaderHeight;

    /**
     * Called when a pull is let go far enough to start a refresh.
     */
    public interface OnReleaseRefreshListener {
        void onReleaseRefresh();
    }

    public SnapPlayRecyclerView(Context context) {
        this(context, null);
    }

    public SnapPlayRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new RefreshHeaderLayout(context);
        refreshHeaderContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        CommonRefreshContainer header = new CommonRefreshContainer(context);
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        header.addView(progress, progressParams);
        int headerPadding = size / 3;
        header.setPadding(0, headerPadding, 0, headerPadding);
        refreshHeaderView = header;
        refreshHeaderContainer.addView(refreshHeaderView, new RefreshHeaderLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterView = new CommonLoaderMoreView(context);
        loadMoreFooterContainer.addView(loadMoreFooterView);
        loadMoreFooterContainer.setVisibility(GONE);

        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                if (loadMoreEnabled && status == STATUS_DEFAULT && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onItemOffsetChanged(RecyclerView recyclerView, int yOffset) {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onPositionChanged(yOffset);
                }
            }

            @Override
            public void onScrollPositionChanged(RecyclerView recyclerView, int distance, int itemHeight, boolean isTurningOn) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE && onLoadMoreListener != null) {
                    int[] range = visibleRange();
                    onLoadMoreListener.onScrollLoad(range[0], range[1], isAtBottom(recyclerView));
                }
            }
        });
    }

    /**
     * A horizontal list gets no refresh-header or load-more row: their full-width rows would push
     * the items off screen.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        boolean horizontal = layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.HORIZONTAL;
        super.setLayoutManager(layout);
        // Null while RecyclerView's constructor sets a layout manager from the attributes.
        if (horizontal && refreshHeaderView != null && refreshHeaderView.getParent() == refreshHeaderContainer) {
            refreshEnabled = false;
            refreshHeaderContainer.removeView(refreshHeaderView);
            loadMoreFooterContainer.removeView(loadMoreFooterView);
            notifyRowsChanged();
        }
    }

    public void setRecycleViewAdapter(RecyclerView.Adapter adapter) {
        recycleViewAdapter = adapter;
        setAdapter(new SnapPlayAdapter(adapter, refreshHeaderContainer, headerContainer, footerContainer, loadMoreFooterContainer));
    }

    public RecyclerView.Adapter getRecycleViewAdapter() {
        return recycleViewAdapter;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public View getRefreshHeaderView() {
        return refreshHeaderView;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void addHeaderView(View view) {
        addTo(headerContainer, view);
    }

    public void removeHeaderView(View view) {
        removeFrom(headerContainer, view);
    }

    /**
     * Makes view the only header.
     */
    public void setHeaderView(View view) {
        boolean hadRows = headerContainer.getChildCount() > 0;
        headerContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        headerContainer.addView(view);
        if (!hadRows) {
            notifyRowsChanged();
        }
    }

    public void addExtraView(View view) {
        addHeaderView(view);
    }

    public void addFooterView(View view) {
        addTo(footerContainer, view);
    }

    private void addTo(LinearLayout container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        if (container.getChildCount() == 1) {
            notifyRowsChanged();
        }
    }

    private void removeFrom(LinearLayout container, View view) {
        if (view == null || view.getParent() != container) {
            return;
        }
        container.removeView(view);
        if (container.getChildCount() == 0) {
            notifyRowsChanged();
        }
    }

    private void notifyRowsChanged() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnRefreshEndListener(OnRefreshEndListener listener) {
        onRefreshEndListener = listener;
    }

    public void setOnRefreshScrollListener(OnRefreshScrollListener listener) {
        onRefreshScrollListener = listener;
    }

    /**
     * Told of a tap on an item: the item's view, its adapter position and its view holder.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, RecyclerView.ViewHolder holder);
    }

    /**
     * Taps are seen before the items' own click listeners and are never consumed here.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        final android.view.GestureDetector detector = new android.view.GestureDetector(getContext(),
                new android.view.GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = findChildViewUnder(e.getX(), e.getY());
                        if (child != null && listener != null) {
                            int position = getChildAdapterPosition(child);
                            if (position != NO_POSITION) {
                                listener.onItemClick(child, position, getChildViewHolder(child));
                            }
                        }
                        return false;
                    }
                });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnReleaseRefreshListener(OnReleaseRefreshListener listener) {
        onReleaseRefreshListener = listener;
    }

    public int getStatus() {
        return status;
    }

    public boolean getRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    /**
     * True when the list can be pulled to refresh.
     */
    public boolean canTriggerRefresh() {
        return refreshEnabled;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Shows or hides the load-more footer; while it is hidden reaching the bottom loads nothing.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        loadMoreFooterContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setForceInterceptTouchEvent(boolean force) {
        forceInterceptTouchEvent = force;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    /**
     * true opens the refresh header and calls the OnRefreshListener, as a pull would; false
     * closes it and calls the OnRefreshEndListener. Nothing happens while refreshing is disabled
     * or the state is already the one asked for.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || status == STATUS_REFRESHING) {
                return;
            }
            startRefreshing();
        } else if (status != STATUS_DEFAULT) {
            boolean wasRefreshing = status == STATUS_REFRESHING;
            setStatus(STATUS_DEFAULT);
            trigger().onComplete();
            animateHeaderTo(0);
            if (wasRefreshing && onRefreshEndListener != null) {
                onRefreshEndListener.onRefreshEnd();
            }
        }
    }

    public void setLongRefreshing(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public void startRefresh() {
        setRefreshing(true);
    }

    public void autoRefresh() {
        setRefreshing(true);
    }

    public void refresh() {
        setRefreshing(true);
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void complete() {
        setRefreshing(false);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    private void startRefreshing() {
        setStatus(STATUS_REFRESHING);
        trigger().onStartRefresh();
        scrollToPosition(0);
        animateHeaderTo(measureRefreshHeaderHeight());
        trigger().onRefresh();
        if (onRefreshListener != null) {
            // Told once the header is opening, after the caller's own set-up: a screen that opens
            // refreshing from its initView has its presenter by then.
            post(onRefreshListener::onRefresh);
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        trigger().onStateChanged(status == STATUS_REFRESHING, false, status);
    }

    private RefreshTrigger trigger() {
        return refreshHeaderView;
    }

    private int measureRefreshHeaderHeight() {
        if (refreshHeaderHeight == 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            refreshHeaderView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            refreshHeaderHeight = refreshHeaderView.getMeasuredHeight();
        }
        return refreshHeaderHeight;
    }

    private int getHeaderHeight() {
        ViewGroup.LayoutParams params = refreshHeaderContainer.getLayoutParams();
        return params == null ? 0 : Math.max(params.height, 0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeaderContainer.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = Math.max(height, 0);
        refreshHeaderContainer.setLayoutParams(params);
        refreshHeaderContainer.requestLayout();
        trigger().onPositionChanged(false, params.height, 0);
        if (onRefreshScrollListener != null) {
            onRefreshScrollListener.onHeaderScrolled(params.height);
        }
    }

    private void animateHeaderTo(final int target) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        int from = getHeaderHeight();
        if (from == target) {
            if (target == 0) {
                trigger().onReset();
            }
            return;
        }
        headerAnimator = ValueAnimator.ofInt(from, target);
        headerAnimator.setDuration(ANIMATION_DURATION);
        headerAnimator.addUpdateListener(animation -> setHeaderHeight((Integer) animation.getAnimatedValue()));
        headerAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (target == 0 && status == STATUS_DEFAULT) {
                    trigger().onReset();
                }
            }
        });
        headerAnimator.start();
    }

    private boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    private int[] visibleRange() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            return new int[]{linear.findFirstVisibleItemPosition(), linear.findLastVisibleItemPosition()};
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
            int[] first = grid.findFirstVisibleItemPositions(null);
            int[] last = grid.findLastVisibleItemPositions(null);
            int min = first[0];
            int max = last[0];
            for (int position : first) {
                min = Math.min(min, position);
            }
            for (int position : last) {
                max = Math.max(max, position);
            }
            return new int[]{min, max};
        }
        return new int[]{NO_POSITION, NO_POSITION};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canScroll) {
            return false;
        }
        if (forceInterceptTouchEvent && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScroll) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                if (lastTouchY < 0) {
                    lastTouchY = y;
                }
                int dy = (int) ((y - lastTouchY) * DRAG_RATE);
                lastTouchY = y;
                if (refreshEnabled && status != STATUS_REFRESHING && isAtTop()
                        && (dy > 0 || getHeaderHeight() > 0)) {
                    int height = getHeaderHeight() + dy;
                    setHeaderHeight(height);
                    if (height <= 0) {
                        setStatus(STATUS_DEFAULT);
                    } else {
                        setStatus(height >= measureRefreshHeaderHeight() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH);
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                if (status == STATUS_RELEASE_TO_REFRESH) {
                    if (onReleaseRefreshListener != null) {
                        onReleaseRefreshListener.onReleaseRefresh();
                    }
                    startRefreshing();
                    return true;
                } else if (status == STATUS_SWIPING_TO_REFRESH) {
                    setStatus(STATUS_DEFAULT);
                    animateHeaderTo(0);
                    return true;
                }
                break;
            default:
        }
        return super.onTouchEvent(e);
    }
}
