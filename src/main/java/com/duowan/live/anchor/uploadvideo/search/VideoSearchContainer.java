/*
 * Abstract base view for searching editor materials. It inflates the search layout and wires up
 * the input, the cancel button and a load-more wrapper around the subclass adapter. Pressing Enter
 * hands the keyword to the presenter, which later calls back through IVideoSearchView to switch
 * between the loading, no-data and result states and to deliver items. Subclasses supply the data
 * type, the adapter, the layout manager and the item listeners. Every view field is set in init,
 * so the other methods rely on it having run.
 */
package com.duowan.live.anchor.uploadvideo.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.anchor.uploadvideo.widget.loadmore.LoadMoreAdapter;
import com.duowan.live.anchor.uploadvideo.widget.loadmore.LoadMoreWrapper;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.videoedit.core.R;

public abstract class VideoSearchContainer<T extends RecyclerView.Adapter, D> extends BaseViewContainer<VideoSearchPresenter<D>> implements View.OnClickListener, TextWatcher, IVideoSearchView<D> {
    private EditText searchEditText;
    private TextView cancelButton;
    private TextView resultTextView;
    private View emptyView,loadingView,noDataView;

    protected RecyclerView recyclerView;
    protected LoadMoreWrapper loadMoreWrapper;
    /**
     * Created by the subclass through getAdapter in init, then wrapped by loadMoreWrapper before
     * it is attached to the list.
     */
    protected T adapter;

    public VideoSearchContainer(Context context) {
        super(context);
    }

    public VideoSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Switches to the loading state first. If the key is not blank after trimming, it starts a
     * search with isCleanData true, so the presenter resets its page. Otherwise it shows the
     * no-data state. For example, a key of three spaces passes the Enter check in init but ends
     * here in state 2.
     */
    private void performSearch(String key){
        setViewState(1);
        String keyword = key;
        if (!TextUtils.isEmpty(keyword.trim())) {
            mBasePresenter.search(true,
                    getDataType(), isOnlyTravel(),
                    keyword, getActivityId());
        } else {
            setViewState(2);
        }
    }



    /**
     * Passed to the presenter as the live room id for the custom video request; it is 0 unless a
     * subclass overrides it.
     */
    protected long getActivityId() {
        return 0;
    }

    protected abstract int getDataType();

    protected abstract T getAdapter();

    /**
     * When true, the presenter drops video results (type 1) that have no travel URL.
     */
    protected boolean isOnlyTravel() {
        return false;
    }

    /**
     * 子类配置列表 RecyclerView
     */
    protected abstract void setupLayoutManager();

    /**
     * Makes the input focusable, including in touch mode, before asking for focus, because
     * requestFocus needs a focusable view.
     */
    public void focusSearchInput() {
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        // enable is the inverse of the wrapper's load-end flag: true clears load-end so more pages
        // can be requested, and false marks the list as finished.
        if (enable) {
            loadMoreWrapper.setLoadEnd(false);
        } else {
            loadMoreWrapper.setLoadEnd(true);
        }
    }

    /**
     * Called by the presenter after a failed request. If items are already present it keeps and
     * redraws them; otherwise it shows no-data.
     */
    public void refreshState() {
        if (adapter.getItemCount() > 0) {
            setViewState(0);
            adapter.notifyDataSetChanged();
        } else {
            setViewState(2);
        }
    }

    // 0: 显示结果, 1: 加载中, 2: 无数据
    public void setViewState(int state){
        // States 1 and 2 both show the empty container and hide the results, and differ only in
        // whether the loading view or the no-data view is shown inside it. Any other value changes
        // nothing.
        if(state == 1){
            loadingView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            setResultVisible(false);
        }else if(state == 2){
            emptyView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
            setResultVisible(false);
        }else if(state == 0){
            emptyView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            noDataView.setVisibility(GONE);
            setResultVisible(true);
        }
    }

    /**
     * Toggles the result label and the list together; no other view is touched.
     */
    public void setResultVisible(boolean visibility) {
        resultTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Cancel hides the keyboard and clears the typed text before telling the listener to
        // close; the adapter's items are left in place.
        if (v.getId() == R.id.ve_search_cancel) {
            UIUtils.hideKeyboard(v);
            searchEditText.setText("");
            if(searchListener != null){
                searchListener.onClose();
            }
        }
    }

    public void setEtHint(int res){
        searchEditText.setHint(res);
    }

    protected abstract void setItemClickListener();


    @Override
    public VideoSearchPresenter createPresenter() {
        // Hands this container to the presenter, which keeps it only through a weak reference.
        return new VideoSearchPresenter(this);
    }

    @Override
    protected void init() {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) return;
        LayoutInflater.from(getContext()).inflate(R.layout.ve_search_view, this, true);
        searchEditText = findViewById(R.id.ve_et_search);
        cancelButton = findViewById(R.id.ve_search_cancel);
        resultTextView = findViewById(R.id.ve_result_tv);
        loadingView = findViewById(R.id.ve_search_loading);
        noDataView = findViewById(R.id.ve_search_nodata);
        cancelButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.ve_search_rv);
        emptyView = findViewById(R.id.ve_empty_fl);
        // Order matters here. The layout manager is set before the adapter exists. The adapter
        // must be created before setItemClickListener, because subclasses register their listeners
        // on it. The wrapper must wrap that adapter before it is put into the list.
        setupLayoutManager();

        adapter = getAdapter();
        setItemClickListener();
        // Load-more starts disabled, is not shown on the first load, and tapping its footer
        // retries.
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
                .setLoadMoreEnabled(false)
                .setShowLoadMoreOnFirstLoad(false)
                .setClickRetryEnabled(true);
        loadMoreWrapper.into(recyclerView);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                // Only when the wrapper reports loading as enabled does it repeat the search with
                // the current text. It passes true as the first argument, so the presenter resets
                // its page and the view replaces its results.
                if (enabled.isEnabled()) {
                    mBasePresenter.search(true,
                            getDataType(), isOnlyTravel(),
                            searchEditText.getText().toString(), getActivityId());
                }
            }
        });
        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press searches once.
                // Returning false lets the text field still handle the key itself.
                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(searchEditText.getText())) {
                        performSearch(searchEditText.getText().toString());
                        UIUtils.hideKeyboard(view);
                    }
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(this);
    }


    private IVideoSearchListener searchListener;

    public void setListener(IVideoSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Gives the list and the empty container the same height, so switching between states keeps
     * the same size.
     */
    public void setRvHeight(int height){
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams paramsEmpty = emptyView.getLayoutParams();
        paramsEmpty.height = height;
        emptyView.setLayoutParams(paramsEmpty);
    }
}
