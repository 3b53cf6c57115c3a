/*
 * Shows a ranking list in a recycler view and reloads it when the view is created, when the retry
 * control is used, and whenever a TransDownRankChangeRsp message arrives through HandlerMessage.
 * The fragment registers itself as an IDistribute handler in onCreateView and unregisters in
 * onDestroy. loadRankList throttles requests, moves DataStatusManager through its states, fetches
 * ranks from OpenLiveApi using Properties.timestamp, and on success gives the list to the adapter
 * and shows or hides the empty view. The subscription is passed to addDisposable.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveRankingAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankListResponse;
import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

public class GameRoomRankFragment extends BaseFragment implements IDistribute {

    public static final int RANK_TYPE = 1;
    private View rootView;
    private SnapPlayRecyclerView recyclerView;
    private OpenLiveRankingAdapter adapter;
    private DataStatusManager.IDataStatusChangeListener statusListener;
    private DataStatusManager dataStatusManager;
    private LinearLayout emptyView;
    /**
     * Starting at 0 makes the first elapsed time so large that the first load always passes the
     * throttle.
     */
    private long lastRequestTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HandlerMessage.register(TransDownRankChangeRsp.class, this);
        rootView = inflater.inflate(R.layout.br_game_rank_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.open_live_ranking_recycler);
        emptyView = rootView.findViewById(R.id.open_live_ranking_empty);
        // The empty view stays visible until a response with at least one rank hides it.
        emptyView.setVisibility(View.VISIBLE);
        adapter = new OpenLiveRankingAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRecycleViewAdapter(adapter);

        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View view) {
                // Retries go through the same one-second throttle as every other load.
                loadRankList();
            }
        };
        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.open_live_ranking_data), statusListener);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRankList();
    }

    /**
     * The elapsed time is divided as integers, so 999 ms gives 0 and the call is dropped, while
     * 1000 ms gives 1 and the request goes out.
     */
    private void loadRankList() {
        // Ignore requests made less than a second after the previous one.
        if (((System.currentTimeMillis() - lastRequestTime) / 1000) < 1) {
            return;
        }

        // State 3 is set before the request; a response sets 0 and a failure sets 2.
        dataStatusManager.setState(3);
        // The time is recorded when the request starts, not when it ends, so the throttle measures
        // from the previous start.
        lastRequestTime = System.currentTimeMillis();
        addDisposable(OpenLiveApi.getOpenRankListV22(Properties.timestamp.get().longValue())
                .subscribe(new Consumer<OpenRankListResponse>() {
                    @Override
                    public void accept(OpenRankListResponse openRankListResponse) throws Exception {
                        // The state is reset before the null checks. A response with any missing
                        // level returns early, leaving the adapter and empty view unchanged.
                        dataStatusManager.setState(0);
                        if (openRankListResponse == null) {
                            return;
                        }
                        if (openRankListResponse.getData() == null) {
                            return;
                        }

                        if (openRankListResponse.getData().getResult() == null) {
                            return;
                        }
                        if (openRankListResponse.getData().getResult().getRanks() == null) {
                            return;
                        }
                        // An empty list still reaches setRanks below, so the adapter receives zero
                        // ranks as well as the empty view being shown.
                        if (openRankListResponse.getData().getResult().getRanks().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                        LogUtils.b("huehn openRankListResponse : " + openRankListResponse.getData().getResult().getRanks().size());
                        adapter.setRanks(openRankListResponse.getData().getResult().getRanks());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // lastRequestTime is kept, so a retry less than a second after the failed
                        // request is ignored.
                        dataStatusManager.setState(2);

                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        HandlerMessage.unregister(this);
        super.onDestroy();
    }

    @Override
    public void distribute(long msgId, Object data, Result result) {
        // Only rank-change messages trigger a reload, and a burst of them within one second
        // produces a single request.
        if (data instanceof TransDownRankChangeRsp) {
            loadRankList();
        }
    }

    @Override
    public int getPriority(String className) {
        // Every class name gets the same priority, 0.
        return 0;
    }
}
