/*
 * Shows the room's VIP list with an online count, filled from two sources: paged OpenLiveApi
 * requests and VipBarListRsp packets pushed through HandlerMessage. A first load or refresh asks
 * for page 1 and replaces the adapter's items, while load more appends the page held in page,
 * which advances only when a full page arrives. Pushed packets for the current room update the
 * count and, while page is still 1, replace the items as well. Each new total is also dispatched
 * as a ViRoomNum. The adapter is seeded with one empty VipBarItem, and the code treats an item
 * count above 1 as having loaded entries.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.VipBarItem;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.VipLivingRoomAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.RefreshContainer;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * VIP榜的fragment
 */
public class VipRoomRoyalFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IDistribute {

    private View rootView;

    private SnapPlayRecyclerView recyclerView;

    private VipLivingRoomAdapter adapter;

    private CommonLoaderMoreView loadMoreView;

    private final int pageSize = 20;
    /**
     * Next page to request on load more; 1-based, reset to 1 by a replace load and advanced only
     * after a full page arrives.
     */
    private int page = 1;
    /**
     * Latest VIP total, from a response or a pushed packet.
     */
    private int totalCount = 0;

    private RefreshContainer refreshContainer;
    private View emptyView;

    private TextView emptyHintText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadVipList(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered when the view is created and unregistered in onDestroy, so pushed packets can
        // arrive before the first request returns.
        HandlerMessage.register(VipBarListRsp.class, this);
        rootView = inflater.inflate(R.layout.br_game_rank_royal_layout, container, false);
        adapter = new VipLivingRoomAdapter(getContext());
        // Seed item that the item-count checks below count as one, so the empty view logic
        // compares against 1.
        adapter.addItem(new VipBarItem());
        recyclerView = rootView.findViewById(R.id.open_live_user_list_recycler);
        emptyView = rootView.findViewById(R.id.open_live_ranking_empty);
        emptyHintText = rootView.findViewById(R.id.emtry_hint);
        String format = getString(R.string.br_vip_audience_onlist_num);
        // totalCount is still 0 here, so the hint is built with the count 0.
        String vipAudienceOnlistNum = String.format(format, "" + totalCount);
        emptyHintText.setText(vipAudienceOnlistNum + getString(R.string.br_vip_audience_onlist));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setRecycleViewAdapter(adapter);
        return rootView;
    }

    private void loadVipList(boolean isLoading) {

        // isLoading picks the stored page; any other load always asks for page 1.
        addDisposable(OpenLiveApi.getVipBarList2(Properties.timestamp.get(), UserMgr.getInstance().getUdbUserId(), pageSize, isLoading ? page : 1)
        .subscribe(new Consumer<VipBarListRsp>() {
            @Override
            public void accept(VipBarListRsp getRoomAudienceListRsp) throws Exception {
                stopRefreshing();
                KLog.error("VipRoomRoyal", "vipBarListRsp=" + getRoomAudienceListRsp);
                if (getRoomAudienceListRsp != null && getRoomAudienceListRsp.getVVipList() != null) {
                    // && binds tighter than ||, so the empty view is hidden when the response has
                    // items, or when an append meets an adapter already past its seed item. An
                    // empty load-more response with 21 items already shown keeps the view hidden;
                    // an empty refresh shows it.
                    if (isLoading && adapter.getItemCount() > 1 || getRoomAudienceListRsp.getVVipList().size() != 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    Log.e("VipRoom", "getUserListData isLoadMore=" + isLoading);
                    totalCount = getRoomAudienceListRsp.getITotal();
                    adapter.setOnlineCount(totalCount);
                    // Each new total is also broadcast as a ViRoomNum, the same way a pushed
                    // packet is handled.
                    HandlerMessage.getInstance().dispatchInBackground(0L, new ViRoomNum(totalCount));
                    if (isLoading) {
                        adapter.appendItems(getRoomAudienceListRsp.getVVipList());
                    } else {
                        adapter.setItems(getRoomAudienceListRsp.getVVipList());
                        // Reset so paging restarts after the first page.
                        VipRoomRoyalFragment.this.page = 1;
                    }
                    // A full page of 20 means more may follow, so page advances and load more
                    // stays on; anything shorter ends paging. For example, a first load of 20
                    // moves page to 2; if page 2 then returns 7 items, load more is turned off and
                    // page stays 2.
                    if (getRoomAudienceListRsp.getVVipList().size() == pageSize) {
                        VipRoomRoyalFragment.this.page++;
                        recyclerView.setLoadMoreEnabled(true);
                    } else {
                        recyclerView.setLoadMoreEnabled(false);
                    }
                } else {
                    // A missing list keeps any loaded entries visible; the empty view shows only
                    // when nothing beyond the seed item is present.
                    if (adapter.getItemCount() > 1) {
                        return;
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopRefreshing();
                // Errors are handled like a missing list: loaded entries stay, otherwise the empty
                // view shows.
                if (adapter.getItemCount() > 1) {
                    return;
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        }));
    }


    private void stopRefreshing() {
        recyclerView.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        // Removes the packet handler so distribute is no longer called after destruction.
        HandlerMessage.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // page is not changed here; the previous full-page response already advanced it.
        Log.e("VipRoom", "onLoadMore page=" + page);
        LogUtils.b("lumo onLoadMore page: " + page);
        loadVipList(true);
    }

    @Override
    public void onRefresh() {
        Log.e("VipRoom", "onRefresh");
        loadVipList(false);
    }

    @Override
    public void distribute(long p, Object js, Result result) {
        Log.e("VipRoom", "handlerPacket result=" + result);
        if (js instanceof VipBarListRsp) {
            VipBarListRsp rsp = (VipBarListRsp) js;
            // Packets whose lRoomId differs from Properties.timestamp are ignored.
            if (rsp.lRoomId != Properties.timestamp.get().longValue()) {
                return;
            }
            totalCount = rsp.getITotal();
            adapter.setOnlineCount(totalCount);
            Log.e("VipRoom", "handlerPacket audienceNum=" + totalCount);
            Log.e("VipRoom", "handlerPacket page=" + page);
            HandlerMessage.getInstance().dispatchInBackground(0L, new ViRoomNum(totalCount));
            // page becomes 2 as soon as the first load returns a full page, so pushed lists
            // replace the items only while the loaded list is shorter than one page; the count is
            // updated in every case.
            if (page > 1) {
                return;
            }
            List<VipBarItem> vVipList = rsp.getVVipList();
            if (vVipList != null) {
                Log.e("VipRoom", " handlerPacket list=" + vVipList.size());
                adapter.setItems(vVipList);
                // Checked after setItems, so the seed item is no longer guaranteed to be counted
                // here.
                if (adapter.getItemCount() > 1 || vVipList.size() != 0) {
                    emptyView.setVisibility(View.GONE);
                    return;
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getPriority(String name) {
        return 0;
    }

    /**
     * Carries the VIP total to HandlerMessage listeners whenever it changes.
     */
    public static class ViRoomNum {
        public int count;

        public ViRoomNum(int num) {
            count = num;
        }
    }

    @Override
    public void onLoadStarted(int pos) {

    }

    @Override
    public void onScrollProgress(int firstVisibleItem, int visibleItemCount, boolean loadToEnd) {

    }
}
