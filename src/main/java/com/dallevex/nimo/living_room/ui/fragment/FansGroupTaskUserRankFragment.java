/*
 * Shows a full-screen dialog with a paged fan group task rank list for the current host room's
 * anchor, fed by the activity-scoped FansViewModel. Refresh and load-more callbacks from the list
 * set pageIndex and call loadRanks, which turns load-more off and asks the view model for that
 * page. Replies and errors arrive through two LiveData observers that fill the adapter, toggle the
 * empty view and stop the refresh indicator. pageIndex is the state shared between the request
 * side and the observers, so a reply is applied to whichever page was last requested.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupTaskUserRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class FansGroupTaskUserRankFragment extends BaseDialogFragment implements OnRefreshListener, OnLoadMoreListener {

    private SnapPlayRecyclerView recyclerView;
    private FrameLayout emptyLayout;
    private ImageView closeButton;
    private TextView titleView;
    private View headerView;

    private RoomBean roomBean;
    private FanGroupTaskUserRankAdapter adapter;
    /**
     * Zero-based page last requested. 0 means the next reply replaces the list, and the value goes
     * back by one when a later page fails.
     */
    private int pageIndex = 0;
    private FansViewModel viewModel;

    @Override
    public void onPositionChanged(int offset) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Closes the dialog on a configuration change when the base class's canShowDialog check
        // passes for the host activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fan_group_tasks_user_rank, null, false);

        // initView needs the inflated tree and also registers both observers, so replies only
        // reach this fragment once the view exists.
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Host room comes from the living room manager; loadRanks reads its anchor id, so it must
        // be set before any request.
        roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        // Scoped to the activity, so this view model and its LiveData outlive the dialog and are
        // shared with any other fragment that requests it from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

        adapter = new FanGroupTaskUserRankAdapter(getActivity());

        headerView = view.findViewById(R.id.fan_members_top);
        recyclerView = view.findViewById(R.id.recycle_live_room_user_rank_list);
        emptyLayout = view.findViewById(R.id.empty_layout);
        closeButton = view.findViewById(R.id.close_button);
        titleView = view.findViewById(R.id.fan_members_history_title);
        titleView.setText(R.string.fanclub_2827);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setRecycleViewAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Header height is screen height divided by 1.8, so 1920 px gives 1066 px. Tapping the
        // header closes the dialog, like the close button.
        headerView.getLayoutParams().height = (int) (DensityUtil.getScreenHeight(CommonApplication.getContext()) / 1.8f);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        viewModel.fanUserRankData.observe(this, new Observer<FanGroupUserRankRsp>() {
            @Override
            public void onChanged(FanGroupUserRankRsp rsp) {
                // Null marks a reply that was already consumed, including the reset done at the
                // end of this callback.
                if (rsp == null) {
                    return;
                }

                recyclerView.setRefreshing(false);

                if (rsp.data != null) {
                    // Page 0 comes from a refresh, so old rows are dropped before the new ones are
                    // appended.
                    if (pageIndex == 0) {
                        adapter.clearItems();
                    }
                    // loadRanks turns load-more off before each request, so it comes back on only
                    // when the server reports more data or a load more fails. This prevents a
                    // second page request while one is pending.
                    recyclerView.setLoadMoreEnabled(rsp.data.more);
                }

                // The empty view appears only when the adapter holds nothing, so an empty later
                // page keeps the rows already shown. When data is null, load-more stays off and
                // pageIndex is not stepped back.
                if (rsp.data == null || rsp.data.ranks == null || rsp.data.ranks.isEmpty()) {
                    if (adapter.isDataEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.appendItems(rsp.data.ranks);
                    emptyLayout.setVisibility(View.GONE);
                }

                // Clears the consumed reply so it is applied once; the null check at the top skips
                // this reset.
                viewModel.fanUserRankData.setValue(null);
            }
        });

        viewModel.fanUserRankErrorData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable == null) {
                    return;
                }

                recyclerView.setRefreshing(false);
                // A failed load more steps the page back and turns load more on again to retry.
                if (pageIndex > 0) {
                    pageIndex--;
                    recyclerView.setLoadMoreEnabled(true);
                }
                if (adapter.isDataEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                // Resetting to null stops this error being replayed to a later observer of the
                // activity-scoped LiveData; null is ignored above.
                viewModel.fanUserRankErrorData.setValue(null);
            }
        });

        // The list starts in its refreshing state, and each reply or error turns the indicator
        // off.
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to fill the screen in both directions once the dialog
        // exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = this.getDialog().getWindow().getAttributes();

            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                this.getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        pageIndex = 0;
        loadRanks();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, and the error observer undoes this step if the page fails.
        // For example, if page 2 fails, pageIndex returns to 1 and the next load-more asks for
        // page 2 again.
        pageIndex++;
        loadRanks();
    }

    private void loadRanks() {
        recyclerView.setLoadMoreEnabled(false);
        viewModel.loadFanUserRank(roomBean.getAnchorId(), pageIndex);
    }

    @Override
    public void onScrollLoad(int firstVisibleItem, int lastVisibleItem, boolean isScrollStop) {

    }
}
