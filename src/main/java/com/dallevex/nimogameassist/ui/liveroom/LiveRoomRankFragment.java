/*
 * Shows a ranking list for the live room in a RecyclerView, fetched from OpenLiveApi with the
 * value held in Properties.timestamp. onCreateView builds the views, the adapter and a
 * DataStatusManager whose retry click calls loadRankList again. onViewCreated then starts the
 * first load, so the views and status manager must already exist when a request begins. Each
 * request sets the status manager to state 3, and the success or error callback then sets it to 0
 * or 2. The empty view starts visible and is hidden only when a response carries at least one
 * rank.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveRankingAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankListResponse;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.functions.Consumer;

public class LiveRoomRankFragment extends BaseFragment {

    public static final int RANK_TYPE_DEFAULT = 1;

    private View rootView;
    private RecyclerView recyclerView;
    private OpenLiveRankingAdapter adapter;

    private LinearLayout emptyView;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener statusChangeListener;

    /**
     * Time in milliseconds when the last request was sent; 0 means none yet, so the first call
     * passes the throttle because the gap equals the whole current clock value.
     */
    private long lastRequestTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.br_open_rank_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.open_live_ranking_recycler);
        emptyView = rootView.findViewById(R.id.open_live_ranking_empty);
        // Visible from the start, so an empty panel shows until a response with ranks arrives;
        // failed or incomplete responses leave it as it is.
        emptyView.setVisibility(View.VISIBLE);
        adapter = new OpenLiveRankingAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Only the retry click does anything; status changes are ignored.
        statusChangeListener = new DataStatusManager.IDataStatusChangeListener() {

            @Override
            public void onStatusChanged(int newStatus) {
            }

            @Override
            public void onRetryClick(View view) {
                loadRankList();
            }
        };

        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.open_live_ranking_data),
                statusChangeListener);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRankList();
    }

    private void loadRankList() {
        // ignore requests made less than a second after the previous one
        if ((System.currentTimeMillis() - lastRequestTime) / 1000 < 1) {
            return;
        }

        dataStatusManager.setState(3);
        // Stored before subscribing, so a retry within the next second is ignored even if this
        // request fails quickly.
        lastRequestTime = System.currentTimeMillis();
        addDisposable(OpenLiveApi.getOpenRankListV22(Properties.timestamp.get()).subscribe(new Consumer<OpenRankListResponse>() {

            @Override
            public void accept(OpenRankListResponse openRankListResponse) throws Exception {
                // State 0 is set before the null checks, so it also applies when the response is
                // incomplete and nothing else on screen changes.
                dataStatusManager.setState(0);
                if (openRankListResponse == null
                        || openRankListResponse.getData() == null
                        || openRankListResponse.getData().getResult() == null
                        || openRankListResponse.getData().getResult().getRanks() == null) {
                    return;
                }

                // An empty list shows the empty view, but the empty list is still passed to
                // setRanks below.
                if (openRankListResponse.getData().getResult().getRanks().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                LogUtils.b("lumo openRankListResponse : " + openRankListResponse.getData().getResult().getRanks().size());
                adapter.setRanks(openRankListResponse.getData().getResult().getRanks());
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // The empty view and adapter keep what they showed before; the retry click can
                // call loadRankList again, subject to the one-second throttle.
                dataStatusManager.setState(2);
                throwable.printStackTrace();
            }
        }));
    }
}
