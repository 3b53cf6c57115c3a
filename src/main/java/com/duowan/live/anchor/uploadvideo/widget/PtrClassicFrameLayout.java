/*
 * A pull-to-refresh container built on PtrFrameLayout with a loading header and a paging contract.
 * A pull calls startRefresh, which notifies OnLoadListener.onRefresh and arms a timeout on a
 * main-thread handler that ends the refresh after refreshDelayMs. A pull during a page load is
 * completed at once. loadMore asks the listener for the next page unless the status blocks it;
 * subclasses trigger it, and callers report progress through setLoadMoreStatus.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.widget.VideoLoadingHeaderView;
import com.duowan.live.one.util.SystemUI;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;

public class PtrClassicFrameLayout extends PtrFrameLayout {



    /**
     * Holds the layout only through a WeakReference, so a pending message does not keep the layout
     * reachable. Message 1001 runs onRefreshTimeout only if the layout still exists.
     */
    public static class RefreshHandler extends Handler{
        WeakReference layoutRef;
        public RefreshHandler(PtrClassicFrameLayout instance, Looper myLooper) {
            super(myLooper);
            layoutRef = new WeakReference(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1001:
                    if(layoutRef.get() != null) {
                        ((PtrClassicFrameLayout) layoutRef.get()).onRefreshTimeout();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    private RefreshHandler refreshHandler = new RefreshHandler(this,Looper.getMainLooper());

    protected VideoLoadingHeaderView headerView;

    public interface OnLoadListener {
        void onRefresh();
        void onLoadMore(int pageNum);
    }

    public enum LoadMoreStatus {
        CLICK_TO_LOAD, // 点击加载更多
        LOADING, // 加载中
        LOADED_ALL, // 加载完毕
    }

    protected OnLoadListener loadListener;

    /**
     * Starts at CLICK_TO_LOAD. Nothing in this class changes it; callers set it through
     * setLoadMoreStatus.
     */
    protected LoadMoreStatus loadMoreStatus = LoadMoreStatus.CLICK_TO_LOAD;
    /**
     * Starts at 0, so the first page requested by loadMore is 1.
     */
    protected int pageNum = 0;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        headerView =  new VideoLoadingHeaderView(context, attrs, defStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its content.
        headerView.setLayoutParams(new PtrFrameLayout.LayoutParams(-1,-2));
        if (ArkValue.gContext != null) {
            headerView.setPadding(0, SystemUI.dpToPx(5.0f), 0, SystemUI.dpToPx(5.0f));
        }
        // Durations are in milliseconds. The refresh state lasts at least 1.5 s, and
        // pull-to-refresh false makes refresh start on release rather than during the pull.
        setLoadingMinTime(1500);
        setDurationToCloseHeader(1000);
        setDurationToClose(300);
        setKeepHeaderWhenRefresh(true);
        setPullToRefresh(false);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(1.7f);

        // 设置头部View
        setHeaderView(headerView);

        // Also registered as a UI handler, so the header receives the pull and refresh state
        // callbacks.
        addPtrUIHandler(headerView);


        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull while a page is loading is ended at once, so a refresh and a load-more
                // never run together.
                if (loadMoreStatus != LoadMoreStatus.LOADING) {
                    startRefresh();
                } else {
                    refreshComplete();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // canRefresh lets callers switch pulling off. The default check allows a pull only
                // when the content cannot scroll further up.
                return canRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
        // Once all pages are loaded, or while a page is loading, load-more triggers are ignored.
        // The listener gets pageNum + 1, but pageNum itself is not advanced here.
        if (loadMoreStatus == LoadMoreStatus.LOADED_ALL || loadMoreStatus == LoadMoreStatus.LOADING) {
            return;
        }

        if (null != loadListener) {
            loadListener.onLoadMore(pageNum + 1);
        }
    }

    /**
     * 开始刷新
     */
    protected void startRefresh() {
        // Any earlier timeout is removed first, so only one stays pending, measured from the
        // latest start.
        refreshHandler.removeMessages(1001);
        refreshHandler.sendEmptyMessageDelayed(1001, refreshDelayMs);
        if (null != loadListener) {
            loadListener.onRefresh();
        }
    }

    /**
     * 刷新超时处理
     */
    public void onRefreshTimeout(){
        // Runs refreshDelayMs after the latest startRefresh and ends the refresh whether or not
        // the listener already has.
        refreshComplete();
    }

    public VideoLoadingHeaderView getHeader() {
        return headerView;
    }

    /**
     * 5 s refresh timeout; no setter changes it.
     */
    private int refreshDelayMs = 5000;


    public int getPageNum() {
        return pageNum;
    }

    private boolean canRefresh = true;

    public void setCanRefresh(boolean s){
        canRefresh = s;
    }

    /**
     * loadMore and the pull handler both read this status, so it reflects only what callers set
     * here.
     */
    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }


    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
