/*
 * Shows one currency type's quiz records in a list with pull-to-refresh and paging in steps of 20.
 * initViews sets up the adapter and listeners, takes an activity-scoped QuizViewModel, observes
 * this currencyType's record stream and the view model's error stream, then requests offset 0.
 * Each reply ends the refresh and load-more indicators. A page is shown only when its offset is 0
 * or beyond lastOffset, and an empty first page shows a toast instead. Errors hide the list and
 * offer a retry that reloads from offset 0 when the network is available.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizRecordAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

import java.util.List;

/**
 *
 * 按货币类型分页展示的竞猜记录列表
 *
 */
public class QuizRecordListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcl_record)
    SnapPlayRecyclerView rclRecord;
    @BindView(R.id.flt_container)
    FrameLayout fltContainer;
    private Unbinder unbinder;
    QuizRecordAdapter adapter;
    private QuizViewModel viewModel;
    private CommonLoaderMoreView loadMoreView;
    boolean isLand;
    private int currencyType;

    /**
     * lastOffset is the offset of the last page shown, and -1 means no page yet. After the page at
     * 40 is shown, a load-more asks for offset 60.
     */
    private int lastOffset = -1;

    public static QuizRecordListFragment newInstance(boolean isLand, int currencyType) {
        QuizRecordListFragment quizRecordListFragment = new QuizRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", isLand);
        bundle.putInt("currencyType", currencyType);
        quizRecordListFragment.setArguments(bundle);
        return quizRecordListFragment;
    }
    /**
     * This no-argument hook is left empty; all requests go through loadData(int).
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    public void showErrorState(String message) {
        rclRecord.setVisibility(View.GONE);
        // The retry action does nothing while the network is unavailable, and otherwise starts
        // again from the first page.
        toggleLoadingWithAction(true, message, view -> {
            if (NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
                loadData(0);
            }
        });
    }

    @Override
    public void showToast(String message) {
        // The list is hidden whenever a message is shown, and showRecords makes it visible again.
        rclRecord.setVisibility(View.GONE);
        super.showToast(message);
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.quiz_record_list_fragment;
    }

    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        if (loadMoreView != null) {
            loadMoreView.setStatus(status);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return fltContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        adapter = new QuizRecordAdapter(isLand);
        rclRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rclRecord.setRecycleViewAdapter(adapter);
        rclRecord.setOnLoadMoreListener(this);
        rclRecord.setOnRefreshListener(this);
        // If the activity is invalid this returns before the view model is set. The initial load
        // is then skipped, and later refresh or load-more calls stop at loadData's null check.
        if(CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // The view model is scoped to the activity, so it outlives this fragment. Observing the
        // LiveData for this currencyType keeps each tab's pages apart.
        viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
        viewModel.getRecordListLiveData(currencyType).observe(this, record -> {
            if (rclRecord != null) {
                // Any reply, even a null one, stops the refresh spinner and hides the load-more
                // footer.
                rclRecord.setRefreshing(false);
                setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
            }
            if (record != null) {
                int offset = record.getPageInfo().getOffset();
                // 若是第一页，或者请求的页在列表已显示的页之后
                if (offset == 0 || (offset > 0 &&  offset > lastOffset)) {
                    // An empty later page changes nothing and leaves lastOffset as it was. For
                    // example, with lastOffset 20 and an empty page at 40, the next load-more asks
                    // for 40 again.
                    if (record.getPageList() != null && !record.getPageList().isEmpty()) {
                        showRecords(offset, record.getPageList());
                    } else if (offset == 0) { // 空列表
                        showToast(ResourceUtils.getString2(R.string.sportbet_record_none));
                    }
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, e -> {
            // Errors with an empty message are ignored, so the list stays as it is.
            if (e != null && !"".equals(e.getMessage())) {
                showErrorState(e.getMessage());
            }
        });
        loadData(0);
    }

    /**
     * Nothing is sent until both the view model and the list exist. Offset 0 shows the
     * pull-to-refresh spinner, and any other offset shows the footer loader.
     */
    private void loadData(int offset) {
        if (viewModel == null || rclRecord == null) {
            return;
        }

        if (offset == 0) {
            rclRecord.setRefreshing(true);
        } else {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }

        // The page size of 20 must match the step in onLoadMore, or pages would overlap or be
        // skipped.
        viewModel.queryRecords(currencyType, offset, 20);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
            currencyType = bundle.getInt("currencyType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (isLand) {
            rclRecord.setBackgroundResource(0);
            fltContainer.setBackgroundResource(0);

        }

        // The footer is read after binding. setLoadMoreStatus checks it for null, since status
        // updates may arrive when no footer is set.
        loadMoreView = (CommonLoaderMoreView) rclRecord.getLoadMoreFooterView();
        return view;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh() {
        loadData(0);
    }

    @Override
    public void onLoadMore() {
        // The next page starts one page after the last one shown; with lastOffset 0 the request is
        // for offset 20.
        loadData(lastOffset + 20);
    }

    @Override
    public void onScrollLoad(int currentPosition, int totalCount, boolean isFullScreen) {

    }

    private void showRecords(int offset, List list) {
        if (adapter == null) {
            return;
        }
        // A page arriving clears any toast or loading overlay and shows the list again before the
        // data changes.
        hideToast();
        hideLoading();
        rclRecord.setVisibility(View.VISIBLE);
        adapter.updateData(offset, list);
        // lastOffset moves only after the adapter has taken the page, so the stale-page check in
        // the observer compares against what is on screen.
        lastOffset = offset;
    }

}
