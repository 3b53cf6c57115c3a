/*
 * Shows the fan-group anchor ranking as a full-screen dialog with a list that can be pulled to
 * refresh and loads further pages as it scrolls. A refresh sets pageIndex to 0 and a load more
 * raises it, and both go through loadRanks, which asks the activity-scoped FansViewModel for that
 * page of the host room. Results and failures come back through the two LiveData observers set up
 * in initView. These append rows, clear the list on page 0, turn load more on or off from the
 * server's more flag, and pick between the header tips, the bottom tips link and the empty layout.
 * Each observer sets its LiveData back to null after handling a value.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupAnchorRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

public class FansGroupTaskAnchorRankFragment extends BaseDialogFragment implements OnRefreshListener, OnLoadMoreListener {

    private SnapPlayRecyclerView mRecyclerView;
    private FanGroupAnchorRankAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private RoomBean mRoomBean;
    private FansViewModel mViewModel;
    private View outsideView;
    private FrameLayout mEmptyLayout;
    private TextView mTipsText;
    private TextView mTitleTipsText;
    private ImageView mCloseButton;
    private View headerView;
    private TextView headerTipsText;

    /**
     * Zero-based page that the next request asks for. The value 0 means a fresh list, so the data
     * observer clears the adapter before appending.
     */
    private int pageIndex = 0;

    private void loadRanks() {
        if (mRoomBean == null) {
            return;
        }

        // Load more stays off while a request is in flight. It is turned back on by a response
        // whose data.more is true, or by a failed load more, which keeps pageIndex from being
        // bumped twice for one page.
        mRecyclerView.setLoadMoreEnabled(false);
        mViewModel.loadFanAnchorRank(mRoomBean.anchorId, mRoomBean.id, pageIndex);
    }

    private void initView(View view) {
        // The host room is read once each time the view is created. If it is null, every refresh
        // and load more returns without sending a request.
        mRoomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();

        // The ViewModel is scoped to the activity, so it and its LiveData outlive this dialog.
        // That is why both observers set the value back to null after use.
        mViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        mAdapter = new FanGroupAnchorRankAdapter(getActivity());

        outsideView = view.findViewById(R.id.v_outside);
        mRecyclerView = view.findViewById(R.id.fragment_anchor_rank_recyclerView);
        mEmptyLayout = view.findViewById(R.id.fragment_anchor_rank_empty_layout);
        mCloseButton = view.findViewById(R.id.fragment_anchor_rank_close_button);
        mTitleTipsText = view.findViewById(R.id.fragment_anchor_rank_title_text);
        mTipsText = view.findViewById(R.id.fragment_anchor_rank_tips_text);
        // Underlines the tips link. ANTI_ALIAS is passed too because setFlags replaces the whole
        // flag set of the paint.
        mTipsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracks the click with from=1, then opens the fan level description page, under
                // the fans-group tips base URL, in the in-app browser.
                HashMap<String, String> params = new HashMap<>();
                params.put("from", "1");
                DataTrackerManager.getInstance().track("liveroom/fanclubdescription/click", params);
                WebBrowserActivity.startWebBrowser(getContext(), Constant.FANS_GROUP_TIPS_URL + "multi/fans-level-description.html", "");
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRecycleViewAdapter(mAdapter);
        // headerView is inflated in onCreateView before initView runs, so it is non-null here. It
        // starts GONE, and the data observer decides when to show it.
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Taps on the area around the panel close the dialog, just like the close button.
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        mViewModel.fanAnchorRankData.observe(this, new Observer<FanGroupAnchorRankRsp>() {
            @Override
            public void onChanged(FanGroupAnchorRankRsp fanGroupAnchorRankRsp) {
                // A null value is the reset written at the end of this callback, and it is
                // ignored.
                if (fanGroupAnchorRankRsp != null) {
                    mRecyclerView.setRefreshing(false);
                    if (fanGroupAnchorRankRsp.data != null) {
                        // On page 0 the old rows are dropped before the new page is appended, so a
                        // refresh replaces the list instead of growing it.
                        if (pageIndex == 0) {
                            headerView.setVisibility(View.GONE);
                            mAdapter.clearData();
                        }
                        // More pages remain, so the header stays hidden and the tips wait for the
                        // end of the full list.
                        if (fanGroupAnchorRankRsp.data.more) {
                            mRecyclerView.setLoadMoreEnabled(true);
                            headerView.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setLoadMoreEnabled(false);
                            if (fanGroupAnchorRankRsp.data.ranks != null && fanGroupAnchorRankRsp.data.ranks.size() > 0) {
                                // Show the header tips only when the list is taller than the recycler view
                                if ((mAdapter.getItemCount() + fanGroupAnchorRankRsp.data.ranks.size()) * ResourceUtils.getDimensionPixelSize2(R.dimen.dp80) > mRecyclerView.getHeight()) {
                                    // Example: 3 rows already shown plus 4 new ones make 7 rows of
                                    // 80dp. If 7 times 80dp in pixels exceeds the recycler's
                                    // height, the list overflows, so the header carries the tips
                                    // and the bottom link is hidden.
                                    headerView.setVisibility(View.VISIBLE);
                                    mTipsText.setVisibility(View.GONE);
                                } else {
                                    mTipsText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                headerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Rows are appended only after the visibility choices above, which is why the
                    // size check adds ranks.size() to the count from before this page.
                    if (fanGroupAnchorRankRsp.data != null && fanGroupAnchorRankRsp.data.ranks != null && !fanGroupAnchorRankRsp.data.ranks.isEmpty()) {
                        mEmptyLayout.setVisibility(View.GONE);
                        mAdapter.appendData(fanGroupAnchorRankRsp.data.ranks);
                    } else if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mTipsText.setVisibility(View.VISIBLE);
                    }
                    // Consumes the value, so a dialog reopened on the same activity-scoped
                    // LiveData does not append this page again.
                    mViewModel.fanAnchorRankData.setValue(null);
                }
            }
        });

        mViewModel.fanAnchorRankErrorData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // A failure stops the refresh spinner. A failed load more steps the page back so
                // it can be retried; the empty layout and tips link show only for an empty list.
                if (throwable != null) {
                    mRecyclerView.setRefreshing(false);
                    // Example: load more raised pageIndex from 1 to 2 and the request failed. It
                    // drops back to 1, so the next load more asks for page 2 again. A failed page
                    // 0 stays at 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                        mRecyclerView.setLoadMoreEnabled(true);
                    }
                    if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mTipsText.setVisibility(View.VISIBLE);
                    }
                    // Clears the error so a reopened dialog does not replay it; null is ignored.
                    mViewModel.fanAnchorRankErrorData.setValue(null);
                }
            }
        });

        // Shows the refresh spinner while the first page is pending. Either observer turns it off.
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Required by the listener interface. No action is taken.
     */
    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on a configuration change such as rotation, when canShowDialog reports
        // true for the activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the dialog window the LandInputDialog style from the payment library.
        setStyle(STYLE_NORMAL, com.dallevex.nimo.libpayment.R.style.LandInputDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent. onStart sizes the dialog window instead.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_anchor_rank, null, false);
        // The header has to exist before initView runs, because initView hands it to the recycler
        // view.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fans_group_fans_list_more_header, null, false);
        headerView.setVisibility(View.GONE);
        headerTipsText = headerView.findViewById(R.id.fragment_anchor_rank_tips_header_text);
        headerTipsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Same tracking and description page as the bottom tips link in initView.
        headerTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("from", "1");
                DataTrackerManager.getInstance().track("liveroom/fanclubdescription/click", params);
                WebBrowserActivity.startWebBrowser(getContext(), Constant.FANS_GROUP_TIPS_URL + "multi/fans-level-description.html", "");
            }
        });
        initView(root);
        return root;
    }

    @Override
    public void onRefresh() {
        // Back to page 0, so the next response clears the adapter before its rows are appended.
        pageIndex = 0;
        loadRanks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window there is nothing to size.
        if (getDialog() == null || getDialog().getWindow() == null)
        {
            return;
        }
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        {
            if (wmlp == null)
            {
                return;
            }
            // -1 is MATCH_PARENT, so the window fills the screen in both directions once
            // setAttributes applies the change.
            wmlp.width = -1;
            wmlp.height = -1;
            getDialog().getWindow().setAttributes(wmlp);
        }
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page. loadRanks disables load more until a response arrives, and a
        // failure steps this back.
        pageIndex++;
        loadRanks();
    }

    /**
     * Required by the listener interface. No action is taken.
     */
    @Override
    public void onScrollLoad(int lastBindPosition, int lastVisiblePosition, boolean always) {

    }
}
