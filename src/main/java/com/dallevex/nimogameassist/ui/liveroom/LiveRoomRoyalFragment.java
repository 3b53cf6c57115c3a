/*
 * Shows the live room's audience list page by page, plus a viewer count built from two sources.
 * loadAudienceList fetches pageSize users for the current page from OpenLiveApi; the first load
 * replaces the adapter's users, and each onLoadMore increments page and appends the next page. The
 * total from each response is kept in totalAudience, while WS_RoomAttendeeChange events received
 * through EventBus set totalAudienceText; updateAudienceCount subtracts the first from the second
 * and passes the difference, floored at 0, to the adapter. EventBus registration happens in
 * onViewCreated and is undone in onDestroy. Clicking a user posts a UserNameClickEvent.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.LivingRoomAudienceListAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间观众列表的fragment
 */
public class LiveRoomRoyalFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private View rootView;

    private SnapPlayRecyclerView recyclerView;

    private LivingRoomAudienceListAdapter adapter;

    private CommonLoaderMoreView loadMoreView;

    /**
     * Users requested per page; also the divisor that turns the total audience into the last page
     * index checked after each response.
     */
    private final int pageSize = 20;
    /**
     * Zero-based page index sent with each request; onLoadMore increments it before loading, and
     * the error path steps it back.
     */
    private int page = 0;
    /**
     * Last lTotalAudienceNum from a response, kept so an attendee event can recompute the viewer
     * count without a new request.
     */
    private int totalAudience = 0;

    /**
     * Attendee count from the latest WS_RoomAttendeeChange, stored as text; null until the first
     * event, and updateAudienceCount does nothing while it is empty.
     */
    private String totalAudienceText;
    private int loadedCount = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets setOnlineCount receive attendee events while the fragment is
        // alive.
        EventBusUtil.register(this);
        // The first load uses page 0 and replaces the adapter contents.
        loadAudienceList(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br_rank_royal_layout, container, false);

        adapter = new LivingRoomAudienceListAdapter(new LivingRoomAudienceListAdapter.IUserListClickListener() {
            @Override
            public void onUserClick(RoomListUserInfo roomListUserInfo, int pos) {
                // Sends the clicked user's ids and nickname, with false and 2 as the remaining
                // arguments, to subscribers of that event.
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(
                        roomListUserInfo.getLUserId(), roomListUserInfo.getLUidLocal(), roomListUserInfo.getSNickName()
                        , false, 2));
            }
        });
        recyclerView = rootView.findViewById(R.id.open_live_user_list_recycler);
        // The footer comes from the recycler view; onLoadMore switches it to LOADING and
        // hideLoadMore switches it to GONE when a request ends.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setRecycleViewAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        return rootView;
    }

    /**
     * isLoadMore chooses between appending and replacing; it is final because the anonymous
     * callbacks read it.
     */
    private void loadAudienceList(final boolean isLoadMore) {
        addDisposable(OpenLiveApi.getRoomAudienceList2(Properties.timestamp.get(), pageSize, page)
                .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                    @Override
                    public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) throws Exception {
                        LogUtils.b(getRoomAudienceListRsp);
                        // Hidden before the response is checked, so the footer stops loading even
                        // when the response is null or has no user list.
                        hideLoadMore();
                        if (getRoomAudienceListRsp != null && getRoomAudienceListRsp.getVUserList() != null) {
                            // An empty first page turns load more off; the early return further
                            // down keeps it from being turned back on.
                            if (page == 0 && getRoomAudienceListRsp.getVUserList().size() == 0) {
                                recyclerView.setLoadMoreEnabled(false);
                            }
                            totalAudience = getRoomAudienceListRsp.getLTotalAudienceNum();
                            // The count is recomputed against the latest attendee text each time a
                            // new total arrives.
                            updateAudienceCount(getRoomAudienceListRsp.getLTotalAudienceNum());
                            ArrayList<RoomListUserInfo> users = getRoomAudienceListRsp.getVUserList();
                            if (isLoadMore) {
                                // Empty later pages append nothing, while a replace load sets the
                                // list even when it is empty.
                                if (getRoomAudienceListRsp.getVUserList().size() > 0) {
                                    adapter.appendUsers(users);
                                }
                            } else {
                                adapter.setUsers(users);
                            }

                            LogUtils.b("lumo users page : " + page + "    size : " + getRoomAudienceListRsp.getLTotalAudienceNum() / pageSize);
                            LogUtils.b("lumo OpenLiveRoomUsersListDialog size : " + getRoomAudienceListRsp.getVUserList().size()
                                    + "   total : " + getRoomAudienceListRsp.lTotalAudienceNum);
                            // Load more stays off once page exceeds total / pageSize. With a total
                            // of 45 and pageSize 20, 45 / 20 = 2: after page 2 arrives, 2 > 2 is
                            // false so load more stays on; page 3 is requested next, and its
                            // response gives 3 > 2, which turns load more off.
                            if (page > getRoomAudienceListRsp.getLTotalAudienceNum() / pageSize) {
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                if (page == 0 && getRoomAudienceListRsp.getVUserList().size() == 0) {
                                    return;
                                }
                                // Turns load more back on, since onLoadMore switched it off before
                                // the request.
                                recyclerView.setLoadMoreEnabled(true);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        hideLoadMore();
                        // Load more is turned back on so scrolling can try again. page steps back,
                        // so the next attempt asks for the failed page again.
                        if (isLoadMore && page > 0) {
                            page--;
                        }
                        // Runs for first loads too, so even a failed initial request leaves
                        // scrolling able to trigger another load.
                        recyclerView.setLoadMoreEnabled(true);
                    }
                }));
    }

    private void hideLoadMore() {
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * Viewer count is the attendee text minus the response total: 120 attendees and a total of 45
     * give 75, while 30 and 45 give -15, which is shown as 0. Text that Long.valueOf cannot parse
     * throws, is caught, and leaves the count unchanged.
     */
    private void updateAudienceCount(int total) {
        try {
            if (TextUtils.isEmpty(totalAudienceText)) {
                return;
            }
            long result = Long.valueOf(totalAudienceText) - total;
            if (result >= 0) {
                if (adapter != null) {
                    adapter.setViewerCount(result);
                }
            }else{
                if (adapter != null) {
                    adapter.setViewerCount(0L);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnlineCount(WS_RoomAttendeeChange event) {
        if (TextUtils.isEmpty("" + event.iAttendee)){
            return;
        }
        // Recomputed with the last total from a response; before any response arrives that total
        // is 0, so the full attendee count is shown.
        totalAudienceText = "" + event.iAttendee;
        updateAudienceCount(totalAudience);
    }


    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadStarted(int i) {

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and the error callback steps it back if the load
        // fails.
        page ++;
        LogUtils.b("lumo onLoadMore page: " + page);
        // Kept off while the request is in flight, so scrolling cannot start a second load for the
        // same page.
        recyclerView.setLoadMoreEnabled(false);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadAudienceList(true);
    }

    @Override
    public void onScrollProgress(int firstVisibleItem, int visibleItemCount, boolean loadToEnd) {

    }

    /**
     * No refresh listener is set on the recycler view here, so this is not wired up.
     */
    @Override
    public void onRefresh() {

    }
}
