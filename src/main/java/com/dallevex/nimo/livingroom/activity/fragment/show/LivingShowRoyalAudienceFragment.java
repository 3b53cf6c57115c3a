/*
 * Shows one room's audience as a paged pull-to-refresh list, with a royal-viewer count header and
 * a share button. The room id and starting viewer total come from the fragment arguments. Each
 * load asks the view model for one page, and its observer either replaces the rows (page 0) or
 * appends them, switches the empty state and updates the count of viewers not on the list. Event
 * bus notices keep that count current: online-user notices update the listed total, and type 4
 * stream notices update the room viewer total. View binding and event bus registration start in
 * onCreateView and are undone in onDestroyView.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.LivingShowVipeCount;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.impl.LivingShowTopViewModel;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomAudienceListAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowRoyalAudienceFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.no_visitor_layout)
    protected LinearLayout mEmptyLayout;
    @BindView(R.id.btn_share)
    protected FrameLayout mShareBtn;

    private Unbinder unbinder;
    /**
     * Zero-based index of the page last requested. Refresh resets it to 0 and load-more increments
     * it; a null reply for a later page steps it back.
     */
    private int page = 0;
    private LivingRoomAudienceListAdapter audienceAdapter;
    private TextView vipNumText;
    private LivingShowTopViewModel viewModel;
    /**
     * Latest listed-audience total, taken from a list response or an online-users notice. It is
     * subtracted from roomViewerNum to get the unlisted viewer count.
     */
    private int totalAudienceNum;
    /**
     * Static, so one value is shared by every instance of this fragment. It is seeded from the
     * arguments and overwritten by viewer-change stream notices.
     */
    private static long roomViewerNum;
    private long roomId;
    private CommonLoaderMoreView loadMoreView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so each instance gets its own LivingShowTopViewModel.
        viewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, roomId stays 0 and roomViewerNum keeps whatever value it already
        // held.
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            roomViewerNum = arguments.getLong("living_room_viewer_num");
        }

        // Shows the refresh indicator before any reply arrives; the response handler clears it.
        mAudienceList.setRefreshing(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.living_room_audience_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Pairs with the unregister in onDestroyView, so the subscribers below that touch views
        // only run while the view exists.
        EventBusManager.register(this);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer must be a CommonLoaderMoreView, or this cast throws.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        audienceAdapter = new LivingRoomAudienceListAdapter();
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<RoomListUserInfo>() {
            @Override
            public void onItemClick(View v, RoomListUserInfo bean, int position) {
                // Opens the profile dialog for the tapped row's lUserId.
                showAnchorInfoDialog(bean.lUserId);
            }
        });
    }

    private void initHeaderView() {
        // The header is added only once. Later non-empty replies find a child already present and
        // skip this block, so vipNumText keeps pointing at the first header.
        if(mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            View mPrivilegeView = headerView.findViewById(R.id.ll_royal_entrance);
            // Hides the royal entrance part of the header, leaving only the count text.
            mPrivilegeView.setVisibility(View.GONE);
            mAudienceList.addHeaderView(headerView);
            vipNumText = (TextView) headerView.findViewById(R.id.vip_num_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingShowVipeCount count) {
        LogManager.d("LivingShowRoyalAudienceFragment", "LivingShowRoyalAudienceFragment onVipCountUpdate");
        // vipNumText stays null until a non-empty reply builds the header, so counts that arrive
        // earlier are dropped.
        if (count != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(R.string.vip_audience_onlist_num),
                    NumberConvertUtil.formatNumber(count.getCount())) + ResourceUtils.getString(R.string.vip_audience_onlist));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusManager.unregister(this);
    }

    /**
     * No threadMode is set, so EventBus delivers this on the posting thread, and the adapter is
     * updated on that thread.
     */
    @Subscribe
    public void onAudienceListChange(RoomOnlineUsersChgNotice notice) {
        // Notices for other rooms are ignored.
        if (notice != null && notice.lRoomId == roomId) {
            totalAudienceNum = notice.iUserNum;
            updateAudienceCount(notice.iUserNum, roomViewerNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRoomViewer(LivingRoomStreamNotice notice) {
        // Type 4 notices are read as viewer changes, and their data is cast to
        // WS_RoomViewerChange. isAdded skips notices that arrive while the fragment is detached.
        if (notice != null && isAdded() && notice.getType() == 4) {
            roomViewerNum = ((WS_RoomViewerChange)notice.getData()).getIAttendee();
            updateAudienceCount(totalAudienceNum, roomViewerNum);
        }
    }

    @OnClick(R.id.btn_share)
    protected void onShareBtnClick(View view) {
        // Builds the share payload. The share URL is set only when the room has a first screenshot
        // with a non-empty URL.
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setShowPopup(false);
        data.setShareType(5);
        data.setShareTitle(ShareUtil.getShareTitle());
        data.setShareContent(LivingConstant.ROOM_SHARE_PREFIX + roomId);
        data.setShareStatus(2);
        // Expects the room info's property value to be a RoomBean; the cast throws for any other
        // type.
        List<HomeRoomScreenShotBean> roomScreenshots = ((RoomBean)LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomScreenshots();
        if (roomScreenshots != null && roomScreenshots.size() > 0 && !CommonUtil.isEmpty(roomScreenshots.get(0).getUrl())) {
            data.setShareUrl(roomScreenshots.get(0).getUrl());
        }

        // Posts the share request with code 1013 for a subscriber elsewhere to handle; nothing is
        // shown here.
        EventBusManager.post(new LivingShareEvent(1013, data));
    }

    @Override
    public void onFirstPositionTop(int currentCount) {}

    @Override
    public void onScroll(int firstVisibleId, int swipeDirection, boolean scrollState) {}

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the reply replace the adapter rows instead of appending to
        // them.
        page = 0;
        loadAudienceList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. If the reply is null, the handler decrements it, so the
        // next load-more asks for the same page again.
        page++;
        mAudienceList.setRefreshing(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadAudienceList();
    }

    private void loadAudienceList() {
        // Observes the LiveData returned for this room and page, with this fragment as lifecycle
        // owner, so callbacks stop once the fragment is destroyed.
        viewModel.getShowRoomAudience(roomId, page).observe(this, new Observer() {
            public void onChanged(@Nullable Object o) {
                handleAudienceResponse((GetRoomAudienceListRsp) o);
            }

            public void handleAudienceResponse(@Nullable GetRoomAudienceListRsp rsp) {
                if (rsp != null) {
                    // An empty or missing list on the first page shows the empty state and counts
                    // every room viewer as unlisted: 50 viewers gives 50. An empty later page
                    // falls through to the else branch and appends nothing.
                    if ((rsp.getVUserList() == null || rsp.getVUserList().size() == 0) && page == 0) {
                        showEmptyState(true);
                        totalAudienceNum = 0;
                        updateAudienceCount(0, roomViewerNum);
                        return;
                    } else {
                        initHeaderView();
                        showEmptyState(false);
                        totalAudienceNum = rsp.lTotalAudienceNum;
                        updateAudienceCount(rsp.lTotalAudienceNum, roomViewerNum);
                        if (rsp.getVUserList() != null) {
                            updateAudienceList(rsp.getVUserList());
                            // Load-more stays enabled while page is below the server's max page.
                            // With max page 3, page 2 keeps it on and page 3 turns it off.
                            mAudienceList.setLoadMoreEnabled(page < rsp.getIMaxPage());
                        }
                    }
                } else if (page == 0) {
                    showEmptyState(true);
                    totalAudienceNum = 0;
                    updateAudienceCount(0, roomViewerNum);
                } else {
                    page--;
                }

                // Runs on every path except the early return for an empty first page.
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void updateAudienceList(@NonNull List<RoomListUserInfo> resultList) {
        if (page == 0) {
            audienceAdapter.setItems(resultList);
        } else {
            audienceAdapter.addItems(resultList);
        }
    }

    private void updateAudienceCount(int totalAudienceNum, long roomViewerNum) {
        // The adapter receives the number of viewers not on the audience list: 120 room viewers
        // and 20 listed gives 100. Nothing clamps the result, so it goes negative if the listed
        // total exceeds the viewer total.
        audienceAdapter.setViewerCount(roomViewerNum - totalAudienceNum);
    }

    private void showEmptyState(boolean isVisible) {
        // The empty layout and the list are always shown one at a time, never both.
        mEmptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility( !isVisible ? View.VISIBLE : View.GONE);
    }

    private void showAnchorInfoDialog(long anchorId) {
        // Skips the dialog when the activity is not valid.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        LivingAnchorInfoDetailDialogFragment fragment = LivingAnchorInfoDetailDialogFragment.newInstance(anchorId, "from_show_audience");
        // Shows the dialog through the child fragment manager, tagged with its class name, only
        // when the dialog's own check passes.
        if (fragment.shouldExecuteFragmentActions(getActivity())) {
            fragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }
}
