/*
 * Shows a paged list of quiz records inside a fragment and takes its data from a QuizViewModel
 * scoped to the host activity. initViewsAndEvents wires the recycler's refresh and load-more
 * callbacks to requestPage, which asks the view model for 20 records from an offset. Results and
 * errors come back through two LiveData observers: pages go to showPage, an empty first page to
 * showNoData, and errors to showError with a retry action. lastOffset holds the offset of the last
 * page shown; it decides which responses are accepted and where the next load-more starts.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.livingroom.view.adapter.QuizRecordAdapter;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.QuizViewModel;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.network.NetworkManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

/**
 * @Description 答题记录
 */

public class QuizRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    public static final String TAG = "QuizRecordFragment";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llt_title)
    LinearLayout lltTitle;
    @BindView(R.id.rcl_record)
    SnapPlayRecyclerView rclRecord;
    @BindView(R.id.flt_container)
    FrameLayout fltContainer;
    @BindView(R.id.llt_root)
    LinearLayout lltRoot;
    /**
     * Built in initViewsAndEvents with the orientation flag, so it is null until then; showPage
     * checks for that.
     */
    QuizRecordAdapter adapter;
    private Unbinder unbinder;
    private QuizViewModel viewModel;
    /**
     * Notified after the back button has removed this fragment; it may stay null.
     */
    IDisPlayListener displayListener;
    boolean isLandscape;
    /**
     * Starts at -1 so that no page is on screen yet; showPage sets it after each page it applies.
     */
    private int lastOffset = -1;
    /**
     * Taken from the recycler's footer in onCreateView; setLoadMoreStatus does nothing while it is
     * null.
     */
    private CommonLoaderMoreView loadMoreView;

    /**
     * The flag travels in the arguments bundle under "isLand", so it survives re-creation, and
     * onCreate reads it back.
     */
    public static QuizRecordFragment newInstance(boolean isLandscape) {
        QuizRecordFragment Fragment = new QuizRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", isLandscape);
        Fragment.setArguments(bundle);
        return Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            isLandscape = data.getBoolean("isLand");
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return fltContainer;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_quiz_record;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new QuizRecordAdapter(isLandscape);
        // Vertical, not reversed, so offset 0 is the top of the list.
        rclRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rclRecord.setRecycleViewAdapter(adapter);
        rclRecord.setOnLoadMoreListener(this);
        rclRecord.setOnRefreshListener(this);
        // Observers are registered and the first page requested only when
        // CommonViewUtil.isValidActivity returns true for the host activity.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            // Scoped to the activity rather than this fragment, so the view model and its LiveData
            // are shared with anything else in the activity that asks for QuizViewModel.
            viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            viewModel.getRecordLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object t) {
                    handlePage((QuizRecordBean.DataBean) t);
                }

                public void handlePage(@Nullable QuizRecordBean.DataBean response) {
                    if (rclRecord != null) {
                        // Any response, even null, stops both the pull-to-refresh spinner and the
                        // load-more footer.
                        rclRecord.setRefreshing(false);
                        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                    }
                    if (response == null) {
                        return;
                    }
                    int offset = response.getPageInfo().getOffset();
                    // A first page is always taken, and a later page only if its offset is past
                    // the last one shown. For example, with lastOffset 20, a late response for
                    // offset 20 is ignored while one for 40 is applied.
                    if (offset == 0 || (offset > 0 && offset > lastOffset)) {
                        if (response.getPageList() != null && !response.getPageList().isEmpty()) {
                            showPage(offset, response.getPageList());
                        } else if (offset == 0) {
                            //空列表
                            showNoData(ResourceUtils.getString(R.string.sportbet_record_none));
                        }
                    }
                }
            });
            viewModel.getErrorLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object t) {
                    handleError((Throwable) t);
                }

                // A null error is ignored and the current screen stays as it is.
                public void handleError(@Nullable Throwable error) {
                    if (error != null && !"".equals(error.getMessage())) {
                        showError(error.getMessage());
                    }
                }
            });
            // The first page is asked for right after both observers are registered, so its result
            // has somewhere to go.
            requestPage(0);
        }
    }

    private void showPage(int offset, List<QuizRecordBean.DataBean.PageListBean> pageList) {
        if (adapter != null) {
            hideEmpty();
            hideException();
            rclRecord.setVisibility(View.VISIBLE);
            // The adapter gets the offset along with the rows, so it can handle a first page and
            // an appended page differently.
            adapter.loadPages(offset, pageList);
            lastOffset = offset;
        }
    }

    @Override
    public void showError(String msg) {
        rclRecord.setVisibility(View.GONE);

        // The retry only fires while the network is available and always reloads from offset 0.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                    requestPage(0);
                }
            }
        });
    }

    @Override
    public void showNoData(String tips) {
        rclRecord.setVisibility(View.GONE);
        super.showNoData(tips);
    }

    private void requestPage(int offset) {
        // Skipped if the host activity was not valid in initViewsAndEvents, which leaves viewModel
        // null, or if the views are unbound.
        if (viewModel != null && rclRecord != null) {
            // Offset 0 shows the pull-to-refresh spinner; any other offset shows the footer's
            // loading state.
            if (offset == 0) {
                rclRecord.setRefreshing(true);
            } else {
                setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            }
            // The page size of 20 must match the step used in onLoadMore.
            viewModel.loadQuizRecords(offset, 20);
        }
    }

    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        if (loadMoreView != null) {
            loadMoreView.setStatus(status);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getContentViewLayoutID; the @BindView fields are
        // only set after the bind that follows.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        // In landscape, a dark root background replaces the section backgrounds and the title
        // turns white.
        if(isLandscape) {
            lltRoot.setBackgroundColor(getResources().getColor(R.color.color_e6000000));
            lltTitle.setBackgroundResource(0);
            rclRecord.setBackgroundResource(0);
            fltContainer.setBackgroundResource(0);
            tvTitle.setTextColor(getResources().getColor(R.color.color_ffffffff));
        }
        loadMoreView = (CommonLoaderMoreView) rclRecord.getLoadMoreFooterView();
        return v;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Removes this fragment through the manager that holds it, allowing state loss so that a
        // tap after onSaveInstanceState does not throw.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(QuizRecordFragment.this);
        fragmentTransaction.commitAllowingStateLoss();
        if (displayListener != null) {
            displayListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onFirstPositionTop(int offset) {

    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean isDown) {

    }

    @Override
    protected void onNetworkConnected(int currentNetWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onLoadMore() {
        // Next page after the last one shown: with lastOffset 20 this asks for offset 40.
        requestPage(lastOffset + 20);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from offset 0, which handlePage accepts whatever
        // lastOffset holds.
        requestPage(0);
    }

    public void setDisPlayListener(IDisPlayListener displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public interface IDisPlayListener {
        void onDismiss();
    }
}
